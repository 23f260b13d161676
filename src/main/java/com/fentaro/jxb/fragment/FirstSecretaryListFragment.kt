/*
 * Shows one page at a time of a ranking list filtered by the DictItemBean passed to newInstance.
 * getList posts the page number, the page size, that item's value as "jfxlx" and a fixed
 * "thisYear" to a ranking endpoint. Each returned Item is mapped to a FirstSecretaryRankBean and
 * appended to the adapter. Tapping a row opens FirstSecretaryScoreListActivity with the row id and
 * a flag for the special type.
 */
package com.fentaro.jxb.fragment

import android.os.Bundle
import com.blankj.utilcode.util.ObjectUtils
import com.fentaro.common.adapter.LoadMoreAdapter
import com.fentaro.common.base.BasePageListFragment
import com.fentaro.common.bean.BaseResponsePageEntity
import com.fentaro.common.http.Http
import com.fentaro.common.http.HttpType
import com.fentaro.common.http.UrlManager
import com.fentaro.common.http.http
import com.fentaro.jxb.R
import com.fentaro.jxb.activity.FirstSecretaryScoreListActivity
import com.fentaro.jxb.adapter.FirstSecretaryRankAdapter
import com.fentaro.jxb.entity.DictItemBean
import com.fentaro.jxb.entity.FirstSecretaryRankBean
import com.fentaro.jxb.util.Constants
import com.fentaro.jxb.util.YBaseListResponseEntity
import com.fentaro.jxb.util.YunFanHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import pers.victor.ext.dp
import pers.victor.ext.toast

class FirstSecretaryListFragment : BasePageListFragment<FirstSecretaryRankBean>() {

    data class Item(
        val cjzw: String?,
        val cjzwmc: String?,
        val cx_jssj: String?,
        val cx_kssj: String?,
        val dczf: Int?,
        val dzzname: String?,
        val jfrid: String?,
        val jfrxm: String?,
        val pm: Int?,
        val qspm: Int?,
        val rownum_: Int?,
        val rzczmc: String?,
        val szdw: String?,
        val tempcolmun: Int?,
        val zf: Int?,
        val zxzf: Int?,
    ) {
        /**
         * Only five fields reach the bean, and zf is turned into text, so a null zf becomes the
         * string "null".
         */
        fun toFirstSecretaryRankBean() = FirstSecretaryRankBean(jfrid, jfrxm, rzczmc, szdw, "${zf}")
    }

    /**
     * Lazy, so it is read after newInstance has set the arguments; missing arguments or a
     * non-DictItemBean value fall back to DictItemBean.ALL.
     */
    private val mParams by lazy { arguments?.getSerializable(Constants.KEY_DATA) as? DictItemBean ?: DictItemBean.ALL }

    companion object {
        fun newInstance(params: DictItemBean) = FirstSecretaryListFragment().apply {
            arguments = Bundle().apply {
                putSerializable(Constants.KEY_DATA, params)
            }
        }
    }

    override fun initData() {
        super.initData()
        // Starts the first load as soon as the data is set up.
        onRefresh()
    }

    override fun initWidgets() {
        super.initWidgets()
        setContentLeftRightPadding(resources.getDimensionPixelSize(R.dimen.padding_default))
        setContentPaddingTop(12.dp)
    }

    override fun createAdapter(): LoadMoreAdapter<FirstSecretaryRankBean> = FirstSecretaryRankAdapter().apply { setOnItemClickListener { adapter, _, position ->
        val item = adapter.getItem(position) as? FirstSecretaryRankBean ?: return@setOnItemClickListener
        // The flag is true only when the filter value equals
        // YunFanHelper.FIRST_SECRETARY_SPECIAL_TYPE.
        FirstSecretaryScoreListActivity.start(mContext, item.id, mParams.value == YunFanHelper.FIRST_SECRETARY_SPECIAL_TYPE)
    } }

    override fun buildHttpRequestParams(http: Http) {
        http.url = UrlManager.LIST_EVENT
    }


    override fun getList() {
        val map = HashMap<String, Any>().apply {
            put("page_goto", mPage)
            put("page_size", mPageSize)
            put("jfxlx", mParams.value)
            put("year", "thisYear")
        }
        http {
            url = "http://api.example/mobileRuralDevelop/default.do?method=queryIntegralRanking"
            httpType = HttpType.POST
            body = map
            success {
                dismissLoadingDialog()
                // The anonymous TypeToken keeps the generic Item type, so Gson can build typed
                // list entries; a null resultList yields an empty list.
                val listBean = Gson().fromJson<YBaseListResponseEntity<Item>>(it, object : TypeToken<YBaseListResponseEntity<Item>>(){}.type)
                val list = listBean.resultList?.map { it.toFirstSecretaryRankBean() } ?: emptyList()
                // On the first page the old rows are cleared before the new ones are added, so a
                // refresh replaces the list.
                if (mPage == 1) {
                    mAdapter.data.clear()
                    mAdapter.notifyDataSetChanged()
                }
                if (ObjectUtils.isNotEmpty(list)) {
                    mAdapter.addData(list)
                }
                if (mBinding.swipeRefreshLayout.isRefreshing) {
                    mBinding.swipeRefreshLayout.isRefreshing = false
                }
                // A full page keeps paging open. With mPageSize 20, 20 rows enable load more and
                // complete it, while 7 rows disable it and show the end.
                mAdapter.loadMoreModule.isEnableLoadMore = (list.size == mPageSize)
                if (list.size < mPageSize) {
                    mAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    mAdapter.loadMoreModule.loadMoreComplete()
                }
            }
            // On failure the spinner stops, the error is shown, and load more is turned off until
            // the next refresh.
            fail {
                dismissLoadingDialog()
                if (mBinding.swipeRefreshLayout.isRefreshing) {
                    mBinding.swipeRefreshLayout.isRefreshing = false
                }
                it.errorMessage.toast()
                mAdapter.loadMoreModule.loadMoreComplete()
                mAdapter.loadMoreModule.isEnableLoadMore = false
            }
        }
    }

    override val responseListEntityType: Type get() {
        return object : TypeToken<BaseResponsePageEntity<FirstSecretaryRankBean>>(){}.type
    }
}
