/*
 * Shows a paged list of organizations under a grid, with a header that holds a search box, a
 * house-type filter and four statistics counts. The intent extras set at launch (business code,
 * grid code and title) scope both the list request and a separate statistics request, which is
 * sent once from initData. Search text and the selected type are kept in fields, and each change
 * calls onRefresh, so the base class rebuilds its request through buildHttpRequestParams. Tapping
 * a street row opens this same screen one level deeper; any other row opens the community list.
 */
package com.fentaro.resident.activity

import android.content.Context
import android.content.Intent
import android.view.View
import com.fentaro.common.adapter.LoadMoreAdapter
import com.fentaro.common.http.Http
import com.fentaro.common.view.CommonSelectorPopupWindow
import com.fentaro.common.view.SearchView
import com.fentaro.resident.R
import com.fentaro.resident.adapter.ROrganizationAdapter
import com.fentaro.resident.bean.RBaseDataBean
import com.fentaro.resident.bean.RBaseResponseEntity
import com.fentaro.resident.bean.RBaseResponsePageEntity
import com.fentaro.resident.bean.RDictItemEntity
import com.fentaro.resident.bean.ROrganizationBean
import com.fentaro.resident.bean.enums.RHouseTypeEnum
import com.fentaro.resident.databinding.RCommunityHeaderFilterBinding
import com.fentaro.resident.util.RUrlManager
import com.fentaro.resident.util.rPost
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import pers.victor.ext.click

class ROrganizationListActivity : RBasePageListActivity<ROrganizationBean>() {

    /**
     * It is inflated against mRefreshHeader for layout params but not attached; setRefreshHeader
     * attaches it later. Being lazy, one instance is shared by initHeaderView, the selector
     * callback and renderBaseDataView.
     */
    private val mFilterHeaderView by lazy {
        RCommunityHeaderFilterBinding.inflate(layoutInflater, mRefreshHeader, false)
    }
    /**
     * It is read under the key "id" because start stores the business code under that key.
     */
    private val mGridBusinessCode by lazy { intent.getStringExtra("id") }
    private val mGridCode by lazy { intent.getStringExtra("gridCode") }
    private val mTitle by lazy { intent.getStringExtra("title") }

    /**
     * A null value sends no "name" key, so the list is not filtered by text.
     */
    private var mSearchKey: String? = null
    /**
     * A null value sends no "houseType" key, so all house types are listed.
     */
    private var mType: String? = null

    private val mTypeSelectorDialog by lazy {
        // The ALL entry comes first, followed by one entry for each RHouseTypeEnum value, built as
        // value to id and text to name.
        val list = arrayListOf(RDictItemEntity.ALL).apply {
            addAll(RHouseTypeEnum.values().map { RDictItemEntity(it.value, it.text) })
        }
        CommonSelectorPopupWindow(this, list, object : CommonSelectorPopupWindow.OnItemSelectListener<RDictItemEntity> {
            override fun onItemSelect(item: RDictItemEntity) {
                // Choosing the placeholder id clears the filter. Any other id becomes the
                // houseType value and is also shown as the filter label.
                mType = if (item.id == RDictItemEntity.ID_PLACEHOLDER) null else item.id
                mFilterHeaderView.tvFilter.text = item.name
                onRefresh()
            }

        })
    }

    override fun initData() {
        super.initData()
        // The statistics are fetched only here, so later searches and filter changes refresh the
        // list but not the counts.
        getBaseData()
    }

    override fun initWidgets() {
        super.initWidgets()

        // If no title extra was passed, the default title is shown.
        setTitleBarText(mTitle ?: "数字底座")
        setContentLeftRightPadding(resources.getDimensionPixelSize(R.dimen.padding_default))

        initHeaderView()
    }

    /**
     * initHeaderView：初始化Header
     *
     * */
    private fun initHeaderView() {
        mFilterHeaderView.apply {
            clSearch.visibility = View.GONE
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
                // The dropdown is anchored under the whole header, not under the filter text.
                mTypeSelectorDialog.showAsDropDown(mFilterHeaderView.root)
            }
        }
        setRefreshHeader(mFilterHeaderView.root)
    }

    override fun createAdapter(): LoadMoreAdapter<ROrganizationBean> = ROrganizationAdapter().also {
        it.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position)
            if (item.isStreet) {
                // Street rows reopen this activity with only a gridCode and title, so the business
                // code extra is null on the deeper screen.
                start(this, gridCode = item.orgCode, title = item.organizationName)
            } else {
                RCommunityListActivity.start(this,gridCode = item.orgCode, title = item.organizationName)
            }
        }
    }

    override fun buildHttpRequestParams(http: Http) {
        http.url = RUrlManager.ORGANIZATION_LIST
        val map = hashMapOf<String, Any>()
        // Each key is added only when its value is set. For example, search "abc" with no type and
        // only a grid code gives {name=abc, orgCode=<grid code>}.
        mSearchKey?.let { map.put("name", it) }
        mType?.let { map.put("houseType", it) }
        mGridBusinessCode?.let { map.put("businessCode", it) }
        mGridCode?.let { map.put("orgCode", it) }
        http.body = map
    }

    override fun getResponseListEntityType(): Type {
        // The anonymous TypeToken keeps the generic argument so the base class can parse the paged
        // response into ROrganizationBean items.
        return object : TypeToken<RBaseResponsePageEntity<ROrganizationBean>>() {}.type
    }

    /**
     * getBaseData：获取底座统计数据
     *
     * */
    private fun getBaseData() {
        rPost {
            url = RUrlManager.BASE_DATA
            val params = hashMapOf<String, Any>()
            mGridBusinessCode?.let { params.put("businessCode", it) }
            mGridCode?.let { params.put("orgCode", it) }
            body = params

            success {
                // The raw response string is parsed into the response entity here. A null data
                // field leaves the header counts as they were.
                val data = Gson().fromJson<RBaseResponseEntity<RBaseDataBean>>(
                    it,
                    object : TypeToken<RBaseResponseEntity<RBaseDataBean>>() {}.type
                ).data
                data?.let { renderBaseDataView(it) }
            }
        }
    }

    /**
     * renderBaseDataView：渲染底座统计数据
     *
     * */
    private fun renderBaseDataView(data: RBaseDataBean) {
        mFilterHeaderView.apply {
            tvCommunityCount.text = data.residentialQuartersNumber
            tvVillageCount.text = data.villageNumber
            tvHouseCount.text = data.houseNumber
            tvResidentCount.text = data.residentNumber
        }
    }

    companion object {

        /**
         * start：打开组织列表
         *
         * @param gridBusinessCode 网格业务编码
         * @param gridCode 网格编码
         * @param title 页面标题，不传会取默认值“数字底座”
         *
         * */
        @JvmStatic
        fun start(
            context: Context,
            gridBusinessCode: String? = null,
            gridCode: String? = null,
            title: String? = null
        ) {
            // These extra keys must match the keys read by the lazy fields above. Any argument
            // left null is read back as null there.
            context.startActivity(
                Intent(context, ROrganizationListActivity::class.java)
                    .putExtra("id", gridBusinessCode)
                    .putExtra("gridCode", gridCode)
                    .putExtra("title", title)
            )
        }
    }

}
