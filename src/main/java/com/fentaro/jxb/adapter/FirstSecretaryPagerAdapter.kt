/*
 * Supplies a ViewPager2 with one FirstSecretaryListFragment per dictionary item, handing each
 * fragment its own item. The page count follows list.size whenever it is queried.
 */
package com.fentaro.jxb.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.fentaro.jxb.entity.DictItemBean
import com.fentaro.jxb.fragment.FirstSecretaryListFragment

class FirstSecretaryPagerAdapter(
    var list: List<DictItemBean>,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int {
        return list.size
    }

    override fun createFragment(position: Int): Fragment {
        return FirstSecretaryListFragment.newInstance(list[position])
    }

}
