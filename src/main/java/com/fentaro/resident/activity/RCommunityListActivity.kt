/*
 * Shows a paged list of communities for an optional grid, under a header with summary counts, a
 * search box and a house-type filter. The grid code and business code come from the launching
 * intent. Both go to the one-time base-data request, and each list request also sends them along
 * with the current search key and type. Searching, clearing the search or picking a type updates
 * mSearchKey or mType and then calls onRefresh, so the next list request uses the new values.
 * Tapping a row opens a village house list for the village types and an area list for the others.
 */
package com.fentaro.resident.activity

import android.content.Context
import android.content.Intent
import com.fentaro.common.adapter.LoadMoreAdapter
import com.fentaro.common.http.Http
import com.fentaro.common.view.CommonSelectorPopupWindow
import com.fentaro.common.view.SearchView
import com.fentaro.resident.R
import com.fentaro.resident.adapter.RCommunityAdapter
import com.fentaro.resident.bean.RBaseDataBean
import com.fentaro.resident.bean.RBaseResponseEntity
import com.fentaro.resident.bean.RBaseResponsePageEntity
import com.fentaro.resident.bean.RDictItemEntity
import com.fentaro.resident.bean.RStreetCommunityDTO
import com.fentaro.resident.bean.enums.RHouseTypeEnum
import com.fentaro.resident.databinding.RCommunityHeaderFilterBinding
import com.fentaro.resident.util.RUrlManager
import com.fentaro.resident.util.rPost
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import pers.victor.ext.click
import java.lang.reflect.Type

/**
 * 描述：小区列表.
 */
class RCommunityListActivity : RBasePageListActivity<RStreetCommunityDTO>() {

    /**
     * 启动Activity
     * @param context 上下文来源,用于启动Activity
     * @param gridCode 网格编码
     */
    companion object {
        /**
         * Starts the list; the extras "gridCode", "id" and "title" must match the keys read by the
         * lazy fields below. Passing an explicit null title still shows the same fallback text,
         * because initWidgets uses it when the title is null.
         */
        @JvmStatic
        fun start(context: Context, gridCode: String? = null,
                  gridBusinessCode: String? = null, title: String? = "数字底座") {
            context.startActivity(Intent(context, RCommunityListActivity::class.java)
                    .putExtra("gridCode", gridCode).putExtra("id", gridBusinessCode).putExtra("title", title))
        }
    }

    /**
     * Inflated with mRefreshHeader as the layout parent but not attached to it; setRefreshHeader
     * adds it to the page, and the search, filter and count views all live here.
     */
    internal val mFilterHeaderView: RCommunityHeaderFilterBinding by lazy {
        RCommunityHeaderFilterBinding.inflate(layoutInflater, mRefreshHeader, false)
    }

    private val mGridCode by lazy { intent.getStringExtra("gridCode") }
     /**
      * The business code travels under the "id" extra key.
      */
     private val mGridBusinessCode by lazy { intent.getStringExtra("id") }
    private val mTitle by lazy { intent.getStringExtra("title") }

    private var mSearchKey: String? = null
    internal var mType: String? = null

    /**
     * Base counts are requested only here, not on search or filter refreshes.
     */
    override fun initData() {
        super.initData()
        getBaseData()
    }

    override fun initWidgets() {
        super.initWidgets()
        setTitleBarText(mTitle ?: "数字底座")
        setContentLeftRightPadding(resources.getDimensionPixelSize(R.dimen.padding_default))
        initHeaderView()
    }

    /**
     * The choices are the ALL entry followed by one entry per RHouseTypeEnum value. Picking ALL,
     * whose id is ID_PLACEHOLDER, sets mType to null, so houseType is left out of the next list
     * request.
     */
    private val mTypeSelectorDialog by lazy {
        val choiceList: ArrayList<RDictItemEntity> = arrayListOf(RDictItemEntity.ALL)
        choiceList.addAll(RHouseTypeEnum.values().map { RDictItemEntity(it.value,it.text) })
        CommonSelectorPopupWindow(this, choiceList,
                object : CommonSelectorPopupWindow.OnItemSelectListener<RDictItemEntity> {
                    override fun onItemSelect(item: RDictItemEntity) {
                        mType = if (item.id == RDictItemEntity.ID_PLACEHOLDER) null else item.id
                        mFilterHeaderView.tvFilter.text = item.name
                        onRefresh()
                    }
                })
    }

    private fun initHeaderView() {
        mFilterHeaderView.apply {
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
            // The popup drops down anchored below the whole header.
            tvFilter.click { mTypeSelectorDialog.showAsDropDown(mFilterHeaderView.root) }
        }
        setRefreshHeader(mFilterHeaderView.root)
    }

    override fun createAdapter(): LoadMoreAdapter<RStreetCommunityDTO> {
        return RCommunityAdapter().also {
            // Rows whose houseType is VILLAGE or VILLAGE_PLACE open the village house list with
            // name and id. Any other type opens the area list, which also receives the house type.
            it.setOnItemClickListener { _, _, position ->
                if (mAdapter.getItem(position).houseType != RHouseTypeEnum.VILLAGE.value &&
                        mAdapter.getItem(position).houseType != RHouseTypeEnum.VILLAGE_PLACE.value) {
                    RCommunityAreaListActivity.start(this,mAdapter.getItem(position).name,
                            it.getItem(position).id,it.getItem(position).houseType)
                } else {
                    RVillageHouseListActivity.start(this,mAdapter.getItem(position).name,it.getItem(position).id)
                }

            }
        }
    }

    /**
     * Only non-null values are put into the body. For example, with no search text and the ALL
     * filter, only orgCode and businessCode are sent, and only if they were passed at launch.
     */
    override fun buildHttpRequestParams(http: Http) {
        http.apply {
            url = RUrlManager.VILLAGE_COMMUNITY_LIST
            body = HashMap<String, Any>().apply {
                mSearchKey?.let { put("name", it) }
                mType?.let { put("houseType", it) }
                mGridCode?.let { put("orgCode", it) }
                mGridBusinessCode?.let { put("businessCode", it) }
            }
        }
    }

    /**
     * Gives the generic page type so each list response is parsed into RStreetCommunityDTO items.
     */
    override fun getResponseListEntityType(): Type {
        return object : TypeToken<RBaseResponsePageEntity<RStreetCommunityDTO>>() {}.type
    }

    /**
     * 获取基本数据（小区数，村庄数，房屋数，居民数）
     */
    private fun getBaseData() {
        rPost {
            url = RUrlManager.BASE_DATA
            body = HashMap<String, Any>().apply {
                mGridCode?.let { put("orgCode", it) }
                mGridBusinessCode?.let{ put("businessCode", it) }
            }
            // The response is parsed as RBaseResponseEntity<RBaseDataBean>. When data is null, the
            // header counts stay unchanged, and no failure handler is set here.
            success {
                Gson().fromJson<RBaseResponseEntity<RBaseDataBean>>(it, object :
                        TypeToken<RBaseResponseEntity<RBaseDataBean>>() {}.type).data?.let { data ->
                    renderBaseDataView(data)
                }
            }
        }
    }

    /**
     * 展示基本数据
     */
    internal fun renderBaseDataView(data: RBaseDataBean) {
        mFilterHeaderView.apply {
            // The four counts are assigned directly as text.
            tvCommunityCount.text = data.residentialQuartersNumber
            tvVillageCount.text = data.villageNumber
            tvHouseCount.text = data.houseNumber
            tvResidentCount.text = data.residentNumber
        }
    }

}
