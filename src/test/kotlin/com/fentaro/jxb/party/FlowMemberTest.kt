/*
 * Drives the flowing-member list as an admin. It waits for all rows to load, then uses the second
 * tab to narrow the list to rows whose state is "1". A street and a category chosen in the filter
 * dialog leave a single row. Tapping that row opens the detail screen, built from the intent the
 * list started. Expected counts are read from the server's store, so the checks follow its data
 * rather than fixed numbers.
 */
package com.fentaro.jxb.party

import androidx.recyclerview.widget.RecyclerView
import com.fentaro.jxb.R
import com.fentaro.jxb.TestSupport.server
import com.fentaro.jxb.TestSupport.signIn
import com.fentaro.jxb.TestSupport.waitFor
import com.fentaro.jxb.activity.FlowMemberDetailActivity
import com.fentaro.jxb.activity.FlowMemberListActivity
import com.fentaro.jxb.community.Screen.dialog
import com.fentaro.jxb.community.Screen.tap
import com.fentaro.jxb.community.Screen.tapRow
import com.fentaro.jxb.community.Screen.tapText
import com.fentaro.jxb.community.Screen.texts
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.PartyRoutes

@RunWith(RobolectricTestRunner::class)
class FlowMemberTest {
    /**
     * A getter, so each read fetches the store's current list instead of one taken when the test
     * class was built.
     */
    private val members get() = PartyRoutes.store(server).flowMembers

    @Test
    fun appliedMembersOfAStreetAndCategoryThenDetail() {
        signIn("admin")
        val list = Robolectric.buildActivity(FlowMemberListActivity::class.java).setup().get()
        // Read once; every wait below polls this same list object.
        val rows = list.mAdapter.data
        assertTrue(waitFor { rows.size == members.size })
        list.requireViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select() // 申请报到
        assertTrue(waitFor { rows.size == members.count { it.state == "1" } && rows.all { it.state == "1" } })

        tap(list.requireViewById(R.id.iv_filter))
        val filter = dialog().window!!.decorView
        tapText(filter, "东湖街道")
        tapText(filter, "外出务工")
        tap(filter.requireViewById(R.id.tv_btn_confirm))
        // Both filter choices apply together, and only the one member matching the street and the
        // category stays.
        assertTrue(waitFor { rows.map { it.id } == listOf("fm-01") })
        val rv = list.requireViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(texts(rv).containsAll(listOf("高明", "性别：男", "流动人员类别：外出务工", "现居住镇街：东湖街道", "申请报到")))

        tapRow(rv, 0)
        // Robolectric only records the intent that tapRow caused, so the detail activity is built
        // here from that intent.
        val detail = Robolectric.buildActivity(FlowMemberDetailActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        assertTrue(texts(detail.window.decorView).containsAll(listOf("人员详情", "外出务工", "高明", "1986-05-12", "13705320101",
            "柳岸社区", "深圳华成电子有限公司", "是", "广东省深圳市南山区粤海街道")))
    }
}
