/*
 * Opens a URL passed by start() in a WebView, with the title taken from the same intent. initData
 * finishes the activity when the URL is empty. initWidgets sets the title and calls initWebView,
 * which configures the settings, installs a WebViewClient and then loads the URL. The client hides
 * the loading dialog when a page finishes or an error arrives, and hands alipay links to an
 * external app instead of the WebView.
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
import com.fentaro.jxb.databinding.ActivityMessageWebViewBinding
import com.fentaro.jxb.util.Constants

import pers.victor.ext.toast

/**
 * @describe 基于webview加载的详情界面
 */
class MessageWebViewActivity : BaseActivity<ActivityMessageWebViewBinding>() {

    private val mWebView by lazy { mBinding.webView }

    /**
     * Nullable because getStringExtra returns null when the extra was never put, and start()
     * accepts a null url.
     */
    private val mUrl by lazy { intent.getStringExtra(Constants.KEY_URL) }

    companion object {
        @JvmStatic
        fun start(context: Context, title: String?, url: String?) {
            context.startActivity(Intent(context, MessageWebViewActivity::class.java).putExtra(Constants.KEY_URL, url).putExtra(Constants.KEY_TITLE, title))
        }
    }

    override fun initData() {
        super.initData()
        if (ObjectUtils.isEmpty(mUrl)) {
            "url为空".toast()
            finish()
        }
    }

    override fun initWidgets() {
        // A missing title extra shows empty title text instead of null.
        setTitleBarText(intent.getStringExtra(Constants.KEY_TITLE) ?: "")
        initWebView()
    }

    override fun setListener() {
    }

    override fun onWidgetsClick(v: View) {
    }

    private fun initWebView() {
        // Remote debugging of WebView contents is switched off; this is a static, process-wide
        // setting, not a per-view one.
        WebView.setWebContentsDebuggingEnabled(false)
        val settings = mWebView.settings
        settings.domStorageEnabled = true
        settings.javaScriptEnabled = true // 允许执行JS
        settings.javaScriptCanOpenWindowsAutomatically = true // 设置允许JS弹窗
        settings.builtInZoomControls = false // 设置出现缩放工具 是否使用webview内置的缩放组件，由浮动在窗口上的缩放控制和手势缩放控制组成，默认false
        settings.useWideViewPort = true // 自适应屏幕
        settings.savePassword = false
        settings.blockNetworkImage = false // 允许加载网络图片
        // Keeps scripts in file URLs from reaching other origins or other local files.
        settings.setAllowUniversalAccessFromFileURLs(false)
        settings.allowFileAccessFromFileURLs = false
        settings.setAllowUniversalAccessFromFileURLs(false)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // 在Android 5.0以上允许加载http和https混合的页面(5.0以下默认允许，5.0+默认禁止)
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

        mWebView.webViewClient = object : WebViewClient() {
            // The framework delivers this request-based overload only from API 23, so older
            // devices do not dismiss the dialog here on errors.
            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                dismissLoadingDialog()
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                dismissLoadingDialog()
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest?
            ): Boolean {
                // If request is null, the string becomes "null", which falls through to the
                // default handling below.
                val url = request?.url.toString()
                // The prefix test also matches longer schemes such as alipays, so every such link
                // goes to the system rather than being loaded in the page.
                if (url.startsWith("alipay")) {
                    try {
                        // A missing handler throws into the catch block. In both cases true tells
                        // the WebView not to load the link itself.
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                        finish()
                    } catch (ignored: Exception) {
                        "打开失败，请先安装支付宝".toast()
                    }
                    return true
                }
                // Any other URL keeps the default behaviour, which lets the WebView load it in
                // place.
                return super.shouldOverrideUrlLoading(view, request)
            }
        }

        mWebView.loadUrl(mUrl ?: "")
    }

}
