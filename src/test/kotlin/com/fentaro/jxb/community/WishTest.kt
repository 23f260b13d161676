/*
 * Tests the wish list's four state tabs and the wish detail flow, where agreeing turns a pending
 * wish into a demand and ignoring closes it. openTab builds the list, waits for the tabs, selects
 * one by title and waits for that page's fragment to show rows. Agreeing goes through
 * WishAgreeActivity, started for result from the detail. The agree screen checks its fields in
 * order, start time first and then the title. Results are checked in the stub store: the wish's
 * state and the demand linked to it by demandId.
 */
package com.fentaro.jxb.community

import android.app.Activity
import android.app.AlertDialog
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fentaro.common.view.CommonEditFormView
import com.fentaro.common.view.CommonRowView2
import com.fentaro.jxb.R
import com.fentaro.jxb.TestSupport.signIn
import com.fentaro.jxb.TestSupport.waitFor
import com.fentaro.jxb.activity.WishAgreeActivity
import com.fentaro.jxb.activity.WishDetailActivity
import com.fentaro.jxb.activity.WishListActivity
import com.fentaro.jxb.community.Screen.dialog
import com.fentaro.jxb.community.Screen.settle
import com.fentaro.jxb.community.Screen.store
import com.fentaro.jxb.community.Screen.tap
import com.fentaro.jxb.community.Screen.tapRow
import com.fentaro.jxb.community.Screen.texts
import com.fentaro.jxb.fragment.WishListFragment
import com.fentaro.jxb.util.Constants
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WishTest {

    /** Opens 微心愿 on the tab [title] and returns that tab's list once it has loaded. */
    private fun openTab(title: String): Pair<WishListActivity, WishListFragment> {
        val activity = Robolectric.buildActivity(WishListActivity::class.java).setup().get()
        val tabs = activity.requireViewById<TabLayout>(R.id.tab_layout)
        // The tabs are awaited rather than read at once, and all four must be present before one
        // is chosen.
        assertTrue(waitFor { tabs.tabCount == 4 })
        // single fails the test if no tab, or more than one, has this title.
        val tab = (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.single { it.text == title }
        tab.select()
        lateinit var shown: WishListFragment
        // shown is assigned inside the wait; once the wait ends true it holds the resumed page
        // that has rows.
        assertTrue(waitFor {
            settle()
            // ViewPager2 tags its pages "f" plus the item id, which by default is the position;
            // only the resumed page is the one on screen.
            val f = activity.supportFragmentManager.fragments.filterIsInstance<WishListFragment>()
                .firstOrNull { it.isResumed && it.tag == "f" + tab.position.toLong() }
            f != null && f.mAdapter.data.isNotEmpty().also { shown = f }
        })
        return activity to shown
    }

    /**
     * Reads the value text of the status row, which the detail updates after agree or ignore.
     */
    private fun status(detail: WishDetailActivity) = detail.requireViewById<CommonRowView2>(R.id.crv_status).mBinding.tvValue.text.toString()

    @Test
    fun tabsListWishesByState() {
        signIn("lacq")
        val (_, all) = openTab("全部")
        // The all tab lists every stored wish.
        assertEquals(store.wishes.size, all.mAdapter.data.size)
        val (_, pending) = openTab("待审核")
        // The pending tab lists the state "0" wishes, newest report time first.
        assertEquals(store.wishes.filter { it.state == "0" }.sortedByDescending { it.reportTime }.map { it.id }, pending.mAdapter.data.map { it.id })
        // Each row shows the requester with a prefix and its state label.
        assertTrue(texts(pending.requireView()).containsAll(listOf("需求人：" + pending.mAdapter.data[0].userName, "待审核")))
    }

    @Test
    fun agreeTurnsWishIntoDemandAndIgnoreClosesIt() {
        signIn("lacq")
        val (list, pending) = openTab("待审核")
        val rv = pending.requireView().requireViewById<RecyclerView>(R.id.recycler_view)
        tapRow(rv, pending.mAdapter.data.indexOfFirst { it.id == "w-01" })
        val detail = Robolectric.buildActivity(WishDetailActivity::class.java, shadowOf(list).nextStartedActivityForResult.intent).setup().get()
        assertTrue(texts(detail.window.decorView).containsAll(listOf("周桂兰", "家里水龙头漏水，希望有人帮忙修理。")))

        // Agree opens WishAgreeActivity for result from the detail.
        tap(detail.requireViewById(R.id.tv_btn_agree))
        val request = shadowOf(detail).nextStartedActivityForResult.intent
        val agree = Robolectric.buildActivity(WishAgreeActivity::class.java, request).setup().get()
        val confirm = agree.requireViewById<View>(R.id.tv_btn_confirm)
        tap(confirm)
        assertEquals("请选择开始时间", ShadowToast.getTextOfLatestToast())
        for (id in listOf(R.id.tv_time_start, R.id.tv_time_end)) {
            tap(agree.requireViewById(id))
            // Each time picker is confirmed with its preset value.
            tap(dialog().requireViewById(R.id.tv_confirm))
        }
        tap(confirm)
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast())
        agree.requireViewById<CommonEditFormView>(R.id.cefv_title).value = "上门修理水龙头"
        agree.requireViewById<CommonEditFormView>(R.id.cefv_person_count).value = "1"
        tap(confirm)
        assertTrue(waitFor { agree.isFinishing })
        val wish = store.wishes.single { it.id == "w-01" }
        // An agreed wish moves to state "1" and is linked to the new demand through demandId.
        assertEquals("1", wish.state)
        val demand = store.demands.single { it.id == wish.demandId }
        // The created demand has the typed title, category "12" and community A01A01A01.
        assertEquals(listOf("上门修理水龙头", "12", "A01A01A01"), listOf(demand.title, demand.category, demand.community))
        // Sending RESULT_OK back marks the wish as passed and hides the action buttons straight
        // away.
        shadowOf(detail).receiveResult(request, Activity.RESULT_OK, null)
        assertEquals("已通过", status(detail))
        assertEquals(View.GONE, detail.requireViewById<View>(R.id.cl_button_container).visibility)

        // rv is still the pending tab's list from openTab, so w-02 is found there.
        tapRow(rv, pending.mAdapter.data.indexOfFirst { it.id == "w-02" })
        val other = Robolectric.buildActivity(WishDetailActivity::class.java, shadowOf(list).nextStartedActivityForResult.intent).setup().get()
        tap(other.requireViewById(R.id.tv_btn_ignore))
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE))
        // Ignoring is confirmed in an alert and the status changes only after the reply, so it is
        // awaited; the wish is then stored with state "2".
        assertTrue(waitFor { status(other) == "已忽略" })
        assertEquals(View.GONE, other.requireViewById<View>(R.id.cl_button_container).visibility)
        assertEquals("2", store.wishes.single { it.id == "w-02" }.state)
    }
}
