/*
 * Shows the areas of one community as a paged grid of three columns, with a header of house counts
 * for that community. The community id and house type come in as intent extras written by start.
 * The base list activity pages the grid: it gets the request from buildHttpRequestParams and
 * parses each reply with getResponseListEntityType. The header counts come from getStatisticsData,
 * a separate request made from initData.
 */
package com.fentaro.resident.activity

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import com.fentaro.common.adapter.LoadMoreAdapter
import com.fentaro.common.http.Http
import com.fentaro.common.utils.GridItemDecoration
import com.fentaro.common.view.CommonSelectorPopupWindow
import com.fentaro.common.view.SearchView
import com.fentaro.resident.R
import com.fentaro.resident.adapter.RCommunityAreaAdapter
import com.fentaro.resident.bean.RBaseResponseEntity
import com.fentaro.resident.bean.RBaseResponsePageEntity
import com.fentaro.resident.bean.RCommunityAreaDTO
import com.fentaro.resident.bean.RDictItemEntity
import com.fentaro.resident.bean.RStatisticsBean
import com.fentaro.resident.bean.enums.RHouseTypeEnum
import com.fentaro.resident.databinding.RHeaderFilterBinding
import com.fentaro.resident.databinding.RHeaderStatisticsBinding
import com.fentaro.resident.util.RUrlManager
import com.fentaro.resident.util.rPost
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import pers.victor.ext.click
import pers.victor.ext.dp
import pers.victor.ext.toast

/**
 * @desc : 社区片区列表
 */
class RCommunityAreaListActivity : RBasePageListActivity<RCommunityAreaDTO>() {

    /**
     * Off because initWidgets installs its own three-column GridLayoutManager.
     */
    override var mEnableDefaultLayoutManager = false
    /**
     * With three columns, a page of 15 items fills five whole rows.
     */
    override var mPageSize = 15

    private var mSearchKey: String? = null
    private var mType: String? = null

    private val mFilterHeaderView by lazy {
        RHeaderFilterBinding.inflate(layoutInflater, mRefreshHeader, false)
    }
    private val mStatisticsHeaderView by lazy {
        RHeaderStatisticsBinding.inflate(layoutInflater, mRefreshHeader, false)
    }

    /**
     * The lazy values read the extras only on first use, under the same keys that start writes.
     */
    private val mHouseType by lazy {
        intent.getStringExtra("houseType")
    }
    private val mCommunityId by lazy {
        intent.getStringExtra("id")
    }
    private val mTypeSelectorDialog by lazy {

        // The list begins with the ALL entry, then one entry for each RHouseTypeEnum constant, in
        // declaration order.
        val list = arrayListOf(RDictItemEntity.ALL)
        RHouseTypeEnum.values().forEach { 
            list.add(RDictItemEntity(it.value, it.text))
        }
        CommonSelectorPopupWindow(this, list, object : CommonSelectorPopupWindow.OnItemSelectListener<RDictItemEntity> {
            override fun onItemSelect(item: RDictItemEntity) {
                // Picking the placeholder entry clears the type filter to null rather than storing
                // the placeholder id.
                mType = if (item.id == RDictItemEntity.ID_PLACEHOLDER) null else item.id
                mFilterHeaderView.tvFilter.text = item.name
                onRefresh()
            }
        })
   }


    override fun initData() {
        super.initData()

        getStatisticsData()
    }

    override fun initWidgets() {
        super.initWidgets()
        setContentLeftRightPadding(resources.getDimensionPixelSize(R.dimen.padding_default))
        // The column count here must match the span count given to GridItemDecoration below, or
        // the item spacing will not line up.
        mRecyclerView.layoutManager = GridLayoutManager(this, 3)
        mRecyclerView.setBackgroundResource(R.drawable.bg_white_r8)
        mRecyclerView.adapter = mAdapter
        mRecyclerView.addItemDecoration(GridItemDecoration(3, 20.dp, true))
        initStatisticsHeaderView()
    }



    private fun initStatisticsHeaderView() {
        setRefreshHeader(mStatisticsHeaderView.root)
    }

    private fun getStatisticsData() {
        rPost {
            // The community id is formatted into the statistics URL rather than sent in a body.
            url = String.format(RUrlManager.VILLAGE_COMMUNITY_HOUSE_STATISTICS, mCommunityId)

            success {
                // The anonymous TypeToken subclass keeps the generic RStatisticsBean argument, so
                // Gson can build the nested data object.
                val data = Gson().fromJson<RBaseResponseEntity<RStatisticsBean>>(
                        it, object : TypeToken<RBaseResponseEntity<RStatisticsBean>>() {}.type).data
                // A reply without data leaves the header counts unchanged.
                if(data != null) {
                    mStatisticsHeaderView.run {
                        tvHouseCount.text = data.houseCount
                        tvCheckedCount.text = data.registerCount
                        tvUncheckCount.text = data.unregisterCount
                    }
                }
            }

            fail {
                // A failed statistics request only shows a toast, and the list still loads on its
                // own.
                toast(it.errorMessage)
            }
        }
    }


    private fun initFilterHeaderView() {
        mFilterHeaderView.run {
            searchView.setWhiteBackground()
            searchView.setSearchListener(object : SearchView.SearchListener {
                override fun onSearch(text: String) {
                    mSearchKey = text
                    onRefresh()
                }

                override fun onClearAll() {
                    mSearchKey = null
                    onRefresh()
                }

            })

            tvFilter.click {
                mTypeSelectorDialog.showAsDropDown(mFilterHeaderView.root)
            }

        }
        setRefreshHeader(mFilterHeaderView.root)
    }

    override fun createAdapter(): LoadMoreAdapter<RCommunityAreaDTO> {
        // A missing house type is handed to the adapter as an empty string.
        return RCommunityAreaAdapter(mHouseType ?: "").also {
            it.setOnItemClickListener { _, _, position ->
                val item = mAdapter.getItem(position)
                RCommunityFloorHouseListActivity.start(this, item.name, item.id)
            }
        }
    }

    override fun buildHttpRequestParams(http: Http) {
        http.url = RUrlManager.VILLAGE_COMMUNITY_AREA_LIST
        // The area list is filtered only by community id, sent in the request body, and a missing
        // id is sent as an empty string.
        http.body = hashMapOf("communityId" to (mCommunityId ?: ""))
    }

    override fun getResponseListEntityType(): Type {
        return object : TypeToken<RBaseResponsePageEntity<RCommunityAreaDTO>>() {}.type
    }

    companion object {

        @JvmStatic
        fun start(context: Context, title: String, communityId: String, houseType: String) {
            // The title extra is not read in this class. The id and houseType extras feed
            // mCommunityId and mHouseType.
            context.startActivity(Intent(context, RCommunityAreaListActivity::class.java)
                    .putExtra("id", communityId)
                    .putExtra("title", title)
                    .putExtra("houseType", houseType)
            )
        }

    }
}
