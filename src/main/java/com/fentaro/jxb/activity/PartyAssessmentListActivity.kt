/*
 * Shows party assessment lists in scrollable tabs, with one tab and one pager page per
 * organisation type. The tabs and pages are built only when YunFanHelper.getPartyOrgTypeList
 * returns its list. That same list, mTypeList, feeds the pager adapter and the tab titles, so tab
 * positions line up with pages. The static start() opens the screen.
 */
package com.fentaro.jxb.activity

import android.content.Context
import android.content.Intent
import android.view.View
import com.fentaro.common.base.BaseActivity
import com.fentaro.jxb.R
import com.fentaro.jxb.adapter.PartyAssessmentPagerAdapter
import com.fentaro.jxb.databinding.ActivityTabVp2Binding
import com.fentaro.jxb.databinding.HeaderTabCommonBinding
import com.fentaro.jxb.entity.DictItemBean
import com.fentaro.jxb.util.YunFanHelper
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlin.jvm.JvmStatic

class PartyAssessmentListActivity : BaseActivity<ActivityTabVp2Binding>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(
                Intent(context, PartyAssessmentListActivity::class.java)
            )
        }
    }

    /**
     * The header view is looked up by id inside the layout, and the !! throws if the layout has no
     * cl_header_tab_common view.
     */
    private val mHeaderBinding by lazy { HeaderTabCommonBinding.bind(mBinding.root.findViewById(R.id.cl_header_tab_common)!!) }
    private var mTypeList: List<DictItemBean> = ArrayList()

    override fun initWidgets() {
        setTitleBarText("党建考核")
        mHeaderBinding.run {
            tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
            // Any tabs defined in the layout are removed, so TabLayoutMediator alone creates the
            // tabs from mTypeList.
            tabLayout.removeAllTabs()
            ivFilter.visibility = View.GONE
        }
        YunFanHelper.getPartyOrgTypeList {
            mTypeList = it.toMutableList()
            // The adapter and the tab titles read the same list, so page index N matches the title
            // mTypeList[N].text.
            mBinding.viewPager2.adapter = PartyAssessmentPagerAdapter(
                mTypeList, supportFragmentManager, lifecycle
            )
            //连接TabLayout和ViewPager
            TabLayoutMediator(mHeaderBinding.tabLayout, mBinding.viewPager2) { tab, position ->
                tab.text = mTypeList[position].text
            }.attach()
            // getTabAt(0) returns null when the type list is empty, and then no tab is selected.
            mHeaderBinding.tabLayout.getTabAt(0)?.select()
        }
    }

    /**
     * No views are registered for clicks on this screen, so both click hooks stay empty.
     */
    override fun setListener() {
    }

    override fun onWidgetsClick(v: View) {
    }
}
