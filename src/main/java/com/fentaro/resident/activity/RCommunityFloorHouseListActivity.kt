/*
 * Lists the houses of one community area, grouped by floor and filtered to one building unit at a
 * time. On start it fetches the area's units, puts the first unit into the filter header and the
 * shared RequestParam, and then posts that param to load houses. Picking another unit from the
 * header's drop-down rewrites the same param and reloads. Pull-to-refresh and getList resend the
 * current param, and load-more is turned off.
 */
package com.fentaro.resident.activity

import android.content.Context
import android.content.Intent
import com.fentaro.common.adapter.LoadMoreAdapter
import com.fentaro.common.http.Http
import com.fentaro.common.utils.toHashMap
import com.fentaro.common.view.CommonSelectorPopupWindow
import com.fentaro.resident.R
import com.fentaro.resident.adapter.RCommunityFloorAdapter
import com.fentaro.resident.bean.RBaseResponseEntity
import com.fentaro.resident.bean.RBaseResponsePageEntity
import com.fentaro.resident.bean.RCommunityFloorBean
import com.fentaro.resident.bean.RCommunityUnitBean
import com.fentaro.resident.databinding.RHeaderFilterSingleBinding
import com.fentaro.resident.util.RUrlManager
import com.fentaro.resident.util.rPost
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import pers.victor.ext.click
import pers.victor.ext.toast

class RCommunityFloorHouseListActivity : RBasePageListActivity<RCommunityFloorBean>() {

    companion object {

        @JvmStatic
        fun start(context: Context, title: String, areaId: String) {
            context.startActivity(Intent(context, RCommunityFloorHouseListActivity::class.java)
                    .putExtra("id", areaId)
                    .putExtra("title", title))
        }
    }

    override var mPageSize: Int = 15

    private val mAreaId by lazy { intent.getStringExtra("id") }

    /**
     * The header is inflated with mRefreshHeader as its parent but not attached to it;
     * setRefreshHeader adds it later, in initFilterHeaderView.
     */
    private val mFilterHeaderView by lazy { RHeaderFilterSingleBinding.inflate(layoutInflater, mRefreshHeader, false) }

    private val mUnitSelectorDialog by lazy {
        // A selection replaces the header text and all three request fields together, so the house
        // query never mixes one unit's id with another unit's floor range.
        CommonSelectorPopupWindow<RCommunityUnitBean>(this, listener = object: CommonSelectorPopupWindow.OnItemSelectListener<RCommunityUnitBean>{
            override fun onItemSelect(item: RCommunityUnitBean) {
                mFilterHeaderView.tvFilter.text = item.name
                mRequestParam.unitId = item.id
                mRequestParam.startFloorNumber = item.startFloorNumber
                mRequestParam.endFloorNumber = item.endFloorNumber
                onRefresh()
            }
        })
    }

    /**
     * Holds the one mutable query for this screen. getUnitList and the selector write it, and
     * getHouseList turns it into the request body through toHashMap.
     */
    private val mRequestParam by lazy { RequestParam() }

    override fun initData() {
        super.initData()
        // The house list is not requested here because it needs a unit. getUnitList starts the
        // first house request once a unit has been chosen.
        getUnitList()
    }

    override fun initWidgets() {
        super.initWidgets()
        setContentLeftRightPadding(resources.getDimensionPixelSize(R.dimen.padding_default))
        mRecyclerView.setBackgroundResource(R.drawable.bg_white_bottom_r8)
        initFilterHeaderView()
    }

    private fun getUnitList() {
        rPost {
            url = String.format(RUrlManager.VILLAGE_COMMUNITY_UNIT_LIST, mAreaId)
            success { json ->
                val type = object : TypeToken<RBaseResponseEntity<List<RCommunityUnitBean>>>() {}.type
                val list = Gson().fromJson<RBaseResponseEntity<List<RCommunityUnitBean>>>(json, type).data
                list?.takeIf { it.isNotEmpty() }?.let {
                    // The first unit returned becomes the default filter, as if the user had
                    // selected it.
                    val bean = it.first()
                    mUnitSelectorDialog.updateSelectorList(it)
                    mFilterHeaderView.tvFilter.text = bean.name
                    mRequestParam.unitId = bean.id
                    mRequestParam.startFloorNumber = bean.startFloorNumber
                    mRequestParam.endFloorNumber = bean.endFloorNumber
                    // Houses are requested only after unit params are set; if the unit response
                    // has no data or no unit, no house request is made.
                    getHouseList()
                }
            }
        }
    }

    private fun getHouseList() {
        rPost {
            url = RUrlManager.VILLAGE_COMMUNITY_HOUSE_LIST
            body = mRequestParam.toHashMap()
            success { json ->
                val type = object : TypeToken<RBaseResponseEntity<List<RCommunityFloorBean>>>() {}.type
                val list = Gson().fromJson<RBaseResponseEntity<List<RCommunityFloorBean>>>(json, type).data
                // If the response has null data, the current list stays as it is, but the refresh
                // indicator is still cleared below.
                list?.let {
                    mAdapter.setList(it)
                }
                clearRefresh()
            }
            // On failure the refresh indicator is cleared too, so it cannot keep spinning, and the
            // error message is shown.
            fail {
                clearRefresh()
                toast(it.errorMessage)
            }
        }
    }

    /**
     * This reloads with the unit currently in mRequestParam. No page number is sent, so each call
     * fetches the whole house list for that unit.
     */
    override fun getList() {
        getHouseList()
    }

    override fun onRefresh() {
        getHouseList()
    }

    private fun initFilterHeaderView() {
        mFilterHeaderView.tvFilter.click {
            mUnitSelectorDialog.showAsDropDown(mFilterHeaderView.root)
        }
        setRefreshHeader(mFilterHeaderView.root)
    }

    override fun createAdapter(): LoadMoreAdapter<RCommunityFloorBean> {
        return RCommunityFloorAdapter()
    }

    /**
     * This is a base-class request hook. This class loads its data through getHouseList, which
     * does not call it.
     */
    @Deprecated("")
    override fun buildHttpRequestParams(http: Http) {
        http.url = RUrlManager.VILLAGE_COMMUNITY_AREA_LIST
        http.body = hashMapOf("communityId" to (mAreaId ?: ""))
    }

    @Deprecated("")
    override fun getResponseListEntityType(): Type {
        return object : TypeToken<RBaseResponsePageEntity<RCommunityFloorBean>>() {}.type
    }

    override fun enableLoadMore(): Boolean {
        return false
    }

    /**
     * All three fields stay null until a unit is applied. The floor numbers are copied from the
     * unit bean unchanged.
     */
    class RequestParam(
            var unitId: String? = null,
            var startFloorNumber: String? = null,
            var endFloorNumber: String? = null,
    )
}
