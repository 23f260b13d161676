/*
 * Drives a paged list screen: subclasses supply the request settings, the adapter and the Gson
 * response type, and this class adds pageNo and pageSize to the URL, parses each JSON reply and
 * feeds its records into the adapter. Pull-to-refresh resets the page to 1 and clears the list,
 * while the load-more callback moves to the next page. initWidgets must run before setListener,
 * because setListener reads mAdapter.
 */
package com.fentaro.common.base

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.ObjectUtils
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
import pers.victor.ext.setPaddingTop
import pers.victor.ext.toast

abstract  class BasePageListFragment<T>  :BaseFragment<ActivityBaseListBinding>(), SwipeRefreshLayout.OnRefreshListener{


    /**
     * Called before every request with the same shared Http object, so any field a subclass does
     * not set again keeps the value from the previous page request.
     */
    abstract fun buildHttpRequestParams(http: Http)

    /**
     * 下拉刷新
     */
    protected open fun enableRefresh(): Boolean {
        return true
    }

    /**
     * 加载更多
     */
    protected open fun enableLoadMore(): Boolean {
        return true
    }

    /**
     * 构建RecyclerView的adapter 子类可以传其他item的adapter
     */
    abstract fun createAdapter(): LoadMoreAdapter<T>

    /**
     * 子类构建请求网络返回List类型
     */
    abstract val responseListEntityType: Type

    /**
     * Created once on first use with the base URL; getList reuses this one instance for every
     * page.
     */
    private val mHttpRequestParams by lazy {
        Http.create {
            url = UrlManager.BASE_URL_WRAPPER
        }
    }

    lateinit var mAdapter: LoadMoreAdapter<T>
        protected set
    //页数,从1开始, 第一页
    var mPage: Int = 1
        protected set
    var mPageSize: Int = 10
        protected set


    override fun initWidgets() {
        mAdapter = createAdapter()
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        mBinding.recyclerView.adapter = mAdapter
    }

    override fun setListener() {
        // Turned off first so the layout stays disabled unless enableRefresh returns true.
        mBinding.swipeRefreshLayout.isEnabled = false
        if (enableRefresh()) {
            mBinding.swipeRefreshLayout.isEnabled = true
            mBinding.swipeRefreshLayout.setOnRefreshListener(this)
        }

        if (enableLoadMore()) {
            mAdapter.loadMoreModule.also {
                //当页面不足时不触发加载更多
                it.isEnableLoadMoreIfNotFullPage = false
                //开启自动加载
                it.isAutoLoadMore = true
                //加载下一页
                it.setOnLoadMoreListener {
                    mPage++
                    getList()
                }
            }
        }
    }

    override fun onRefresh() {
        // Set through post, so the spinner change runs on a later pass of the view's message queue
        // rather than inside the refresh callback.
        mBinding.swipeRefreshLayout.post {
            mBinding.swipeRefreshLayout.isRefreshing = true
        }
        mPage = 1
        getList()
    }

    protected open fun  getList(){
        buildHttpRequestParams(mHttpRequestParams)
        http {
            // With page 3, a url of "api/list?type=2" becomes
            // "api/list?type=2&pageNo=3&pageSize=10", and "api/list" becomes
            // "api/list?pageNo=3&pageSize=10".
            url = "${mHttpRequestParams.url}${if (mHttpRequestParams.url.contains("?")) "&" else "?"}pageNo=$mPage&pageSize=$mPageSize"
            httpType = mHttpRequestParams.httpType
            body = mHttpRequestParams.body
            querys = mHttpRequestParams.querys
            success {
                val entity = convertResponse(it)
                // The first page replaces the list contents; later pages are appended.
                if (mPage == 1) {
                    mAdapter.data.clear()
                    mAdapter.notifyDataSetChanged()
                }
                if (ObjectUtils.isNotEmpty(entity.result.records)) {
                    mAdapter.addData(entity.result.records)
                }
                if (mBinding.swipeRefreshLayout.isRefreshing) {
                    mBinding.swipeRefreshLayout.isRefreshing = false
                }
                // With a total of 25 and a page size of 10, the adapter holds 25 items after page
                // 3, so 25 < 25 is false and load-more is turned off.
                mAdapter.loadMoreModule.isEnableLoadMore = mAdapter.data.size < entity.result.total
                // A short page, such as 4 records when the page size is 10, marks the end. A full
                // page only completes the current load, so the next scroll can ask for more.
                if (entity.result.records.size < mPageSize) {
                    mAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    mAdapter.loadMoreModule.loadMoreComplete()
                }
            }
            // Stops the spinner, shows the error and turns load-more off; only a later successful
            // response turns it back on.
            fail {
                if (mBinding.swipeRefreshLayout.isRefreshing) {
                    mBinding.swipeRefreshLayout.isRefreshing = false
                }
                toast(it.errorMessage)
                mAdapter.loadMoreModule.loadMoreComplete()
                mAdapter.loadMoreModule.isEnableLoadMore = false
            }
        }

    }

    override fun onWidgetsClick(v: View) {

    }

    fun setContentPaddingTop(topPadding: Int) {
        mBinding.clRoot.setPaddingTop(topPadding)
    }

    fun setContentLeftRightPadding(leftRightPadding: Int) {
        mBinding.clRoot.setPaddingLeft(leftRightPadding)
        mBinding.clRoot.setPaddingRight(leftRightPadding)
    }

    /**
     * 设置刷新布局边距
     */
    fun setRefreshLayoutPadding(paddingLeft: Int, paddingRight: Int) {
        // Keeps the current top and bottom padding and replaces only the left and right padding.
        mBinding.swipeRefreshLayout.setPadding(
            paddingLeft,
            mBinding.swipeRefreshLayout.paddingTop,
            paddingRight,
            mBinding.swipeRefreshLayout.paddingBottom
        )
    }

    /**
     * Uses the Type from the subclass so Gson can build records of the concrete T; a new Gson
     * instance is created on each call.
     */
    private fun convertResponse(it: String): BaseResponsePageEntity<T> {
        return Gson().fromJson(it,responseListEntityType)
    }
}
