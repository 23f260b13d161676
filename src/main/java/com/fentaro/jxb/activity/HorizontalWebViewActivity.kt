/*
 * Shows one web page full screen with no title bar. `initWebView` configures the WebView, routes
 * JavaScript alerts to toasts, and ties a loading dialog to page events before loading `mUrl`. A
 * page start shows the dialog, and either a finished page or a reported error hides it.
 * `onDestroy` then clears and destroys the WebView so it does not outlive the activity.
 */
package com.fentaro.jxb.activity

import android.graphics.Bitmap
import android.os.Build
import android.view.View
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.fentaro.common.base.BaseActivity
import com.fentaro.jxb.databinding.ActivityHorizontalWebViewBinding
import pers.victor.ext.toast

class HorizontalWebViewActivity : BaseActivity<ActivityHorizontalWebViewBinding>() {
    override fun useTitleBar(): Boolean = false

    /**
     * A fixed address, loaded once from `initWidgets`.
     */
    private val mUrl = "http://www.baidu.com"

    override fun initWidgets() {
        initWebView()
    }

    override fun setListener() {

    }

    override fun onWidgetsClick(v: View) {

    }

    private fun initWebView() {


        // JavaScript and DOM storage are on, file access and cross-origin access from file URLs
        // are off, and content URL access stays on.
        val webSetting = mBinding.webView.settings
        webSetting.domStorageEnabled = true
        webSetting.javaScriptEnabled = true
        webSetting.javaScriptCanOpenWindowsAutomatically = true
        webSetting.builtInZoomControls = false
        webSetting.useWideViewPort = false
        webSetting.savePassword = false
        webSetting.blockNetworkImage = false

        webSetting.allowUniversalAccessFromFileURLs = false
        webSetting.allowFileAccessFromFileURLs = false
        webSetting.allowFileAccess = false
        webSetting.allowContentAccess = true

        webSetting.domStorageEnabled = true

        // `mixedContentMode` exists only from API 21. Compatibility mode lets some plain-HTTP
        // subresources load inside HTTPS pages.
        if (Build.VERSION.SDK_INT >= 21) {
            webSetting.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        mBinding.webView.webChromeClient = object : WebChromeClient() {
            // Returning true marks the alert handled, so the page's message appears as a toast
            // instead of a WebView dialog, and the page's script goes on at once.
            override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
                toast(message ?: "")
                result?.confirm()
                return true
            }

        }
        mBinding.webView.webViewClient = object : WebViewClient() {
            // Hiding the dialog here too keeps a failed load from leaving it on screen.
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                dismissLoadingDialog()
            }

            // Each page start shows the loading dialog again, so every navigation gets its own
            // show/hide pair.
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                showLoadingDialog(false)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                dismissLoadingDialog()
            }

        }

        mBinding.webView.loadUrl(mUrl)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Child views are removed before `destroy`, and the WebView must not be used after this
        // call.
        mBinding.webView?.run {
            removeAllViews()
            destroy()
        }

    }

}
