/*
 * Lists events in a swipeable pager with one tab per event type, with an "all" tab first. An
 * optional EventQueryBean comes in through the intent and is passed to the pager adapter. The type
 * list loads asynchronously, and only then are the adapter, the tab labels and the initial tab set
 * up. The header's filter icon forwards clicks to the fragment of the visible page.
 */
package com.fentaro.jxb.activity

import android.content.Context
import android.content.Intent
import android.view.View
import com.fentaro.common.base.BaseActivity
import com.fentaro.common.utils.addOnTabSelectedListener
import com.fentaro.common.utils.findCurrentFragment
import com.fentaro.jxb.R
import com.fentaro.jxb.adapter.EventFragmentPagerAdapter
import com.fentaro.jxb.databinding.ActivityEventListBinding
import com.fentaro.jxb.databinding.HeaderTabCommonBinding
import com.fentaro.jxb.entity.DictItemBean
import com.fentaro.jxb.entity.EventQueryBean
import com.fentaro.jxb.fragment.EventListFragment
import com.fentaro.jxb.util.BaseApiHelper
import com.fentaro.jxb.util.Constants
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class EventListActivity : BaseActivity<ActivityEventListBinding>() {

    private val mHeaderBinding by lazy { HeaderTabCommonBinding.bind(mBinding.root.findViewById(R.id.cl_header_tab_common)!!) }

    /**
     * Falls back to an empty query when the activity was started without one, as the no-query
     * start does.
     */
    private val mEventQueryBean by lazy {
        intent.getSerializableExtra(Constants.KEY_DATA) as EventQueryBean?
            ?: EventQueryBean()
    }

    /**
     * Replaced when the types arrive; tab labels read it by pager position, so it must stay the
     * same list the adapter was given.
     */
    private var mTypeList = mutableListOf<DictItemBean>()

    override fun setListener() {
        mHeaderBinding.ivFilter.setOnClickListener {
            // Only the visible page's fragment gets the dialog; if no fragment is found, the click
            // does nothing.
            mBinding.viewPager2.findCurrentFragment(supportFragmentManager)?.let {
                (it as EventListFragment).showFilterDialog()
            }
        }
    }

    override fun initWidgets() {
        setTitleBarText("事件列表")
        mHeaderBinding.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        mHeaderBinding.tabLayout.removeAllTabs()
        // The filter is hidden on the first ("all") tab
        mHeaderBinding.tabLayout.addOnTabSelectedListener {
            mHeaderBinding.ivFilter.visibility =
                if (it.position == 0) View.GONE else View.VISIBLE
        }
        BaseApiHelper.getEventTypeList {
            mTypeList = it.toMutableList()
            // Putting ALL at index 0 makes position 0 the unfiltered tab that the listener above
            // treats specially.
            mTypeList.add(0, DictItemBean.ALL)
            mBinding.viewPager2.adapter =
                EventFragmentPagerAdapter(
                    mEventQueryBean,
                    mTypeList, supportFragmentManager, lifecycle
                )
            TabLayoutMediator(
                mHeaderBinding.tabLayout,
                mBinding.viewPager2,
                TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                    tab.text = mTypeList[position].text
                }).attach()
            // If eventType matches the third entry, index 2 is selected; with no match
            // indexOfFirst gives -1, getTabAt returns null and no tab is selected here.
            val initPosition =
                mTypeList.indexOfFirst { t -> t.value == mEventQueryBean.eventType }
            mHeaderBinding.tabLayout.getTabAt(initPosition)?.select()
        }
    }

    override fun onWidgetsClick(v: View) {
    }

    companion object {

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, EventListActivity::class.java))
        }

        @JvmStatic
        fun start(context: Context, query: EventQueryBean.() -> Unit) {
            val eventQueryBean = EventQueryBean().apply { query.invoke(this) }
            context.startActivity(
                Intent(context, EventListActivity::class.java).putExtra(
                    Constants.KEY_DATA,
                    eventQueryBean
                )
            )
        }
    }
}
