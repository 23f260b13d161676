/*
 * Shows a paged list of red partner entries, narrowed by a tab row and a filter dialog in the
 * refresh header. Both controls write into the shared mQueryParams and then call onRefresh.
 * buildHttpRequestParams turns those params into the request query, so every load uses whichever
 * filters were set last. Tapping an item opens its detail screen by id.
 */
package com.fentaro.jxb.activity

import com.fentaro.common.adapter.LoadMoreAdapter
import com.fentaro.common.base.BasePageListActivity
import com.fentaro.common.bean.BaseResponsePageEntity
import com.fentaro.common.http.Http
import com.fentaro.common.http.UrlManager
import com.fentaro.common.utils.addOnTabSelectedListener
import com.fentaro.common.utils.toHashMap
import com.fentaro.jxb.R
import com.fentaro.jxb.adapter.RedPartnerAdapter
import com.fentaro.jxb.databinding.HeaderTabCommonBinding
import com.fentaro.jxb.entity.DictItemBean
import com.fentaro.jxb.entity.RedPartnerBean
import com.fentaro.jxb.view.RedPartnerFilterDialog
import com.google.gson.reflect.TypeToken
import pers.victor.ext.click
import java.lang.reflect.Type

class RedPartnerListActivity : BasePageListActivity<RedPartnerBean>() {
    /**
     * Each tab stores its value as the tab tag, and the selection listener below reads it back.
     */
    private val mTabList = arrayListOf(
        DictItemBean.ALL,
        DictItemBean("企业", RedPartnerBean.TYPE_ORGANIZATION),
        DictItemBean("个人", RedPartnerBean.TYPE_PERSON)
    )

    private val mHeaderBinding: HeaderTabCommonBinding by lazy {
        HeaderTabCommonBinding.inflate(layoutInflater, mRefreshHeader, false)
    }

    private val mRedPartnerFilterDialog: RedPartnerFilterDialog by lazy {
        RedPartnerFilterDialog(this).apply {
            // Every dialog selection overwrites all three fields, so a null choice clears that
            // filter; reportType from the tabs is kept.
            setOnSelectedListener { street, community, direction ->
                mQueryParams.intendedCooperationStreet = street?.id
                mQueryParams.intendedCooperationCommunity = community?.id
                mQueryParams.directionCooperation = direction?.id
                onRefresh()
            }
        }
    }

    /**
     * Tab and dialog filters share this object, so each filter persists while the other changes.
     */
    var mQueryParams = QueryParams()

    override fun initWidgets() {
        super.initWidgets()
        setTitleBarText("红色合伙人")
        setContentLeftRightPadding(
            resources.getDimensionPixelSize(R.dimen.padding_default)
        )
        setRefreshHeader(mHeaderBinding.root)

        mHeaderBinding.tabLayout.run {
            removeAllTabs()
            mTabList.forEach { bean ->
                addTab(
                    newTab().setText(bean.text).setTag(bean.value)
                )
            }

            addOnTabSelectedListener {
                // A tag equal to PLACEHOLDER_CODE becomes null, which drops the report type
                // filter; any other tag is passed through unchanged.
                val tag = (it.tag as String?).run {
                    if (this == DictItemBean.PLACEHOLDER_CODE) null else this
                }
                mQueryParams.reportType = tag
                onRefresh()
            }
        }

        mHeaderBinding.ivFilter.click {
            mRedPartnerFilterDialog.show()
        }
    }

    override fun createAdapter(): LoadMoreAdapter<RedPartnerBean> {
        // id is asserted non-null here, so an item without an id throws on click.
        return RedPartnerAdapter().also { adapter ->
            adapter.setOnItemClickListener { _, _, position ->
                RedPartnerDetailActivity.start(this, adapter.getItem(position).id!!)
            }
        }
    }

    override fun buildHttpRequestParams(http: Http) {
        http.url = UrlManager.LIST_RED_PARTNER
        // Converted again on every request, so the current filter values are sent.
        http.querys = mQueryParams.toHashMap()
    }

    override fun getResponseListEntityType(): Type {
        // The anonymous TypeToken subclass keeps the generic page type for Gson parsing.
        return object : TypeToken<BaseResponsePageEntity<RedPartnerBean>>() {}.type
    }

    class QueryParams {
        var reportType: String? = null
        var intendedCooperationStreet: String? = null
        var intendedCooperationCommunity: String? = null
        var directionCooperation: String? = null
    }
}
