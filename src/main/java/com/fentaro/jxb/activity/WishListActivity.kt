/*
 * Builds a tabbed wish list whose tabs come from the "wish_state" dictionary fetched at start-up.
 * Until the fetch returns, the header tabs are cleared and the filter icon is hidden. The callback
 * fills mTypeList, gives that same list to WishPagerAdapter and titles each tab from it, so a
 * pager position is also an index into mTypeList.
 */
package com.fentaro.jxb.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.view.isGone
import com.fentaro.common.base.BaseActivity
import com.fentaro.jxb.R
import com.fentaro.jxb.adapter.WishPagerAdapter
import com.fentaro.jxb.databinding.ActivityTabVp2Binding
import com.fentaro.jxb.databinding.HeaderTabCommonBinding
import com.fentaro.jxb.entity.DictItemBean
import com.fentaro.jxb.util.BaseApiHelper
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class WishListActivity : BaseActivity<ActivityTabVp2Binding>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, WishListActivity::class.java))
        }
    }

    /**
     * The header is bound to a view nested in the main layout. The !! throws if that layout has no
     * cl_header_tab_common.
     */
    private val mHeaderBinding by lazy { HeaderTabCommonBinding.bind(mBinding.root.findViewById(R.id.cl_header_tab_common)!!) }

    private val mTypeList = mutableListOf<DictItemBean>()

    override fun initWidgets() {
        setTitleBarText("微心愿")
        mHeaderBinding.tabLayout.tabMode = TabLayout.MODE_FIXED
        mHeaderBinding.tabLayout.removeAllTabs()
        mHeaderBinding.ivFilter.isGone = true
        BaseApiHelper.getDictItemList("wish_state") {
            // ALL is put first, so tab 0 is the unfiltered list. With two dictionary items there
            // are three tabs.
            mTypeList.add(DictItemBean.ALL)
            mTypeList.addAll(it)
            mBinding.viewPager2.adapter = WishPagerAdapter(mTypeList, supportFragmentManager, lifecycle)
            // Attached after the adapter is set, so the mediator can build one tab per page,
            // titled by the same index.
            TabLayoutMediator(mHeaderBinding.tabLayout, mBinding.viewPager2) { tab, position ->
                tab.text = mTypeList[position].text
            }.attach()
            // Explicitly selects the ALL tab.
            mHeaderBinding.tabLayout.getTabAt(0)?.select()
        }
    }

    override fun setListener() {
    }

    override fun onWidgetsClick(v: View) {
    }
}
