/*
 * Offers a two-level filter of streets and their communities, fetched from the street-community
 * endpoint. The first-level request stores the returned tree in mList, fills the first column,
 * activates its first entry and asks for that entry's second level. The second level is read from
 * mList by orgCode without another request, so it only has content after the first request has
 * succeeded.
 */
package com.fentaro.jxb.view

import android.content.Context
import com.blankj.utilcode.util.ObjectUtils
import com.fentaro.common.adapter.OptionsFilterAdapter
import com.fentaro.common.bean.BaseResponseEntity
import com.fentaro.common.bean.OptionsFilterItem
import com.fentaro.common.http.UrlManager
import com.fentaro.common.http.http
import com.fentaro.common.view.BaseOptionsFilterPopupWindow
import com.fentaro.jxb.entity.PartyOrgTreeBean
import com.google.gson.Gson
import pers.victor.ext.toast

/**
 * 社区类型过滤选择PopupWindow
 */
class PartyCommunityFilterPopupWindow(context: Context) :
    BaseOptionsFilterPopupWindow<OptionsFilterItem>(context) {

    /**
     * Holds the last non-empty tree from the server; second-level lookups search only this list.
     */
    var mList = listOf<PartyOrgTreeBean>()

    init {
        setDoubleStyle()
    }

    override fun getFirstData(adapter: OptionsFilterAdapter) {
        http {
            url = UrlManager.LIST_PARTY_STREET_COMMUNITY
            success { json ->
                val result =
                    Gson().fromJson<BaseResponseEntity<List<PartyOrgTreeBean>>>(
                        json, PartyOrgTreeResponseType().type
                    ).result
                // An empty or null result leaves mList and the adapter as they were.
                if (ObjectUtils.isEmpty(result)) {
                    toast("查询社区列表为空")
                    return@success
                }
                mList = result!!
                adapter.setList(mList.map { it.toOptionsFilterItem() })
                adapter.setActiveItem(0)
                getSecondDataByParentId(adapter.getActiveItem()!!.id)
            }
            fail { toast(it.errorMessage) }
        }
    }

    override fun getSecondDataByParentId(orgCode: String, adapter: OptionsFilterAdapter) {
        // An orgCode not in mList, or an entry without children, passes null to the adapter.
        val bean = mList.firstOrNull { it.orgCode == orgCode }
        val list = bean?.children?.map { it.toOptionsFilterItem() }
        adapter.setList(list)
    }

    override fun getThirdDataByParentId(parentId: String, adapter: OptionsFilterAdapter) {

    }

}
