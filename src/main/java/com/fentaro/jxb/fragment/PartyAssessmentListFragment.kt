/*
 * Shows a paged ranking list of party assessment results for one filter and opens a score list
 * screen when a row is tapped. getList posts the page number, page size and filter value, parses
 * the reply into raw Item rows, maps them to rank beans and hands them to the adapter. Page 1
 * replaces what the adapter holds, and later pages append. Load-more stays on only while full
 * pages keep arriving. The paging counters mPage and mPageSize are inherited.
 */
package com.fentaro.jxb.fragment

import android.os.Bundle
import com.fentaro.common.adapter.LoadMoreAdapter
import com.fentaro.common.base.BasePageListFragment
import com.fentaro.common.bean.BaseResponsePageEntity
import com.fentaro.common.http.Http
import com.fentaro.common.http.HttpType
import com.fentaro.common.http.UrlManager
import com.fentaro.common.http.http
import com.fentaro.jxb.R
import com.fentaro.jxb.activity.PartyAssessmentScoreListActivity
import com.fentaro.jxb.adapter.PartyAssessmentRankAdapter
import com.fentaro.jxb.entity.DictItemBean
import com.fentaro.jxb.entity.PartyAssessmentRankBean
import com.fentaro.jxb.util.Constants
import com.fentaro.jxb.util.YBaseListResponseEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import pers.victor.ext.dp
import pers.victor.ext.toast
import java.lang.reflect.Type

class PartyAssessmentListFragment : BasePageListFragment<PartyAssessmentRankBean>() {
    companion object {
        /**
         * The filter goes into the arguments bundle under Constants.KEY_DATA, so mParams can read
         * it back when the fragment is recreated.
         */
        fun newInstance(params: DictItemBean): PartyAssessmentListFragment {
            val bundle = Bundle()
            bundle.putSerializable(Constants.KEY_DATA, params)
            val fragment = PartyAssessmentListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private val mParams: DictItemBean by lazy {
        // Falls back to DictItemBean.ALL when there are no arguments or the stored value is not a
        // DictItemBean.
        arguments?.getSerializable(Constants.KEY_DATA) as? DictItemBean ?: DictItemBean.ALL
    }


    override fun initData() {
        super.initData()
        // Starts the first load as soon as data setup runs.
        onRefresh()
    }

    override fun initWidgets() {
        super.initWidgets()
        setContentLeftRightPadding(resources.getDimensionPixelSize(R.dimen.padding_default))
        setContentPaddingTop(12.dp)
    }

    override fun createAdapter(): LoadMoreAdapter<PartyAssessmentRankBean> {
        return PartyAssessmentRankAdapter().apply {
            setOnItemClickListener { adapter, _, position ->
                val bean = adapter.getItem(position) as? PartyAssessmentRankBean ?: return@setOnItemClickListener
                PartyAssessmentScoreListActivity.start(mContext, bean.id)
            }
        }
    }

    override fun buildHttpRequestParams(http: Http) {
        http.url = UrlManager.LIST_EVENT
    }

    override fun getList() {
        val map = HashMap<String, Any>()
        map["page_goto"] = mPage
        map["page_size"] = mPageSize
        map["tjtype"] = mParams.value

        http {
            url = "https://party-assessment.example/mobileDjkh/default.do?method=queryJfpmList"
            httpType = HttpType.POST
            body = map
            success {
                dismissLoadingDialog()
                // The anonymous TypeToken subclass keeps the generic Item argument, so Gson builds
                // Item rows instead of untyped maps.
                val listEntity = Gson().fromJson<YBaseListResponseEntity<Item>>(
                    it,
                    object : TypeToken<YBaseListResponseEntity<Item>>() {}.type
                )

                val list = listEntity.resultList
                // A null resultList becomes an empty list, so the clearing and load-more steps
                // below still run.
                val listContent = list?.map {
                    it.toPartyAssessmentRankBean()
                } ?: listOf<PartyAssessmentRankBean>()

                // A first-page load wipes the old rows before adding, so a refresh never shows
                // stale entries.
                if (mPage == 1) {
                    mAdapter.data.clear()
                    mAdapter.notifyDataSetChanged()
                }

                if (listContent.isNotEmpty()) {
                    mAdapter.addData(listContent)
                }

                if (mBinding.swipeRefreshLayout.isRefreshing) {
                    mBinding.swipeRefreshLayout.isRefreshing = false
                }

                // For example, with mPageSize 20, a reply of 20 rows keeps load-more on and marks
                // it complete. A reply of 7 rows turns load-more off and shows the end state.
                mAdapter.loadMoreModule.isEnableLoadMore = listContent.size == mPageSize
                if (listContent.size < mPageSize) {
                    mAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    mAdapter.loadMoreModule.loadMoreComplete()
                }
            }
            // On failure the spinner stops, the error message is shown and load-more is switched
            // off.
            fail {
                dismissLoadingDialog()
                if (mBinding.swipeRefreshLayout.isRefreshing) {
                    mBinding.swipeRefreshLayout.isRefreshing = false
                }
                toast(it.errorMessage)
                mAdapter.loadMoreModule.loadMoreComplete()
                mAdapter.loadMoreModule.isEnableLoadMore = false
            }
        }
    }

    /**
     * Gives the base class the generic page type for parsing responses into rank beans.
     */
    override val responseListEntityType: Type get() {
        return object : TypeToken<BaseResponsePageEntity<PartyAssessmentRankBean>>() {}.type
    }

    /** Raw ranking row as returned by the ranking list endpoint. */
    data class Item(
        val dcjfzf: Int?,
        val dwmc: String?,
        val dwqc: String?,
        val jdmc: String?,
        val jfbzf: Int?,
        val jfdwid: String?,
        val zf: Int?,
        val rownum_: Int?,
        val sjdzzname: String?,
        val starlevel: Int?,
        val qspm: Int?,
    ) {

        /**
         * Null id or name becomes "", the total zf becomes text or "", a null starlevel becomes 0,
         * and qspm passes through even when it is null.
         */
        fun toPartyAssessmentRankBean(): PartyAssessmentRankBean {
            return PartyAssessmentRankBean(
                jfdwid ?: "",
                dwmc ?: "",
                zf?.toString() ?: "",
                starlevel ?: 0,
                qspm
            )
        }
    }
}
