/*
 * Shows one community's houses in a three-column grid, under a header with the house, registered
 * and unregistered counts and a search box. initData loads the counts once. getList posts to the
 * community's house-list URL, adds a house-number filter when mSearchKey is set, and replaces the
 * adapter's whole list on success. Searching or clearing updates mSearchKey and then calls
 * onRefresh. Tapping a house opens the resident list for that house in this community.
 */
package com.fentaro.resident.activity

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import com.fentaro.common.adapter.LoadMoreAdapter
import com.fentaro.common.http.FailureBean
import com.fentaro.common.http.Http
import com.fentaro.common.utils.GridItemDecoration
import com.fentaro.common.view.SearchView
import com.fentaro.resident.R
import com.fentaro.resident.adapter.RVillageHouseAdapter
import com.fentaro.resident.bean.RBaseResponseEntity
import com.fentaro.resident.bean.RBaseResponsePageEntity
import com.fentaro.resident.bean.RStatisticsBean
import com.fentaro.resident.bean.RVillageHouseBean
import com.fentaro.resident.databinding.RHeaderStatisticsAndSearchBinding
import com.fentaro.resident.util.RUrlManager
import com.fentaro.resident.util.rPost
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import pers.victor.ext.dp
import pers.victor.ext.toast

class RVillageHouseListActivity : RBasePageListActivity<RVillageHouseBean>() {

    override var mPageSize: Int = 15
    /**
     * Turned off because initWidgets installs its own three-column GridLayoutManager.
     */
    override var mEnableDefaultLayoutManager: Boolean = false
    /**
     * Null means no filter. onSearch sets it and onClearAll clears it.
     */
    private var mSearchKey: String? = null
    /**
     * Inflated against mRefreshHeader without being attached. setRefreshHeader attaches the root
     * in initStatisticsHeaderView, which is the first access.
     */
    private val mStatisticsHeaderView: RHeaderStatisticsAndSearchBinding by lazy {
        RHeaderStatisticsAndSearchBinding.inflate(layoutInflater, mRefreshHeader, false)
    }

    /**
     * Read from the "id" extra that start puts in. It is null if the activity was launched without
     * it, and the request body and item click then fall back to an empty string.
     */
    private val mCommunityId by lazy { intent.getStringExtra("id") }

    companion object {
        @JvmStatic
        fun start(context: Context, title: String, communityId: String) {
            context.startActivity(Intent(context, RVillageHouseListActivity::class.java)
                .putExtra("id", communityId)
                .putExtra("title", title))
        }
    }

    override fun initWidgets() {
        super.initWidgets()
        setContentLeftRightPadding(resources.getDimensionPixelSize(R.dimen.padding_default))
        mRecyclerView.layoutManager = GridLayoutManager(this, 3)
        mRecyclerView.setBackgroundResource(R.drawable.bg_white_bottom_r8)
        mRecyclerView.adapter = mAdapter
        mRecyclerView.addItemDecoration(GridItemDecoration(3, 20.dp, true))
        initStatisticsHeaderView()
    }

    private fun initStatisticsHeaderView() {
        setRefreshHeader(mStatisticsHeaderView.root)
        mStatisticsHeaderView.searchView.setWhiteBackground()
        mStatisticsHeaderView.searchView.setSearchListener(object : SearchView.SearchListener {
            override fun onSearch(text: String) {
                mSearchKey = text
                onRefresh()
            }

            override fun onClearAll() {
                mSearchKey = null
                onRefresh()
            }
        })
    }

    override fun initData() {
        super.initData()
        getStatisticsData()
    }

    private fun getStatisticsData() {
        rPost {
            // The community id fills the placeholder in the URL template.
            url = String.format(RUrlManager.VILLAGE_COMMUNITY_HOUSE_STATISTICS, mCommunityId)

            success {
                val entity = Gson().fromJson<RBaseResponseEntity<RStatisticsBean>>(
                    it, object : TypeToken<RBaseResponseEntity<RStatisticsBean>>() {}.type)
                // When data is null the header keeps whatever text it already shows.
                entity.data?.run {
                    mStatisticsHeaderView.tvHouseCount.text = houseCount
                    mStatisticsHeaderView.tvCheckedCount.text = registerCount
                    mStatisticsHeaderView.tvUncheckCount.text = unregisterCount
                }
            }

            fail { failureBean: FailureBean -> failureBean.errorMessage.toast() }
        }
    }

    override fun buildHttpRequestParams(http: Http) {
        http.apply {
            url = String.format(RUrlManager.VILLAGE_HOUSE_LIST, mCommunityId)
            // An empty string is sent when the community id is missing.
            body = hashMapOf("communityId" to (mCommunityId ?: ""))
        }
    }

    override fun getResponseListEntityType(): Type =
        object : TypeToken<RBaseResponsePageEntity<RVillageHouseBean>>() {}.type

    override fun getList() {
        rPost {
            url = String.format(RUrlManager.VILLAGE_HOUSE_LIST, mCommunityId)

            // Filter by house number only when a search key is set
            val paramMap = HashMap<String, Any>()
            mSearchKey?.run {
                paramMap["houseNumber"] = this
            }
            body = paramMap

            success {
                // Parsed as a plain list wrapper, not as the page entity type returned by
                // getResponseListEntityType.
                val entity = Gson().fromJson<RBaseResponseEntity<List<RVillageHouseBean>>>(
                    it, object : TypeToken<RBaseResponseEntity<List<RVillageHouseBean>>>() {}.type)
                // setList replaces the items instead of appending them. With null data the
                // previous list stays, but the refresh is still cleared.
                entity.data?.run { mAdapter.setList(this) }
                clearRefresh()
            }

            // The refresh state is also cleared on failure, so the loading state ends whichever
            // way the request finishes.
            fail { failureBean: FailureBean ->
                failureBean.errorMessage.toast()
                clearRefresh()
            }
        }
    }

    override fun createAdapter(): LoadMoreAdapter<RVillageHouseBean> =
        RVillageHouseAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val item = mAdapter.getItem(position)
                // The clicked item's id selects the house. The community id falls back to an empty
                // string when absent.
                RResidentListActivity.start(this@RVillageHouseListActivity, item.id, mCommunityId ?: "")
            }
        }

    /**
     * With no paging, one response has to carry the full list.
     */
    override fun enableLoadMore(): Boolean = false

}
