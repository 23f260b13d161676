/*
 * Shows a paged list of score entries for the unit id given to start, and opens a detail screen
 * when a row is tapped. getList posts the page number, page size and unit id. It then parses the
 * JSON itself with Gson into Item rows and wraps each row as a ScoreBean for ScoreAdapter. Page 1
 * replaces the adapter contents and later pages append. Whether more pages are loaded depends on
 * whether the server returned a full page.
 */
package com.fentaro.jxb.activity

import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.ObjectUtils
import com.fentaro.common.adapter.LoadMoreAdapter
import com.fentaro.common.base.BasePageListActivity
import com.fentaro.common.bean.BaseResponsePageEntity
import com.fentaro.common.http.Http
import com.fentaro.common.http.HttpType
import com.fentaro.common.http.http
import com.fentaro.jxb.adapter.ScoreAdapter
import com.fentaro.jxb.entity.ScoreBean
import com.fentaro.jxb.util.Constants
import com.fentaro.jxb.util.YBaseListResponseEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlin.jvm.JvmStatic
import pers.victor.ext.toast

class PartyAssessmentScoreListActivity : BasePageListActivity<ScoreBean<*>>() {

    companion object {

        @JvmStatic
        fun start(context: Context, id: String) {
            context.startActivity(
                Intent(
                    context,
                    PartyAssessmentScoreListActivity::class.java
                ).putExtra(Constants.KEY_ID, id)
            )
        }

    }

    private val mId: String? by lazy { intent.getStringExtra(Constants.KEY_ID) }

    override fun initWidgets() {
        super.initWidgets()
        setTitleBarText("积分列表")
    }

    override fun createAdapter(): LoadMoreAdapter<ScoreBean<*>> {
        return ScoreAdapter().apply {
            setOnItemClickListener { adapter, _, position ->
                (adapter.getItem(position) as? ScoreBean<*>)?.run {
                    // toScoreBean hands each raw Item to ScoreBean, so the cast recovers the row
                    // and its ywlx and guid for the detail screen; if the row is missing, both are
                    // passed as null.
                    val item = extra as Item?
                    PartyAssessmentScoreDetailActivity.start(
                        this@PartyAssessmentScoreListActivity,
                        item?.ywlx,
                        item?.guid
                    )
                }
            }
        }
    }

    override fun getList() {
        val params: HashMap<String, Any> = hashMapOf()
        // mPage and mPageSize come from BasePageListActivity; mPage == 1 is treated below as a
        // refresh.
        params["page_goto"] = mPage
        params["page_size"] = mPageSize
        // The unit id passed to start; an empty string if the activity was launched without the
        // KEY_ID extra.
        params["dwids"] = mId ?: ""
        http {
            url =
                "https://party-assessment.example/mobileDjkh/default.do?method=getJfpmDetail"
            httpType = HttpType.POST
            body = params
            success {
                dismissLoadingDialog()
                // The anonymous TypeToken subclass keeps the generic argument Item, so Gson builds
                // Item objects rather than untyped maps.
                val result: YBaseListResponseEntity<Item> = Gson().fromJson(it,
                    object : TypeToken<YBaseListResponseEntity<Item>>() {}.type
                )
                // A missing resultList becomes an empty list, so the paging checks below still run
                // and end the list.
                val list = result.resultList?.map {
                    it.toScoreBean()
                } ?: emptyList()
                list.apply {
                    if (mPage == 1) {
                        // Clearing on page 1 makes a pull-to-refresh replace the old rows instead
                        // of appending duplicates after them.
                        mAdapter.data.clear()
                        mAdapter.notifyDataSetChanged()
                    }
                    if (ObjectUtils.isNotEmpty(this)) {
                        mAdapter.addData(this)
                    }
                }
                mBinding.run {
                    if (swipeRefreshLayout.isRefreshing) {
                        swipeRefreshLayout.isRefreshing = false
                    }
                }
                mAdapter.loadMoreModule.apply {
                    // Paging continues only on a full page. With mPageSize 20, a reply of 20 rows
                    // keeps load-more on and calls loadMoreComplete. A reply of 7 rows turns it
                    // off and calls loadMoreEnd.
                    isEnableLoadMore = list.size == mPageSize
                    if (list.size < mPageSize) {
                        loadMoreEnd()
                    } else {
                        loadMoreComplete()
                    }
                }
            }
            // Both the success and fail paths dismiss the loading dialog and stop the refresh
            // spinner, so neither can be left showing.
            fail {
                dismissLoadingDialog()
                mBinding.run {
                    if (swipeRefreshLayout.isRefreshing) {
                        swipeRefreshLayout.isRefreshing = false
                    }
                }
                toast(it.errorMessage)
                mAdapter.loadMoreModule.apply {
                    loadMoreComplete()
                    // After a failure, paging stays off until a later successful full page turns
                    // it back on.
                    isEnableLoadMore = false
                }
            }
        }
    }

    override fun getResponseListEntityType(): Type {
        return object : TypeToken<BaseResponsePageEntity<ScoreBean<*>>>() {

        }.type
    }

    override fun buildHttpRequestParams(http: Http) {

    }

    /**
     * One row of the score JSON. Gson fills the fields by their exact names, so they must match
     * the server keys.
     */
    data class Item(
        val guid: String?,
        val jfdwid: String?,
        val jfdwmc: String?,
        val jflxmc: String?,
        val jfsj: String?,
        val jfxmc: String?,
        val jfz: Int?,
        val lrrxm: String?,
        val rownum_: Int?,
        val shbz: String?,
        val tempcolmun: Int?,
        val ywlx: String?
    ) {

        /**
         * Builds a ScoreBean from jfxmc, jfz as text and jfsj. The row itself is passed as the
         * last argument for the click handler to recover.
         */
        fun toScoreBean(): ScoreBean<Item> {
            return ScoreBean<Item>(
                jfxmc,
                jfz.toString(),
                null,
                jfsj,
                this
            )
        }
    }
}
