/*
 * Shows a paged, refreshable list of community demands whose request is rebuilt on every refresh
 * from the selected tab and the filter dialog's choices. Tab 0 queries the user's own demands and
 * any other tab queries the full list. Filter choices are copied into mQueryParams, which is sent
 * as the GET query. Changing a tab, confirming a filter, or returning RESULT_OK from the create
 * screen each calls onRefresh, so buildHttpRequestParams reads the latest state.
 */
package com.fentaro.jxb.activity

import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import com.fentaro.common.adapter.LoadMoreAdapter
import com.fentaro.common.base.BasePageListActivity
import com.fentaro.common.bean.BaseResponsePageEntity
import com.fentaro.common.http.Http
import com.fentaro.common.http.HttpType
import com.fentaro.common.http.UrlManager
import com.fentaro.common.utils.addOnTabSelectedListener
import com.fentaro.common.utils.toHashMap
import com.fentaro.jxb.R
import com.fentaro.jxb.adapter.CommunityDemandAdapter
import com.fentaro.jxb.databinding.HeaderTabCommonBinding
import com.fentaro.jxb.entity.CommunityDemandBean
import com.fentaro.jxb.view.CommunityDemandFilterDialog
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * 社区需求列表页面(带筛选和tab)
 */
class CommunityDemandListActivity : BasePageListActivity<CommunityDemandBean>() {

    /**
     * 当前选中的tab索引
     */
    private var mTabIndex: Int = 0

    /**
     * Inflated without attaching, and setRefreshHeader adds it. It is first used in initWidgets
     * after super.initWidgets(), so mRefreshHeader is read only then.
     */
    private val mHeaderBinding by lazy { HeaderTabCommonBinding.inflate(layoutInflater, mRefreshHeader, false) }

    /**
     * 新增社区需求
     */
    private val mLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Only RESULT_OK reloads, so a cancelled create screen leaves the list as it is. The
        // launcher is registered as a field initializer because result launchers must be
        // registered before the activity is started.
        if (it.resultCode == RESULT_OK) onRefresh() // 重新加载数据
    }

    /**
     * 社区需求筛选dialog
     */
    private val mFilterDialog: CommunityDemandFilterDialog by lazy {
        CommunityDemandFilterDialog(this).apply {
            setOnSelectedListener { street, community, category, state, requireStatus ->
                mQueryParams.street = street?.id
                mQueryParams.community = community?.id
                mQueryParams.category = category?.id
                mQueryParams.state = state?.id
                mQueryParams.requireStatus = requireStatus?.id
                onRefresh()
            }
        }
    }

    /**
     * Each field holds the id of one filter choice, or null when that filter is off.
     */
    class QueryParams {
        var street: String? = null  // 根据街道筛选
        var community: String? = null   // 根据社区筛选
        var category: String? = null    // 根据分类筛选
        var state: String? = null       // 根据需求状态筛选
        var requireStatus: String? = null   // 根据实施状态筛选
    }

    protected val mQueryParams by lazy { QueryParams() }

    override fun initWidgets() {
        super.initWidgets()

        setTitleBarText("社区需求")
        setTitleBarRight("新增")
        setContentLeftRightPadding(resources.getDimensionPixelSize(R.dimen.padding_default))
        setRefreshHeader(mHeaderBinding.root)
    }

    override fun setListener() {
        super.setListener()

        // 新增社区需求
        setTitleBarRightClick { mLauncher.launch(Intent(this, CommunityDemandCreateActivity::class.java)) }

        // TabLayout
        mHeaderBinding.tabLayout.addOnTabSelectedListener { tab -> mTabIndex = tab.position;onRefresh() }

        // 筛选
        mHeaderBinding.ivFilter.setOnClickListener { mFilterDialog.show() }
    }

    override fun createAdapter(): LoadMoreAdapter<CommunityDemandBean> {
        return CommunityDemandAdapter(this)
    }

    override fun buildHttpRequestParams(http: Http) {
        http.url = if (mTabIndex == 0) UrlManager.PAGE_COMMUNITY_DEMAND_MINE else UrlManager.PAGE_COMMUNITY_DEMAND
        http.httpType = HttpType.GET
        // The same filters go to both tab endpoints, because the query is built from mQueryParams
        // whichever url was chosen above.
        http.querys = mQueryParams.toHashMap()
    }

    override fun getResponseListEntityType(): Type = object : TypeToken<BaseResponsePageEntity<CommunityDemandBean>>() {}.type
}
