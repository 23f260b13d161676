/*
 * Supplies ViewPager2 pages for the message screen, one page per MessageTypeEnum entry in list, in
 * list order, with the page count taken from list.size.
 */
package com.fentaro.jxb.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.fentaro.jxb.entity.MessageTypeEnum
import com.fentaro.jxb.fragment.MessageEventFragment
import com.fentaro.jxb.fragment.MessageNewsFragment
import com.fentaro.jxb.fragment.MessageReminderFragment

/**
 * 消息页面FragmentStateAdapter数据适配器
 * */
class MessageFragmentPagerAdapter(
    var list: List<MessageTypeEnum>,
    fragmentManager: FragmentManager, lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = list.size

    /**
     * Each call builds a new fragment for the enum at that position. Because the when is an
     * exhaustive expression over NEWS, MESSAGE and EVENT, adding a constant to the enum requires a
     * new branch here.
     */
    override fun createFragment(position: Int): Fragment {

        return when (list[position]) {
            MessageTypeEnum.NEWS -> MessageNewsFragment.newInstance()
            MessageTypeEnum.MESSAGE -> MessageReminderFragment.newInstance()
            MessageTypeEnum.EVENT -> MessageEventFragment.newInstance()
        }
    }
}
