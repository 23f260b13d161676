/*
 * Builds the home dashboard: it binds a `DataCockpitHelper` whose observable data fields feed
 * charts, ranking tables and count tiles, and it routes taps to the event list and other screens.
 * `initData` starts the first load. `initWidgets` attaches adapters and registers observers and
 * listeners, so each later load only pushes new values into the bound views. Time tabs, watch-more
 * toggles and the city/street switch call back into the helper, and the helper publishes fresh
 * data through the same observers. `mShowCityData` is shared state: it decides which views are
 * visible, the argument to `loadData`, and the `pageType` sent to every `EventListActivity`
 * launch.
 */
package com.fentaro.jxb.fragment

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.fentaro.common.base.BaseFragment
import com.fentaro.common.utils.GridItemDecoration
import com.fentaro.common.utils.log
import com.fentaro.common.utils.setProperty
import com.fentaro.jxb.R
import com.fentaro.jxb.activity.EventListActivity
import com.fentaro.jxb.activity.MainActivity
import com.fentaro.jxb.activity.MessageCenterActivity
import com.fentaro.jxb.activity.PartyGridListActivity
import com.fentaro.jxb.activity.UserCenterActivity
import com.fentaro.jxb.adapter.DemandHotspotTableAdapter
import com.fentaro.jxb.adapter.DemandSourceAdapter
import com.fentaro.jxb.adapter.GridAlarmRankingAdapter
import com.fentaro.jxb.adapter.OrgAlarmRankingAdapter
import com.fentaro.jxb.adapter.OrgScoreRankTableAdapter
import com.fentaro.jxb.databinding.FragmentHomeBinding
import com.fentaro.jxb.databinding.IncludeHomeDissatisfiedDemandRankingBinding
import com.fentaro.jxb.databinding.IncludeHomeOrgScoreRankingBinding
import com.fentaro.jxb.databinding.IncludeHomeStreetScoreRankingBinding
import com.fentaro.jxb.entity.ChartDataBean
import com.fentaro.jxb.entity.DateQueryBean
import com.fentaro.jxb.entity.EventCategoryCountBean
import com.fentaro.jxb.entity.OrgCountBean
import com.fentaro.jxb.util.ChartHelper
import com.fentaro.jxb.util.Constants
import com.fentaro.jxb.util.CurrentUserHelper
import com.fentaro.jxb.util.DataCockpitHelper
import com.fentaro.jxb.util.StatDateTypeEnum
import com.fentaro.jxb.util.setOnChartValueSelectedListener
import com.fentaro.jxb.view.CockpitReportDialog
import com.fentaro.jxb.view.TimeTabView
import com.fentaro.jxb.view.WatchMoreAction
import com.fentaro.resident.activity.RCommunityListActivity
import com.fentaro.resident.activity.ROrganizationListActivity
import pers.victor.ext.bitmap
import pers.victor.ext.click
import pers.victor.ext.dp
import pers.victor.ext.setHeight
import pers.victor.ext.setPaddingTop

class HomeFragment : BaseFragment<FragmentHomeBinding>(), MainActivity.OnBadgeChangeListener {

    /**
     * Binds the included layout by looking up its root id in the main binding; the `!!` throws if
     * the layout lacks that id, and the lazy means `mBinding` must already be inflated on first
     * access.
     */
    private val mStreetScoreRankingBinding: IncludeHomeStreetScoreRankingBinding by lazy {
        IncludeHomeStreetScoreRankingBinding.bind(mBinding.root.findViewById<View>(R.id.cl_street_score_ranking)!!)
    }

    private val mOrgScoreRankingBinding: IncludeHomeOrgScoreRankingBinding by lazy {
        IncludeHomeOrgScoreRankingBinding.bind(mBinding.root.findViewById<View>(R.id.cl_org_score_ranking)!!)
    }

    private val mDissatisfiedDemandRankingBinding: IncludeHomeDissatisfiedDemandRankingBinding by lazy {
        IncludeHomeDissatisfiedDemandRankingBinding.bind(mBinding.root.findViewById<View>(R.id.cl_dissatisfied_demand_ranking)!!)
    }

    /**
     * These views are shown only while city data is selected; `tvBtnChange` flips their visibility
     * together.
     */
    private val mCityDataViews by lazy {
        listOf<View>(
            mBinding.clCityGrid,
            mDissatisfiedDemandRankingBinding.root,
            mStreetScoreRankingBinding.root,
            mOrgScoreRankingBinding.root,
            mBinding.dividerDemand3,
            mBinding.clDemandHotspot
        )
    }

    /**
     * Every period tab on the page; `resetTimeTabView` moves each one back to its first index
     * after a refresh, a toggle, or a return from the user center.
     */
    private val mTimeTabViewList by lazy {
        listOf<TimeTabView>(
            mBinding.ttvDemandSource,
            mBinding.ttvDemandType,
            mOrgScoreRankingBinding.ttvScoreRanking,
            mStreetScoreRankingBinding.ttvScoreRanking,
            mDissatisfiedDemandRankingBinding.ttvDissatisfiedDemandRanking
        )
    }

    private val mRefreshRootView by lazy { mBinding.srlRoot }
    /**
     * Filled by `initCockpitReport` with every TextView tagged "report"; each one becomes a
     * snapshot button.
     */
    private val mReportTextViews = mutableListOf<TextView>()

    private val mRvGridWarningRanking: RecyclerView by lazy { mBinding.rvAlarmRanking }
    private val mRvDepartWarningRanking: RecyclerView by lazy { mBinding.rvAlarmRankingDepart }

    private val mRvStreetScoreRanking: RecyclerView by lazy { mStreetScoreRankingBinding.rvStreetScoreRanking }

    private val mRvDemandSource: RecyclerView by lazy { mBinding.rvDemandSource }

    private val mRvOrgScoreRanking: RecyclerView by lazy { mOrgScoreRankingBinding.rvOrgScoreRanking }

    private val mRvDemandHotspot: RecyclerView by lazy { mBinding.rvDemandHotspot }

    /**
     * A tapped grid opens the event list filtered by its `orgCode`. `mPageType` is read at click
     * time, so the launch reflects the city/street toggle as it is then.
     */
    private val mGridAlarmRankingAdapter =
        GridAlarmRankingAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val item = getItem(position)
                EventListActivity.start(requireContext()) {
                    orgCode = item.orgCode
                    multi = true
                    enableAction = false
                    pageModuleType = Constants.PAGE_MODULE_GRID_WARNING
                    pageType = mPageType
                }
            }
        }
    /**
     * Same flow as the grid adapter, but tagged with the depart warning page module.
     */
    private val mDepartAlarmRankingAdapter =
        OrgAlarmRankingAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val item = getItem(position)
                EventListActivity.start(requireContext()) {
                    orgCode = item.orgCode
                    multi = true
                    enableAction = false
                    pageModuleType = Constants.PAGE_MODULE_DEPART_WARNING
                    pageType = mPageType
                }
            }
        }

    private val mReportDialog by lazy { CockpitReportDialog(requireContext()) }

    private val mStreetScoreRankTableAdapter = OrgScoreRankTableAdapter()
    /**
     * Both tables share one adapter type; the org table passes 5 to the constructor while the
     * street table uses the default.
     */
    private val mOrgScoreRankTableAdapter = OrgScoreRankTableAdapter(5)

    private val mDemandSourceAdapter = DemandSourceAdapter()
    private val mDemandHotspotTableAdapter = DemandHotspotTableAdapter()

    private val mDataCockpitHelper by lazy { DataCockpitHelper() }

    /**
     * Derived on each read. `true` gives the city page type and `false` the street page type.
     */
    private val mPageType: String get() = if (mShowCityData) Constants.PAGE_TYPE_CITY else Constants.PAGE_TYPE_STREET

    /**
     * Starts as `true`, so the page first shows city data.
     */
    private var mShowCityData = true

    /**
     * Hidden in `onResume` for city-depart users. The toggle button also sets `clCityGrid` visible
     * or hidden until the next resume runs.
     */
    private val mCityDepartGoneView: ArrayList<ConstraintLayout> by lazy {
        arrayListOf<ConstraintLayout>(mBinding.clUserData, mBinding.clCityGrid)
    }

    /**
     * Only street users see the city/street switch button.
     */
    private val mIsStreetUser: Boolean
        get() = CurrentUserHelper.identityType == Constants.IDENTITY_STREET

    // Reloads the cockpit data after returning from the user center with RESULT_OK
    private val mRefreshLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                mDataCockpitHelper.loadData()
                resetTimeTabView()
            }
        }

    /**
     * Starts the first full load. Observers registered in `initWidgets` pick the values up through
     * the helper's data fields.
     */
    override fun initData() {
        super.initData()
        mDataCockpitHelper.loadData()
    }

    override fun initWidgets() {
        // Pushes the scroll content below the status bar by its height.
        mBinding.nsvRoot.setPaddingTop(BarUtils.getStatusBarHeight())

        //总网格预警排名
        mRvGridWarningRanking.layoutManager = GridLayoutManager(context, 2)
        mRvGridWarningRanking.addItemDecoration(GridItemDecoration(2, 12.dp, false))
        mRvGridWarningRanking.adapter = mGridAlarmRankingAdapter

        //部门预警排名
        mRvDepartWarningRanking.layoutManager = GridLayoutManager(context, 2)
        mRvDepartWarningRanking.addItemDecoration(GridItemDecoration(2, 12.dp, false))
        mRvDepartWarningRanking.adapter = mDepartAlarmRankingAdapter

        //数据观察
        registerDataObserver()

        initUserDataView()
        initDissatisfiedDemandRankingView()
        initScoreRankingView()
        initDemandAnalysisView()

        initCockpitReport()
    }

    /**
     * Visibility is worked out again on every resume, so a changed
     * `CurrentUserHelper.identityType` applies when the page shows again.
     */
    override fun onResume() {
        super.onResume()
        log("onresume")
        mBinding.tvBtnChange.isVisible = mIsStreetUser
        mCityDepartGoneView.forEach {
            it.isGone = CurrentUserHelper.identityType == Constants.IDENTITY_CITY_DEPART
        }
    }

    private fun initUserDataView() {
        mDataCockpitHelper.mVisitCountData.observe(this) {
            mBinding.tvFollowCount.text = it.followCount
            mBinding.tvActiveCount.text = it.activeCount
        }

        mDataCockpitHelper.mReportCountData.observe(this) { data ->
            log("数据更新mReportCountData: $data")
            mBinding.tvTodayCount.text = "${data.todayCount}"
            mBinding.tvMonthCount.text = "${data.monthCount}"
            mBinding.tvQuarterCount.text = "${data.quarterCount}"
            mBinding.tvYearCount.text = "${data.yearCount}"
            // A null yearly rate shows as 0 instead of the text "null".
            mBinding.tvYearSatisfactionRate.text = "${data.yearSatisfactionRate ?: 0}"
        }
    }

    /**
     * The dissatisfied-demand chart keeps its selected period in a local `dateQueryBean` that the
     * lambdas below capture. It starts at MONTH and is replaced on every tab change, so a chart
     * tap filters by the period shown at that moment.
     */
    private fun initDissatisfiedDemandRankingView() {
        var dateQueryBean = DateQueryBean(StatDateTypeEnum.MONTH)
        ChartHelper.initChartSetting(mDissatisfiedDemandRankingBinding.hbcDissatisfiedDemand)
        mDissatisfiedDemandRankingBinding.ttvDissatisfiedDemandRanking.setOnCheckedChangeListener {
            dateQueryBean = it
            mDataCockpitHelper.getDepartDissatisfiedRanking(it)
        }

        // Expanding or collapsing redraws from the last published list, without a new request. If
        // no list has arrived yet, only the height changes.
        mDissatisfiedDemandRankingBinding.wmvDissatisfiedDemand.setOnActiveListener {
            // The chart's base height is its view tag parsed as an Int, then converted to px. A
            // missing or non-numeric tag throws. Example: a tag of "150" gives 150.dp collapsed
            // and 300.dp expanded.
            val elementHeight =
                mDissatisfiedDemandRankingBinding.hbcDissatisfiedDemand.tag.toString()
                    .toInt().dp
            mDissatisfiedDemandRankingBinding.hbcDissatisfiedDemand.setHeight(if (it) elementHeight * 2 else elementHeight)
            mDataCockpitHelper.mDepartDissatisfiedRankingData.value?.let { list ->
                ChartHelper.setData(
                    mDissatisfiedDemandRankingBinding.hbcDissatisfiedDemand,
                    list,
                    if (it) 20 else 10
                )
            }
        }
        mDissatisfiedDemandRankingBinding.hbcDissatisfiedDemand
            .setOnChartValueSelectedListener {
                EventListActivity.start(requireContext()) {
                    enableAction = false
                    // The cast assumes each chart entry carries a `ChartDataBean` of
                    // `OrgCountBean`; any other payload throws `ClassCastException`.
                    orgCode = (it.data as ChartDataBean<OrgCountBean>).data.orgCode
                    multi = true
                    statDateType = dateQueryBean.dateTypeEnum.code
                    // Passes the period parameter under the property name that belongs to the
                    // selected date type.
                    setProperty(dateQueryBean.dateTypeEnum.key, dateQueryBean.param)
                    pageModuleType = Constants.PAGE_MODULE_DEPART_DISSATISFIED_RANK
                    pageType = mPageType
                }
            }

        //不满意需求部门排名
        mDataCockpitHelper.mDepartDissatisfiedRankingData.observe(this) {
            log("数据更新mDepartDissatisfiedRankingData: $it")
            val isWatchMore = mDissatisfiedDemandRankingBinding.wmvDissatisfiedDemand.isActivated
            val maxItemCount = 10
            val elementHeight =
                mDissatisfiedDemandRankingBinding.hbcDissatisfiedDemand.tag.toString()
                    .toInt().dp
            mDissatisfiedDemandRankingBinding.hbcDissatisfiedDemand.setHeight(if (isWatchMore) elementHeight * 2 else elementHeight)
            ChartHelper.setData(
                mDissatisfiedDemandRankingBinding.hbcDissatisfiedDemand,
                it,
                if (isWatchMore) maxItemCount * 2 else maxItemCount
            )

            ChartHelper.setData(
                mDissatisfiedDemandRankingBinding.hbcDissatisfiedDemand,
                it,
                if (isWatchMore) maxItemCount * 2 else maxItemCount
            )
        }
    }

    /**
     * Both score tables follow the same cycle: a tab change asks the helper for that period, the
     * helper publishes a list, the adapter receives it through `setMoreList`, and watch-more tells
     * the adapter through `load` whether to expand.
     */
    private fun initScoreRankingView() {
        //街道服务评价排名
        mRvStreetScoreRanking.adapter = mStreetScoreRankTableAdapter
        mStreetScoreRankingBinding.ttvScoreRanking.setOnCheckedChangeListener {
            mDataCockpitHelper.getStreetScoreRanking(it)
        }
        mStreetScoreRankingBinding.watchMoreView.setOnActiveListener {
            mStreetScoreRankTableAdapter.load(it)
        }
        mDataCockpitHelper.mStreetScoreListData.observe(this) {
            mStreetScoreRankTableAdapter.setMoreList(it)
        }

        //网格员服务评分排名
        mRvOrgScoreRanking.adapter = mOrgScoreRankTableAdapter
        mOrgScoreRankingBinding.ttvScoreRanking.setOnCheckedChangeListener {
            mDataCockpitHelper.getOrgScoreRanking(it)
        }
        mOrgScoreRankingBinding.watchMoreView.setOnActiveListener {
            mOrgScoreRankTableAdapter.load(it)
        }
        mDataCockpitHelper.mOrgScoreListData.observe(this) {
            mOrgScoreRankTableAdapter.setMoreList(it)
        }
    }

    /**
     * Sets up four demand-analysis sections: source (pie chart plus legend grid), type (bar
     * chart), hotspot (table) and trend (line chart).
     */
    private fun initDemandAnalysisView() {
        //需求来源
        ChartHelper.initPieChartSetting(mBinding.pieChartDemandSource)
        mRvDemandSource.adapter = mDemandSourceAdapter
        mRvDemandSource.layoutManager = GridLayoutManager(context, 2)
        mRvDemandSource.addItemDecoration(GridItemDecoration(2, 10.dp, false))
        // When expanded, every source slice is drawn. When collapsed, the count passed is 4; for
        // example, 7 sources give 7 slices expanded and 4 collapsed.
        mBinding.wmvDemandSource.setOnActiveListener {
            mDemandSourceAdapter.load(it)
            mDataCockpitHelper.mEventSourceListData.value?.let { list ->
                val dataList = list.map { v -> v.toChartDataBean() }
                ChartHelper.setData(
                    mBinding.pieChartDemandSource,
                    dataList,
                    if (it) dataList.size else 4
                )
            }
        }
        // On new data, the adapter gets the full list and the pie chart is filled with no count
        // argument.
        mDataCockpitHelper.mEventSourceListData.observe(this) {
            mDemandSourceAdapter.setAllList(it)
            ChartHelper.setData(
                mBinding.pieChartDemandSource,
                it.map { v -> v.toChartDataBean() })
        }
        mBinding.ttvDemandSource.setOnCheckedChangeListener {
            mDataCockpitHelper.getEventSource(it)
        }

        //需求类型分析
        var dateQueryBean = DateQueryBean(StatDateTypeEnum.MONTH)
        ChartHelper.initChartSetting(mBinding.hbcDemandType)
        mBinding.ttvDemandType.setOnCheckedChangeListener {
            dateQueryBean = it
            mDataCockpitHelper.getEventCategory(it)
        }
        mBinding.wmvDemandType.setOnActiveListener {
            val elementHeight = mBinding.hbcDemandType.tag.toString().toInt().dp
            mBinding.hbcDemandType.setHeight(if (it) elementHeight * 2 else elementHeight)

            mDataCockpitHelper.mEventTypeListData.value?.let { list ->
                ChartHelper.setData(mBinding.hbcDemandType, list, if (it) list.size else 10)
            }
        }
        mBinding.hbcDemandType
            .setOnChartValueSelectedListener {
                EventListActivity.start(requireContext()) {
                    statDateType = dateQueryBean.dateTypeEnum.code
                    setProperty(dateQueryBean.dateTypeEnum.key, dateQueryBean.param)
                    enableAction = false
                    // Assumes each entry's payload is a `ChartDataBean` of
                    // `EventCategoryCountBean`; any other payload throws.
                    eventCategory = (it.data as ChartDataBean<EventCategoryCountBean>).data.eventCategory
                    pageModuleType = Constants.PAGE_MODULE_REPORT_EVENT_CATEGORY
                    pageType = mPageType
                }
            }
        // Height and item count follow `wmvDemandType.isActivated`, so new data keeps whatever
        // expand state the user chose.
        mDataCockpitHelper.mEventTypeListData.observe(this) {
            val isWatchMore = mBinding.wmvDemandType.isActivated
            val maxItemCount = 10
            val elementHeight = mBinding.hbcDemandType.tag.toString().toInt().dp
            mBinding.hbcDemandType.setHeight(if (isWatchMore) elementHeight * 2 else elementHeight)
            mDataCockpitHelper.mEventTypeListData.value?.let { list ->
                ChartHelper.setData(
                    mBinding.hbcDemandType,
                    list,
                    if (isWatchMore) list.size else maxItemCount
                )
            }
            mDataCockpitHelper.mEventTypeListData.value?.let { list ->
                ChartHelper.setData(
                    mBinding.hbcDemandType,
                    list,
                    if (isWatchMore) list.size else maxItemCount
                )
            }
        }

        //需求热点分析
        mRvDemandHotspot.adapter = mDemandHotspotTableAdapter
        // The hotspot table gets the full list, and the watch-more toggle then chooses how much of
        // it the adapter shows.
        mDataCockpitHelper.mEventHotPointListData.observe(this) {
            mDemandHotspotTableAdapter.setAllList(it)
        }
        mBinding.wmvDemandHotspot.setOnActiveListener {
            mDemandHotspotTableAdapter.load(it)
        }

        //需求趋势分析
        ChartHelper.initLineChartSetting(mBinding.chartDemandTrend)
        // The trend line has no tab or watch-more control here; it is simply redrawn each time
        // data arrives.
        mDataCockpitHelper.mEventTrendListData.observe(this) {
            ChartHelper.setData(mBinding.chartDemandTrend, it)
        }
    }

    override fun setListener() {
        // The views registered through `click` are the ones `onWidgetsClick` checks by identity
        // below.
        click(
            mBinding.tvTodayCount,
            mBinding.tvMonthCount,
            mBinding.tvQuarterCount,
            mBinding.tvYearCount
        )

        //切换大屏/街道数据展现和上报数据展现
        click(
            mBinding.tvBtnChange,
            mBinding.llLeftData,
            mBinding.llRightGrid
        )

        click(mBinding.tvAlarmWatchMore, mBinding.tvAlarmWatchMoreDepart)
        click(mBinding.ivMessage, mBinding.ivMine)

        //刷新数据
        mRefreshRootView.setOnRefreshListener {
            resetTimeTabView()
            mRefreshRootView.isRefreshing = true
            mDataCockpitHelper.loadData {
                mRefreshRootView.isRefreshing = false
            }
        }
    }

    override fun onWidgetsClick(v: View) {
        // Branches compare view identity. A view registered for clicks but not matched here does
        // nothing.
        if (v == mBinding.ivMessage) {
            MessageCenterActivity.start(requireContext())
        } else if (v == mBinding.ivMine) {
            // Goes through the result launcher, so a RESULT_OK return reloads all data.
            mRefreshLauncher.launch(Intent(context, UserCenterActivity::class.java))
        } else if (v == mBinding.tvTodayCount || v == mBinding.tvMonthCount || v == mBinding.tvQuarterCount || v == mBinding.tvYearCount) {
            EventListActivity.start(requireContext()) {

                // Exactly one of these matches the tapped tile, which chooses the period filter
                // for the report event list.
                if (v == mBinding.tvTodayCount) statDateType = StatDateTypeEnum.DAY.code
                if (v == mBinding.tvMonthCount) statDateType = StatDateTypeEnum.MONTH.code
                if (v == mBinding.tvQuarterCount) statDateType = StatDateTypeEnum.QUARTER.code
                if (v == mBinding.tvYearCount) statDateType = StatDateTypeEnum.YEAR.code

                pageModuleType = Constants.PAGE_MODULE_REPORT
                pageType = mPageType
            }
        } else if (v == mBinding.llLeftData) {//点击入驻单位进入列表
            // Community users get the community list scoped to their grid business code; all other
            // identities get the organization list.
            if(CurrentUserHelper.identityType == Constants.IDENTITY_COMMUNITY)
                RCommunityListActivity.start(requireContext(), null,CurrentUserHelper.gridBusinessCode)
            else
                ROrganizationListActivity.start(requireContext(),CurrentUserHelper.gridBusinessCode)
        } else if (v == mBinding.llRightGrid) {
            startActivity(Intent(activity, PartyGridListActivity::class.java))
        } else if (v == mBinding.tvBtnChange) {
            // Flips the data scope, relabels the button, shows or hides the city-only views,
            // resets the tabs, then reloads. Example: the first tap sets `mShowCityData` to false,
            // hides the city views and calls `loadData(true)`.
            mShowCityData = !mShowCityData
            mBinding.tvBtnChange.text =
                if (mShowCityData) "切换为镇街数据" else "切换为市级数据"
            mCityDataViews.forEach {
                it.isVisible = mShowCityData
            }
            resetTimeTabView()
            mDataCockpitHelper.loadData(!mShowCityData)
        } else if (v == mBinding.tvAlarmWatchMore) {
            (mRvGridWarningRanking.adapter as? WatchMoreAction)?.load(mBinding.tvAlarmWatchMore.isActivated)
        } else if (v == mBinding.tvAlarmWatchMoreDepart) {
            (mRvDepartWarningRanking.adapter as? WatchMoreAction)?.load(mBinding.tvAlarmWatchMoreDepart.isActivated)
        }
    }

    /**
     * The warning-ranking adapters replace their contents from each new list.
     */
    private fun registerDataObserver() {
        mDataCockpitHelper.mGridWarningRankingData.observe(this) {
            log("数据更新mGridWarningRankingData: $it")
            mGridAlarmRankingAdapter.setRankingList(it)
        }
        //部门预警排名
        mDataCockpitHelper.mDepartWarningRankingData.observe(this) {
            log("数据更新mDepartWarningRankingData: $it")
            mDepartAlarmRankingAdapter.setRankingList(it)
        }
    }

    /*****
     * 初始化驾舱报表
     */
    private fun initCockpitReport() {
        // Clearing first stops a repeat call from collecting the same TextViews twice and giving
        // them duplicate handlers.
        mReportTextViews.clear()
        getReportTextViewFromChildren(mBinding.llContainer)
        mReportTextViews.forEach { tv ->
            tv.click {
                // The snapshot covers the button's parent group. The button and its sibling tagged
                // "watchMore" are hidden while the bitmap is taken, so neither appears in the
                // report, and both are shown again afterwards.
                val parentViewGroup = it.parent as ViewGroup
                val watchMoreView = parentViewGroup.findViewWithTag<View>("watchMore")
                it.isGone = true
                watchMoreView?.isGone = true
                mReportDialog.show(parentViewGroup.bitmap)
                it.isVisible = true
                watchMoreView?.isVisible = true
            }
        }
    }

    /**
     * Only tabs not already at index 0 are switched, so tabs on the default period receive no
     * `check` call.
     */
    private fun resetTimeTabView() {
        mTimeTabViewList.forEach {
            if (it.getCheckedIndex() != 0) it.check(0)
        }
    }

    /**
     * Walks the tree depth-first. A TextView tagged "report" is collected and not searched
     * further; any other ViewGroup is searched recursively.
     */
    private fun getReportTextViewFromChildren(viewGroup: ViewGroup) {
        for (child in viewGroup.children) {
            if (child is TextView && child.tag == "report") mReportTextViews.add(child)
            else if (child is ViewGroup) {
                getReportTextViewFromChildren(child)
            }
        }
    }

    /**
     * Called by `MainActivity` through `OnBadgeChangeListener`; shows or hides the message badge
     * dot.
     */
    override fun onBadgeChange(show: Boolean) {
        mBinding.vBadge.isVisible = show
    }
}
