/*
 * Shows a paged list of score records fetched by POST from one of two endpoints, chosen by a
 * boolean extra passed through start. getList builds the request body from the current page, the
 * page size and the id extra, parses the response's resultList into Item objects and wraps each in
 * a ScoreBean that carries the Item as its extra. The click handler reads that Item back to open
 * one of two detail screens, so one flag decides URL, body and destination. Page one replaces the
 * adapter's data and later pages append to it.
 */
package com.fentaro.jxb.activity

import android.content.Context
import android.content.Intent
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
import pers.victor.ext.toast

class FirstSecretaryScoreListActivity : BasePageListActivity<ScoreBean<*>>() {

    /**
     * 是否请求特殊接口（决定请求地址、请求参数和详情页）
     */
    private val mIsSpecial by lazy {
        // Defaults to false when the extra is absent, which selects the ordinary endpoint, body
        // and detail screen.
        intent.getBooleanExtra(Constants.KEY_BOOLEAN, false)
    }

    private val mId by lazy {
        // May be null; createBody then sends an empty string in its place.
        intent.getStringExtra(Constants.KEY_ID)
    }

    companion object {
        @JvmStatic
        fun start(context: Context, id: String?, special: Boolean = false) {
            // Both extras are written here so the lazy reads above find them on first access.
            context.startActivity(
                Intent(context, FirstSecretaryScoreListActivity::class.java)
                    .putExtra(Constants.KEY_ID, id)
                    .putExtra(Constants.KEY_BOOLEAN, special)
            )
        }
    }

    override fun initWidgets() {
        super.initWidgets()
        setTitleBarText("积分列表")
    }

    override fun createAdapter(): LoadMoreAdapter<ScoreBean<*>> {
        return ScoreAdapter().apply {
            setOnItemClickListener { adapter, _, position ->
                val item = adapter.getItem(position) as? ScoreBean<*> ?: return@setOnItemClickListener
                if (mIsSpecial) {
                    // The cast relies on extra being an Item or null, as toScoreBean sets it; any
                    // other extra type would throw here.
                    val extraItem = (item.extra as Item?)
                    PartyAssessmentScoreDetailActivity.start(this@FirstSecretaryScoreListActivity, extraItem?.ywlx, extraItem?.guid)
                } else {
                    val extraItem = (item.extra as Item?)
                    // The ordinary detail screen takes lrr and guid, while the special one above
                    // takes ywlx and guid.
                    FirstSecretaryScoreDetailActivity.start(this@FirstSecretaryScoreListActivity, extraItem?.lrr, extraItem?.guid)
                }
            }
        }
    }

    override fun getList() {
        http {
            url = (
                if (mIsSpecial) "https://score-service.example/mobileDjkh/default.do?method=getJfpmDetail"
                else "https://score-service.example/mobileRuralDevelop/default.do?method=queryIntegralList"
            )
            httpType = HttpType.POST
            body = createBody()

            success {
                dismissLoadingDialog()
                // The raw string is parsed here with its own TypeToken, and resultList may be
                // null.
                val result = Gson().fromJson<YBaseListResponseEntity<Item>>(it, object : TypeToken<YBaseListResponseEntity<Item>>() {}.type).resultList
                // A null resultList becomes an empty list, which the code below treats as the last
                // page.
                val entityList = result?.map { item -> item.toScoreBean() }.orEmpty()

                // Clearing on page one keeps a refresh from appending duplicates to rows already
                // shown.
                if (mPage == 1) {
                    mAdapter.data.clear()
                    mAdapter.notifyDataSetChanged()
                }

                if (entityList.isNotEmpty()) {
                    mAdapter.addData(entityList)
                }
                if (mBinding.swipeRefreshLayout.isRefreshing) mBinding.swipeRefreshLayout.isRefreshing = false
                mAdapter.loadMoreModule.apply {
                    // With mPageSize 10, a page of 10 rows keeps loading enabled and calls
                    // loadMoreComplete; a page of 7 or 0 rows disables it and calls loadMoreEnd.
                    isEnableLoadMore = entityList.size == mPageSize
                    when {
                        entityList.size < mPageSize -> loadMoreEnd()
                        else -> loadMoreComplete()
                    }
                }
            }
            fail {
                dismissLoadingDialog()
                if (mBinding.swipeRefreshLayout.isRefreshing) mBinding.swipeRefreshLayout.isRefreshing = false
                it.errorMessage.toast()
                // Completing and then disabling stops the failed page from being requested again
                // by scrolling.
                mAdapter.loadMoreModule.loadMoreComplete()
                mAdapter.loadMoreModule.isEnableLoadMore = false
            }
        }
    }

    /**
     * The two modes send different keys, and only page_goto and page_size are shared.
     */
    private fun createBody() = if (mIsSpecial) {
        hashMapOf<String, Any>(
            "page_goto" to mPage,
            "page_size" to mPageSize,
            "year" to "thisYear",
            "dwids" to (mId ?: ""),
        )
    } else {
        hashMapOf<String, Any>(
            "page_goto" to mPage,
            "page_size" to mPageSize,
            "cx_jfrid" to (mId ?: ""),
            "dzzid" to "43154",
            "type" to "jfpm",
            "userid" to "USER_ID_PLACEHOLDER",
            "cx_jssj" to "2023-12-31",
            "cx_kssj" to "2023-01-01"
        )
    }

    /**
     * getList parses with its own TypeToken and builds its body in createBody, so these overrides
     * only return a type and add nothing to the request.
     */
    override fun getResponseListEntityType(): Type = object : TypeToken<BaseResponsePageEntity<ScoreBean<*>>>() {}.type
    override fun buildHttpRequestParams(http: Http) {}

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
        val ywlx: String?,
        val spztmc: String?,
        val lrr: String?,
    ) {
        fun toScoreBean(): ScoreBean<Item> {
            // A null jfz becomes the string "null", and this Item is passed as the extra so the
            // click handler can cast it back.
            return ScoreBean<Item>(jfxmc, jfz.toString(), spztmc, jfsj, this)
        }
    }
}
