/*
 * Shows the page given by the intent's url in a WebView, with the intent's title in the title bar,
 * and closes at once with a toast if the url is empty. The settings turn on JavaScript and DOM
 * storage and keep cross-origin file access off. The client closes the loading dialog when a page
 * finishes or fails. It also catches links whose text starts with "alipay" and hands them to an
 * external app, then closes this screen. start builds the launching intent from a title and url.
 */
package com.fentaro.jxb.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.blankj.utilcode.util.ObjectUtils
import com.fentaro.common.base.BaseActivity
import com.fentaro.jxb.databinding.ActivityWebViewCasBinding
import com.fentaro.jxb.util.Constants
import pers.victor.ext.toast

class CasWebViewActivity : BaseActivity<ActivityWebViewCasBinding>() {

    private val mWebView by lazy { mBinding.webView }
    private val mUrl by lazy {
        intent.getStringExtra(Constants.KEY_URL)
    }


    override fun initData() {
        super.initData()
        // Because start accepts a null url, a caller passing null ends up here.
        if (ObjectUtils.isEmpty(mUrl)) {
            toast("url为空")
            finish()
        }
    }

    override fun initWidgets() {
        // A missing title falls back to an empty title bar text.
        setTitleBarText(intent.getStringExtra(Constants.KEY_TITLE) ?: "")
        initWebView()
    }

    private fun initWebView() {
        //调试模式
        WebView.setWebContentsDebuggingEnabled(false)
        mWebView.settings.apply {
            domStorageEnabled = true
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            builtInZoomControls = false
            // Lets pages set their own width through the viewport meta tag.
            useWideViewPort = true
            savePassword = false
            blockNetworkImage = false
            allowUniversalAccessFromFileURLs = false
            allowFileAccessFromFileURLs = false
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Compatibility mode lets a secure page still load some insecure resources, such
                // as images. The version check keeps the call off older releases.
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }
        }

        mWebView.webViewClient = object : WebViewClient() {

            override fun onReceivedError(
                    view: WebView?, request: WebResourceRequest?, error: WebResourceError?
            ) {
                dismissLoadingDialog()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                dismissLoadingDialog()
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            //url拦截
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // When request is null, the safe call yields null and toString gives "null". That
                // does not match the prefix, so it falls through to the default handling.
                val url = request?.url.toString()
                if (url.startsWith("alipay")) {
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                        // Closing after the hand-off means returning to the app does not land on
                        // the web page again.
                        finish()
                    } catch (e: Exception) {
                        // startActivity throws when no installed app can handle the scheme, so
                        // this message asks the user to install the Alipay app.
                        toast("打开失败，请先安装支付宝")
                    }
                    // Returning true stops the WebView from loading the scheme itself, whether or
                    // not the launch worked.
                    return true
                }
                return super.shouldOverrideUrlLoading(view, request)
            }
        }
        mWebView.loadUrl(mUrl ?: "")
    }

    override fun setListener() {
    }

    override fun onWidgetsClick(v: View) {
    }

    companion object{
        @JvmStatic
        fun start(context: Context, title: String?, url: String?) {
            context.startActivity(
                    Intent(context, CasWebViewActivity::class.java)
                            .putExtra(Constants.KEY_URL, url)
                            .putExtra(Constants.KEY_TITLE, title)
            )
        }
    }
}
