/*
 * Shows first-secretary records in a pager with one tab per type. The type list is fetched
 * asynchronously, and the callback then builds the adapter, labels the tabs from the same list and
 * selects the first tab. Unlike the event list, there is no prepended "all" entry and the filter
 * icon is hidden for good.
 */
package com.fentaro.jxb.activity

import android.content.Context
import android.content.Intent
import android.view.View
import com.fentaro.common.base.BaseActivity
import com.fentaro.jxb.R
import com.fentaro.jxb.adapter.FirstSecretaryPagerAdapter
import com.fentaro.jxb.databinding.ActivityTabVp2Binding
import com.fentaro.jxb.databinding.HeaderTabCommonBinding
import com.fentaro.jxb.entity.DictItemBean
import com.fentaro.jxb.util.YunFanHelper
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class FirstSecretaryListActivity : BaseActivity<ActivityTabVp2Binding>() {

    private val mHeaderBinding by lazy { HeaderTabCommonBinding.bind(mBinding.root.findViewById(R.id.cl_header_tab_common)!!) }

    /**
     * Holds the fetched types; tab labels are looked up here by pager position.
     */
    private var mTypeList = mutableListOf<DictItemBean>()

    override fun setListener() {
    }

    override fun initWidgets() {
        setTitleBarText("第一书记")
        mHeaderBinding.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        mHeaderBinding.tabLayout.removeAllTabs()
        // No click listener is set on the filter icon here, so it stays hidden.
        mHeaderBinding.ivFilter.visibility = View.GONE
        YunFanHelper.getFirstSecretaryTypeList {
            mTypeList = it.toMutableList()
            mBinding.viewPager2.adapter =
                FirstSecretaryPagerAdapter(mTypeList, supportFragmentManager, lifecycle)
            TabLayoutMediator(
                mHeaderBinding.tabLayout,
                mBinding.viewPager2,
                TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                    tab.text = mTypeList[position].text
                }).attach()
            // With an empty type list there is no tab 0, getTabAt returns null and nothing is
            // selected.
            mHeaderBinding.tabLayout.getTabAt(0)?.select()
        }
    }

    override fun onWidgetsClick(v: View) {
    }

    companion object {

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, FirstSecretaryListActivity::class.java))
        }
    }
}
