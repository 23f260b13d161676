/*
 * Loads a paged list over HTTP into a load-more RecyclerView adapter. A swipe refresh reloads from
 * page 1, and the adapter's load-more callback appends the next page. Subclasses supply the
 * adapter, the Gson type of the page response and the request parameters. getList copies those
 * parameters into a new request and adds the page number and size. On success, page 1 replaces the
 * data and later pages append, then load-more state follows from the total; on failure, the
 * spinner stops and load-more is disabled.
 */
package com.fentaro.common.base

import android.view.Gravity.CENTER
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fentaro.common.adapter.LoadMoreAdapter
import com.fentaro.common.bean.BaseResponsePageEntity
import com.fentaro.common.databinding.ActivityBaseListBinding
import com.fentaro.common.http.Http
import com.fentaro.common.http.UrlManager
import com.fentaro.common.http.http
import com.google.gson.Gson
import java.lang.reflect.Type
import pers.victor.ext.setPaddingLeft
import pers.victor.ext.setPaddingRight
import pers.victor.ext.toast

abstract class BasePageListActivity<T> : BaseActivity<ActivityBaseListBinding>(),
    SwipeRefreshLayout.OnRefreshListener {
    /**
     * One-based; onRefresh and clearPageInfo reset it to 1, load-more increments it before
     * fetching, and getList treats 1 as replace rather than append.
     */
    var mPage = 1
        protected set
    open var mPageSize = 10
        protected set
    /**
     * Created once with the wrapper base URL; buildHttpRequestParams mutates this same object
     * before every fetch, so anything set there persists across pages.
     */
    protected val mHttpRequestParams: Http by lazy {
        Http.create {
            url = UrlManager.BASE_URL_WRAPPER
        }
    }

    val mAdapter: LoadMoreAdapter<T> by lazy {
        createAdapter()
    }
    protected val mRecyclerView: RecyclerView by lazy {
        mBinding.recyclerView
    }
    protected val mRefreshHeader: FrameLayout by lazy {
        mBinding.flRefreshHeader
    }

    override fun onWidgetsClick(v: View) {
    }

    //子类初始化入口
    protected open fun enableRefresh() = true
    protected open fun enableLoadMore() = true
    /**
     * When false, initWidgets sets neither layout manager nor adapter, so the subclass must attach
     * both.
     */
    open var mEnableDefaultLayoutManager = true
    protected open var autoLoadFirstPage = true

    /**
     * Must describe BaseResponsePageEntity with a concrete element type, since Gson cannot recover
     * T through erasure.
     */
    abstract fun getResponseListEntityType(): Type

    override fun initData() {
        super.initData()
        // The first page loads through onRefresh, so it also shows the swipe spinner.
        if (autoLoadFirstPage) onRefresh()
    }

    override fun initWidgets() {
        if (mEnableDefaultLayoutManager) {
            mRecyclerView.layoutManager = LinearLayoutManager(this)
            mRecyclerView.adapter = mAdapter
        }
    }

    override fun setListener() {
        mBinding.swipeRefreshLayout.isEnabled = enableRefresh()
        mBinding.swipeRefreshLayout.setOnRefreshListener(this)
        if (enableLoadMore()) {
            mAdapter.loadMoreModule.setOnLoadMoreListener {
                mPage++
                getList()
            }
            // Load-more never fires while the first page does not fill the screen.
            mAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
            mAdapter.loadMoreModule.isAutoLoadMore = true
        }
    }

    override fun onRefresh() {
        mBinding.swipeRefreshLayout.isRefreshing = true
        mPage = 1
        getList()
    }

    abstract fun createAdapter(): LoadMoreAdapter<T>
    /**
     * Wrapping in a full-size FrameLayout keeps emptyView at its own wrap size, centered in the
     * list area.
     */
    fun setEmptyView(emptyView: View) {
        val layout = FrameLayout(this)
        layout.layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        val params = FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        params.gravity = CENTER
        emptyView.layoutParams = params
        layout.addView(emptyView)
        mAdapter.setEmptyView(layout)
    }
    fun clearPageInfo() {
        mPage = 1
    }
    fun setRefreshHeader(view: View) {
        mRefreshHeader.removeAllViews()
        mRefreshHeader.addView(view)
    }
    fun setRefreshFooter(view: View) {
        mBinding.flRefreshFooter.removeAllViews()
        mBinding.flRefreshFooter.addView(view)
    }
    fun setContentLeftRightPadding(leftRightPadding: Int) {
        mBinding.clRoot.setPaddingLeft(leftRightPadding)
        mBinding.clRoot.setPaddingRight(leftRightPadding)
    }
    protected open fun getList() {
        buildHttpRequestParams(mHttpRequestParams)
        http {
            // Paging is appended to the base URL on every call, e.g. page 3 with size 10 gives
            // "?pageNo=3&pageSize=10" ("&pageNo=..." when the URL already has a query).
            url = "${mHttpRequestParams.url}${if (mHttpRequestParams.url.contains("?")) "&" else "?"}pageNo=$mPage&pageSize=$mPageSize"
            httpType = mHttpRequestParams.httpType
            querys = mHttpRequestParams.querys
            body = mHttpRequestParams.body
            success {
                val entity: BaseResponsePageEntity<T> = convertResponse(it)
                // Clearing on page 1 makes a refresh replace the rows instead of appending
                // duplicates.
                if (mPage == 1) {
                    mAdapter.data.clear()
                    mAdapter.notifyDataSetChanged()
                }
                mAdapter.addData(entity.result.records)
                if (mBinding.swipeRefreshLayout.isRefreshing) {
                    mBinding.swipeRefreshLayout.isRefreshing = false
                }
                mAdapter.loadMoreModule.loadMoreComplete()
                // For example, with total 25 and size 10, data reaches 25 after page 3, so
                // load-more turns off.
                mAdapter.loadMoreModule.isEnableLoadMore = mAdapter.data.size < entity.result.total
                // A short page, such as 7 records when size is 10, ends loading even if total
                // reports more.
                if (entity.result.records.size < mPageSize) mAdapter.loadMoreModule.loadMoreEnd()
            }
            fail {
                if (mBinding.swipeRefreshLayout.isRefreshing) {
                    mBinding.swipeRefreshLayout.isRefreshing = false
                }
                it.errorMessage.toast()
                mAdapter.loadMoreModule.loadMoreComplete()
                // Load-more stays off until a later successful fetch sets it again from the total.
                mAdapter.loadMoreModule.isEnableLoadMore = false
            }
        }
    }

    /**
     * Stops the spinner only; paging and adapter data are untouched.
     */
    fun clearRefresh() {
        if (mBinding.swipeRefreshLayout.isRefreshing) {
            mBinding.swipeRefreshLayout.isRefreshing = false
        }
    }

    abstract fun buildHttpRequestParams(http: Http)

    private fun convertResponse(it: String): BaseResponsePageEntity<T> {
        // The runtime type from the subclass drives deserialization; the declared return type only
        // casts the result.
        return Gson().fromJson(it, getResponseListEntityType())
    }
}
