/*
 * Supplies ViewPager2 pages for party assessment results. It creates one
 * PartyAssessmentListFragment for the DictItemBean at each position, and the page count follows
 * list.size.
 */
package com.fentaro.jxb.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.fentaro.jxb.entity.DictItemBean
import com.fentaro.jxb.fragment.PartyAssessmentListFragment

/**
 * 党组织建设考核结果适配器
 * */
class PartyAssessmentPagerAdapter(var list: List<DictItemBean>, fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = list.size

    override fun createFragment(position: Int): Fragment = PartyAssessmentListFragment.newInstance(list[position])
}
