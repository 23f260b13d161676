/*
 * Builds one WishListFragment page per DictItemBean in list for a ViewPager2, handing each page
 * its item's value.
 */
package com.fentaro.jxb.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.fentaro.jxb.entity.DictItemBean
import com.fentaro.jxb.fragment.WishListFragment

class WishPagerAdapter(var list:List<DictItemBean>,fragmentManager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount(): Int {
        return list.size
    }

    override fun createFragment(position: Int): Fragment {
        var value: String? = list[position].value
        // The ALL entry is passed on as null rather than its own value.
        if (value == DictItemBean.ALL.value) value=null
        return WishListFragment.newInstance(value)
    }
}
