/*
 * Creates one EventListFragment page per dictionary item for a ViewPager2. Before each page is
 * built, the item's value is written into the single shared queryParam as eventType, so that
 * object always holds the type of the page created most recently.
 */
package com.fentaro.jxb.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.fentaro.jxb.entity.DictItemBean
import com.fentaro.jxb.entity.EventQueryBean
import com.fentaro.jxb.fragment.EventListFragment

class EventFragmentPagerAdapter(
    var queryParam: EventQueryBean,
    var list: List<DictItemBean>,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int {
        return list.size
    }

    override fun createFragment(position: Int): Fragment {
        queryParam.eventType = list[position].value
        return EventListFragment.newInstance(queryParam)
    }

}
