/*
 * Shows a paged list of flow members, with status tabs and a filter dialog that both write into
 * one shared `QueryParams` object. `BasePageListActivity` drives the loading, and
 * `buildHttpRequestParams` turns `mQueryParams` into the query map for each request. Every tab or
 * filter change therefore updates `mQueryParams` and then calls `onRefresh`, so the list reloads
 * with the new conditions. Tapping a row opens `FlowMemberDetailActivity` with that row's bean.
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
import com.fentaro.jxb.adapter.FlowMemberAdapter
import com.fentaro.jxb.databinding.HeaderTabCommonBinding
import com.fentaro.jxb.entity.DictItemBean
import com.fentaro.jxb.entity.FlowMemberBean
import com.fentaro.jxb.view.FlowMemberFilterDialog
import com.google.gson.reflect.TypeToken
import pers.victor.ext.click
import java.lang.reflect.Type

class FlowMemberListActivity : BasePageListActivity<FlowMemberBean>() {

    /**
     * Each tab's tag carries its value; the placeholder code marks the first tab, which sends no
     * state filter.
     */
    private val mTabList = arrayListOf(
        DictItemBean("全部报到", DictItemBean.PLACEHOLDER_CODE),
        DictItemBean("申请报到", "1"),
        DictItemBean("取消报到", "0")
    )

    /**
     * The header is inflated with the refresh header as parent but not attached;
     * `setRefreshHeader` in `initWidgets` adds it.
     */
    private val mHeaderBinding by lazy { HeaderTabCommonBinding.inflate(layoutInflater, mRefreshHeader, false) }
    /**
     * The dialog is built lazily on the first filter tap. Its callback copies the ids of the
     * chosen street, community and category, so a null choice clears that filter, and then
     * refreshes.
     */
    private val mFilterDialog by lazy {
        FlowMemberFilterDialog(this).also {
            it.setOnSelectedListener { street, community, category ->
                mQueryParams.street = street?.id
                mQueryParams.community = community?.id
                mQueryParams.category = category?.id
                onRefresh()
            }
        }
    }

    /**
     * `state` is set from the tabs and the other three fields from the filter dialog; `toHashMap`
     * turns the whole object into the request query.
     */
    class QueryParams {
        var street: String? = null
        var community: String? = null
        var category: String? = null
        var state: String? = null
    }

    var mQueryParams: QueryParams = QueryParams()

    override fun initWidgets() {
        super.initWidgets()
        setTitleBarText("流动e家")
        setContentLeftRightPadding(resources.getDimensionPixelSize(R.dimen.padding_default))
        setRefreshHeader(mHeaderBinding.root)

        // Tabs are rebuilt from `mTabList`, and `removeAllTabs` drops any tabs defined in the
        // layout.
        with(mHeaderBinding.tabLayout) {
            removeAllTabs()
            mTabList.forEach { addTab(newTab().setText(it.text).setTag(it.value)) }
        }
        // For example, picking the second tab reads tag "1" and sets `state` to "1", while picking
        // the first reads the placeholder and sets `state` to null.
        mHeaderBinding.tabLayout.addOnTabSelectedListener { tab ->
            val state = tab.tag as String
            mQueryParams.state = if (state == DictItemBean.PLACEHOLDER_CODE) null else state
            onRefresh()
        }

        mHeaderBinding.ivFilter.click { mFilterDialog.show() }


    }

    override fun createAdapter(): LoadMoreAdapter<FlowMemberBean> {
        val adapter = FlowMemberAdapter()
        adapter.setOnItemClickListener { _, _, pos ->
            FlowMemberDetailActivity.start(this, adapter.getItem(pos))
        }
        return adapter

    }

    override fun buildHttpRequestParams(http: Http) {
        http.url = UrlManager.LIST_FLOW_MEMBER
        // The map is rebuilt on every request, so the latest tab and filter values always apply.
        http.querys = mQueryParams.toHashMap()
    }

    /**
     * The anonymous `TypeToken` subclass keeps the generic argument at runtime, so the page
     * response parses into `FlowMemberBean` items.
     */
    override fun getResponseListEntityType(): Type = object : TypeToken<BaseResponsePageEntity<FlowMemberBean>>() {}.type
}
