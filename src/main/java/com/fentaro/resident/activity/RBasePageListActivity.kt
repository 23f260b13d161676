/*
 * Base for paged list screens. Pages are requested with POST, and mPage and mPageSize are appended
 * to the URL as query parameters. Subclasses fill mHttpRequestParams and supply the Gson response
 * type. On success, records are added to the adapter, refreshing stops and the load-more state is
 * updated. On failure, refreshing stops and load-more is turned off.
 */
package com.fentaro.resident.activity

import com.fentaro.common.base.BasePageListActivity
import com.fentaro.common.http.HttpType
import com.fentaro.resident.bean.RBaseResponsePageEntity
import com.fentaro.resident.util.rPost
import com.google.gson.Gson
import pers.victor.ext.toast

/**
 * 分页下拉
 */
abstract class RBasePageListActivity<T> : BasePageListActivity<T>() {
    /**
     * Read lazily from the launching intent's "title" extra; when it is absent, the title bar text
     * is left unchanged.
     */
    private val mTitle: String? by lazy { intent.getStringExtra("title") }
    override fun initWidgets() {
        super.initWidgets()
        mTitle?.also { setTitleBarText(it) }
    }

    override fun getList() {
        buildHttpRequestParams(mHttpRequestParams)
        rPost {
            url =
                mHttpRequestParams.url + "?pageNumber=${mPage}&pageSize=${mPageSize}"
            httpType = HttpType.POST
            querys = mHttpRequestParams.querys
            body = mHttpRequestParams.body ?: HashMap()
            success {
                val entity = convertResponse(it)
                // Page 1 replaces the adapter's rows instead of appending to them.
                if (mPage == 1) {
                    mAdapter.data.clear()
                }

                mAdapter.addData(entity.data.records)
                // 停止刷新
                if (mBinding.swipeRefreshLayout.isRefreshing) {
                    mBinding.swipeRefreshLayout.isRefreshing = false
                }
                // 加载完毕
                mAdapter.loadMoreModule.loadMoreComplete()
                // 若数据返回已经够了，则不读取了
                mAdapter.loadMoreModule.isEnableLoadMore = mAdapter.data.size < entity.data.total
                // 若不够配置，则设置加载完毕
                if (entity.data.records.size < mPageSize) {
                    // With mPageSize 20, a page of 12 records marks the list as ended, even when
                    // the total count would still allow more.
                    mAdapter.loadMoreModule.loadMoreEnd()
                }
            }

            fail {
                // 停止刷新
                if (mBinding.swipeRefreshLayout.isRefreshing) {
                    mBinding.swipeRefreshLayout.isRefreshing = false
                }
                toast(it.errorMessage)

                // 加载完毕
                mAdapter.loadMoreModule.loadMoreComplete()
                // 失败后不再加载更多
                mAdapter.loadMoreModule.isEnableLoadMore = false
            }
        }
    }

    private fun convertResponse(json: String): RBaseResponsePageEntity<T> {
        return Gson().fromJson(json, getResponseListEntityType())
    }
}
