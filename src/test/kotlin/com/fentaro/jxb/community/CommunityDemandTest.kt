/*
 * Tests the community demand list, create and detail screens against the stub server's community
 * store, comparing what is shown with the store's contents. The list's first tab shows the
 * signed-in user's demands. The second tab shows everyone's demands, paged and filterable through
 * a dialog. Create and detail screens are built from the intents the list started for result.
 * Their results are fed back through receiveResult to check how the list updates. Two further
 * cases check that a finished demand offers no cancel and that cancelling someone else's demand
 * outside one's area is refused.
 */
package com.fentaro.jxb.community

import android.app.Activity
import android.app.AlertDialog
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fentaro.common.view.CommonEditFormView
import com.fentaro.common.view.CommonSelectFormView
import com.fentaro.jxb.R
import com.fentaro.jxb.TestSupport.signIn
import com.fentaro.jxb.TestSupport.waitFor
import com.fentaro.jxb.activity.CommunityDemandCreateActivity
import com.fentaro.jxb.activity.CommunityDemandDetailActivity
import com.fentaro.jxb.activity.CommunityDemandListActivity
import com.fentaro.jxb.community.Screen.dialog
import com.fentaro.jxb.community.Screen.popupRoot
import com.fentaro.jxb.community.Screen.store
import com.fentaro.jxb.community.Screen.tap
import com.fentaro.jxb.community.Screen.tapRow
import com.fentaro.jxb.community.Screen.tapText
import com.fentaro.jxb.community.Screen.texts
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CommunityDemandTest {
    private val zhangWei = "1701000000000000003" // lacq, 柳岸社区

    /**
     * Returns the list once its first refresh has stopped, so the first page is already in the
     * adapter.
     */
    private fun openList(): CommunityDemandListActivity =
        Robolectric.buildActivity(CommunityDemandListActivity::class.java).setup().get().also { list ->
            assertTrue(waitFor { !list.requireViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing })
        }

    @Test
    fun listShowsMineThenAllPagedAndFiltered() {
        signIn("lacq")
        val list = openList()
        // rows is the adapter's live list, so later waits see it refill after each tab change or
        // filter.
        val rows = list.mAdapter.data
        // The first tab holds every stored demand of this user and no others.
        assertEquals(store.demands.count { it.userId == zhangWei }, rows.size)
        assertTrue(rows.all { it.userId == zhangWei })

        list.requireViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        // The all tab's first page holds 10 rows, including other users' demands.
        assertTrue(waitFor { rows.size == 10 && rows.any { it.userId != zhangWei } })
        val rv = list.requireViewById<RecyclerView>(R.id.recycler_view)
        rv.scrollToPosition(rows.size) // the load-more row asks for page 2
        // settle inside the wait runs the looper so the page-2 reply is delivered; the wait ends
        // once every stored demand is listed.
        assertTrue(waitFor { Screen.settle(); rows.size == store.demands.size })

        tap(list.requireViewById(R.id.iv_filter))
        val filter = dialog().window!!.decorView
        tapText(filter, "环境整治")
        // Typing 桂园 and sending the search action narrows the community options, so 桂园社区 can be
        // found below.
        filter.requireViewById<EditText>(R.id.et_search).apply { setText("桂园") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        tapText(filter, "桂园社区")
        tap(filter.requireViewById(R.id.tv_btn_confirm))
        // 环境整治 and 桂园社区 were chosen, so the expected ids are the store's demands with category "3"
        // and community A01A01A02, in store order.
        val expected = store.demands.filter { it.category == "3" && it.community == "A01A01A02" }.map { it.id }
        // The ids must match in order as well as in content.
        assertTrue(waitFor { rows.map { it.id } == expected })
        assertTrue(texts(rv).containsAll(listOf("背街小巷卫生整治", "#环境整治", "桂园社区")))
    }

    @Test
    fun createdDemandAppearsInMyList() {
        signIn("lacq")
        val list = openList()
        // The title bar's right button opens the create screen for result.
        tap(list.requireViewById(R.id.title_bar_right))
        val request = shadowOf(list).nextStartedActivityForResult.intent
        val create = Robolectric.buildActivity(CommunityDemandCreateActivity::class.java, request).setup().get()
        val confirm = create.requireViewById<View>(R.id.tv_btn_confirm)
        tap(confirm)
        // With an empty form, the community is the first field checked.
        assertEquals("请先选择社区", ShadowToast.getTextOfLatestToast())

        tap(create.requireViewById(R.id.csfv_community))
        tapText(popupRoot(), "柳岸社区") // 东湖街道 is picked first, its communities beside it
        tap(popupRoot().requireViewById(R.id.tv_confirm))
        assertEquals("柳岸社区", create.requireViewById<CommonSelectFormView>(R.id.csfv_community).value)
        // Each time picker is confirmed with its preset value, so both times get filled.
        for (id in listOf(R.id.tv_time_start, R.id.tv_time_end)) {
            tap(create.requireViewById(id))
            tap(dialog().requireViewById(R.id.tv_confirm))
        }
        tap(confirm)
        // With community and times set, the title is the next field checked.
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast())

        create.requireViewById<CommonEditFormView>(R.id.cefv_title).value = "楼顶晾晒区清理"
        create.requireViewById<CommonEditFormView>(R.id.cefv_content).value = "清理2幢楼顶废弃花盆。"
        create.requireViewById<CommonEditFormView>(R.id.cefv_person_count).value = "3"
        tap(create.requireViewById(R.id.csfv_type))
        tapText(dialog().window!!.decorView, "关爱帮扶")
        tap(confirm)
        assertTrue(waitFor { create.isFinishing })
        val stored = store.demands.single { it.title == "楼顶晾晒区清理" }
        // The stored demand belongs to this user; its street A01A01 is recorded from the picked
        // community, 关爱帮扶 is stored as category "4" and the person count as "3".
        assertEquals(listOf(zhangWei, "A01A01", "4", "3"), listOf(stored.userId, stored.street, stored.category, stored.numberRecruits))

        // Passing the create screen's result code back makes the list reload, with the new demand
        // at the top.
        shadowOf(list).receiveResult(request, shadowOf(create).resultCode, null)
        assertTrue(waitFor { list.mAdapter.data.firstOrNull()?.id == stored.id })
        assertTrue(texts(list.requireViewById(R.id.recycler_view)).containsAll(listOf("楼顶晾晒区清理", "东湖街道", "#关爱帮扶")))
    }

    @Test
    fun detailShowsClaimsAndFeedbackAndCancelRemovesRow() {
        signIn("lacq")
        val list = openList()
        // The row position is looked up by id, so the test does not depend on list order.
        tapRow(list.requireViewById(R.id.recycler_view), list.mAdapter.data.indexOfFirst { it.id == "cd-01" })
        val request = shadowOf(list).nextStartedActivityForResult.intent
        val detail = Robolectric.buildActivity(CommunityDemandDetailActivity::class.java, request).setup().get()
        // Runs the looper so the detail's reply is shown before its texts are read.
        Screen.settle()
        val rv = detail.requireViewById<RecyclerView>(R.id.rv_list)
        assertTrue(texts(detail.window.decorView).containsAll(listOf("清理楼道堆积杂物", "已认领", "东湖街道", "刘洋", "吴海", "13900000011")))
        // The detail's second tab lists the feedback.
        detail.requireViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        Screen.settle()
        assertTrue(texts(rv).contains("已清理3幢1至4单元楼道，共清运杂物两车。"))

        tap(detail.requireViewById(R.id.tv_cancel))
        // Cancelling asks for confirmation; the positive button sends the request.
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE))
        assertTrue(waitFor { detail.isFinishing })
        assertEquals("需求取消成功", ShadowToast.getTextOfLatestToast())
        assertFalse(store.demands.any { it.id == "cd-01" })
        // The detail's result intent lets the list drop the row; it is gone straight after
        // receiveResult, with no wait.
        shadowOf(list).receiveResult(request, Activity.RESULT_OK, shadowOf(detail).resultIntent)
        assertFalse(list.mAdapter.data.any { it.id == "cd-01" })
    }

    @Test
    fun doneDemandHasNoCancelAndOthersCannotCancelOutsideTheirArea() {
        signIn("zhoumin") // 钟楼社区
        val list = openList()
        list.requireViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        assertTrue(waitFor { list.mAdapter.data.any { it.id == "cd-03" } })
        val rv = list.requireViewById<RecyclerView>(R.id.recycler_view)
        tapRow(rv, list.mAdapter.data.indexOfFirst { it.id == "cd-03" }) // 已完成
        val done = Robolectric.buildActivity(CommunityDemandDetailActivity::class.java,
            shadowOf(list).nextStartedActivityForResult.intent).setup().get()
        // A finished demand hides the cancel button entirely.
        assertEquals(View.GONE, done.requireViewById<View>(R.id.tv_cancel).visibility)

        tapRow(rv, list.mAdapter.data.indexOfFirst { it.id == "cd-04" }) // 桂园社区, by 李晓梅
        val other = Robolectric.buildActivity(CommunityDemandDetailActivity::class.java,
            shadowOf(list).nextStartedActivityForResult.intent).setup().get()
        tap(other.requireViewById(R.id.tv_cancel))
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE))
        // The server refuses the cancel, and the refusal toast arrives asynchronously; the detail
        // stays open and the demand stays in the store.
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "无权取消该需求" })
        assertFalse(other.isFinishing)
        assertTrue(store.demands.any { it.id == "cd-04" })
    }
}
