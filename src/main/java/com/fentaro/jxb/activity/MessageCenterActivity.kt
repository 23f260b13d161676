/*
 * Shows the message centre as a fixed row of tabs over a ViewPager2, with one page per
 * MessageTypeEnum constant in declaration order. The same tab list feeds
 * MessageFragmentPagerAdapter, which builds the pages, and TabLayoutMediator, which names each
 * tab. Tabs and pages therefore stay aligned by index.
 */
package com.fentaro.jxb.activity

import android.content.Context
import android.content.Intent
import android.view.View

import com.fentaro.common.base.BaseActivity
import com.fentaro.common.utils.addOnTabSelectedListener
import com.fentaro.jxb.R
import com.fentaro.jxb.adapter.MessageFragmentPagerAdapter
import com.fentaro.jxb.databinding.ActivityMessageCenterBinding
import com.fentaro.jxb.databinding.HeaderTabCommonBinding
import com.fentaro.jxb.entity.MessageTypeEnum
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * @describe 我的消息中心界面
 */
class MessageCenterActivity : BaseActivity<ActivityMessageCenterBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, MessageCenterActivity::class.java))
        }
    }

    private val mTabList by lazy {
        MessageTypeEnum.values().toList()
    }

    private val mHeaderBinding by lazy {
        // The !! makes the first access throw if the layout lacks the included header view. The
        // filter icon is hidden once, when the binding is first built.
        HeaderTabCommonBinding.bind(mBinding.root.findViewById(R.id.cl_header_tab_common)!!).apply {
            ivFilter.visibility = View.GONE
        }
    }

    override fun initWidgets() {
        setTitleBarText("我的消息")

        //tabLayout初始化--------------TabLayout绑定ViewPager2------------------------------------------->
        mHeaderBinding.tabLayout.tabMode = TabLayout.MODE_FIXED
        //防止布局混乱，避免重复创建
        mHeaderBinding.tabLayout.removeAllTabs()
        mHeaderBinding.tabLayout.addOnTabSelectedListener {
            //监听tab的选中与未选中

        }

        mBinding.run {
            viewPager2.run {
                // Because mTabList also supplies the tab titles below, pager position 2 always
                // gets the title of the third enum constant. An empty list leaves getTabAt(0)
                // null, so nothing is selected.
                adapter = MessageFragmentPagerAdapter(
                    mTabList,
                    supportFragmentManager,
                    lifecycle
                )
            }

            //关联viewPager和tabLayout
            TabLayoutMediator(
                mHeaderBinding.tabLayout,
                viewPager2
            ) { tab, position ->
                tab.text = mTabList[position].messageTypeName
            }.attach()
            //默认选中第一页
            mHeaderBinding.tabLayout.getTabAt(0)?.select()
        }
    }


    override fun setListener() {
    }

    override fun onWidgetsClick(v: View) {
    }
}
