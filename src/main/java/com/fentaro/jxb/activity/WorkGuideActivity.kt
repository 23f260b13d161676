/*
 * Shows a work manual bundled in the app's assets in a WebView and highlights terms entered in the
 * SearchView. onSearch starts an asynchronous find-all and onClearAll removes the highlights. The
 * activity is also the WebView's find listener, registered once a page has finished loading, and
 * it only logs the match counts it receives.
 */
package com.fentaro.jxb.activity

import android.os.Build
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.fentaro.common.base.BaseActivity
import com.fentaro.common.utils.log
import com.fentaro.common.view.SearchView
import com.fentaro.jxb.BuildConfig
import com.fentaro.jxb.databinding.ActivityWorkGuideBinding

class WorkGuideActivity : BaseActivity<ActivityWorkGuideBinding>(), SearchView.SearchListener, WebView.FindListener {

    private var mSearchKey: String? = null
    private val mWebView by lazy { mBinding.webView }
    private val mSearchView by lazy { mBinding.searchView }

    override fun initWidgets() {
        setTitleBarText("工作手册")
        // Remote inspection of web content is switched on only in debug builds.
        WebView.setWebContentsDebuggingEnabled(BuildConfig.DEBUG)
        // Starts at 100 percent page scale, while textZoom 180 draws text at 180 percent of its
        // normal size.
        mWebView.setInitialScale(100)
        val settings = mWebView.settings
        settings.textZoom = 180
        // mixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        mWebView.loadUrl("file:///android_asset/guide.html")
        mWebView.webViewClient = object : WebViewClient() {
            // Runs after each page load, so the find listener is set before any search results
            // arrive.
            override fun onPageFinished(view: WebView?, url: String?) {
                mWebView.setFindListener(this@WorkGuideActivity)
            }
        }
    }

    override fun setListener() {
        mSearchView.setSearchListener(this)
    }

    override fun onWidgetsClick(v: View) {
    }

    override fun onSearch(text: String) {
        mSearchKey = text
        // Returns at once. Match counts arrive later in onFindResultReceived, possibly over
        // several calls, until isDoneCounting is true.
        mWebView.findAllAsync(text)
    }

    override fun onClearAll() {
        mWebView.clearMatches()
    }

    /**
     * activeMatchOrdinal is the zero-based index of the highlighted match among numberOfMatches.
     */
    override fun onFindResultReceived(activeMatchOrdinal: Int, numberOfMatches: Int, isDoneCounting: Boolean) {
        log("onFindResultReceived: $activeMatchOrdinal, $numberOfMatches, $isDoneCounting")
    }
}
