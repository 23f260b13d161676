/*
 * Shows a paged list of double-report scores for one year and quarter, chosen through a
 * YearQuarterSelectorDialog for which this activity is the listener. Until the user picks, both
 * the header text and the request use the dialog's default selected year and quarter. After a
 * pick, onItemSelect stores the choice, updates the header and calls onRefresh, which rebuilds the
 * query from mYearQuarterBean.
 */
package com.fentaro.jxb.activity

import android.view.LayoutInflater
import com.fentaro.common.adapter.LoadMoreAdapter
import com.fentaro.common.base.BasePageListActivity
import com.fentaro.common.bean.BaseResponsePageEntity
import com.fentaro.common.http.Http
import com.fentaro.common.http.UrlManager
import com.fentaro.common.utils.log
import com.fentaro.common.view.YearQuarterBean
import com.fentaro.common.view.YearQuarterSelectorDialog
import com.fentaro.jxb.R
import com.fentaro.jxb.adapter.DoubleScoreAdapter
import com.fentaro.jxb.databinding.HeaderDoubleScoreBinding
import com.fentaro.jxb.entity.DoubleScoreBean
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * 双报到积分列表页面
 */
class DoubleScoreListActivity : BasePageListActivity<DoubleScoreBean>(),
    YearQuarterSelectorDialog.OnYearQuarterSelectListener {

    /**
     * 当前选中的年份和季度
     */
    private var mYearQuarterBean: YearQuarterBean? = null

    private val mHeaderBinding by lazy { HeaderDoubleScoreBinding.inflate(LayoutInflater.from(this), mRefreshHeader, false) }

    /**
     * 年份季度选择dialog
     */
    private val mSelectorDialog: YearQuarterSelectorDialog by lazy {
        // Passing this as the listener sends each pick to onItemSelect.
        YearQuarterSelectorDialog(this, this)
    }

    override fun initWidgets() {
        super.initWidgets()

        setTitleBarText("双报到积分")
        setContentLeftRightPadding(resources.getDimensionPixelSize(R.dimen.padding_default))

        setRefreshHeader(mHeaderBinding.root)
        // Reading the dialog here creates it, so the header shows the dialog's default year and
        // quarter text before any pick.
        mHeaderBinding.tvTime.text = mSelectorDialog.mSelectedYear.text + mSelectorDialog.mSelectedQuarter.text
    }

    override fun setListener() {
        super.setListener()

        // 年份季度选择
        mHeaderBinding.tvTime.setOnClickListener { mSelectorDialog.show() }
    }

    override fun createAdapter(): LoadMoreAdapter<DoubleScoreBean> {
        return DoubleScoreAdapter()
    }

    override fun buildHttpRequestParams(http: Http) {
        http.url = UrlManager.LIST_DOUBLE_SCORE
        // Every page asks for 20 items: pageNo counts pages of pageSize, so a smaller size after
        // page 1 would ask for rows page 1 already showed.
        mPageSize = 20
        val map = HashMap<String, Any>()
        // With no pick yet, mYearQuarterBean is null and the dialog's default keys are sent. After
        // onItemSelect, the chosen bean's year and quarter are sent instead.
        map["year"] = mYearQuarterBean?.year ?: mSelectorDialog.mSelectedYear.key   // 年
        map["quarter"] = mYearQuarterBean?.quarter ?: mSelectorDialog.mSelectedQuarter.key   // 季度
        http.querys = map
    }

    override fun getResponseListEntityType(): Type = object : TypeToken<BaseResponsePageEntity<DoubleScoreBean>>() {}.type

    override fun onItemSelect(item: YearQuarterBean) {
        log("onItemSelect: $item")
        // Stored before onRefresh so that buildHttpRequestParams reads the new year and quarter.
        mYearQuarterBean = item
        mHeaderBinding.tvTime.text = item.text
        onRefresh()
    }

}
