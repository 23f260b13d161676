/*
 * Covers the red-partner list and detail screens. The first test signs in as admin and checks the
 * enterprise tab's order. It narrows that tab with the filter dialog to one partner, opens its
 * detail and confirms a pending response, then sees both the stored response and the shown row
 * change. The second test opens a detail directly by id as a user of another area and finds that
 * the only response cannot be confirmed.
 */
package com.fentaro.jxb.party

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.fentaro.jxb.R
import com.fentaro.jxb.TestSupport.server
import com.fentaro.jxb.TestSupport.signIn
import com.fentaro.jxb.TestSupport.waitFor
import com.fentaro.jxb.activity.RedPartnerDetailActivity
import com.fentaro.jxb.activity.RedPartnerListActivity
import com.fentaro.jxb.util.Constants
import com.fentaro.jxb.community.Screen.dialog
import com.fentaro.jxb.community.Screen.settle
import com.fentaro.jxb.community.Screen.tap
import com.fentaro.jxb.community.Screen.tapRow
import com.fentaro.jxb.community.Screen.tapText
import com.fentaro.jxb.community.Screen.texts
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.PartyRoutes

@RunWith(RobolectricTestRunner::class)
class RedPartnerTest {
    /**
     * A getter, so each access reads the store again and sees a response the server has changed.
     */
    private val partners get() = PartyRoutes.store(server).redPartners

    private fun openDetail(id: String): RedPartnerDetailActivity {
        // Builds the detail intent by hand, with the id under Constants.KEY_ID, skipping the list
        // screen.
        val intent = Intent(RuntimeEnvironment.getApplication(), RedPartnerDetailActivity::class.java).putExtra(Constants.KEY_ID, id)
        return Robolectric.buildActivity(RedPartnerDetailActivity::class.java, intent).setup().get()
    }

    /** The response rows of a detail screen, once shown. */
    private fun responses(detail: RedPartnerDetailActivity, count: Int): RecyclerView =
        detail.requireViewById<RecyclerView>(R.id.recycler_view).also { rv ->
            assertTrue(waitFor { settle(); rv.childCount == count })
        }

    @Test
    fun filterEnterprisesThenConfirmAResponse() {
        signIn("admin")
        val list = Robolectric.buildActivity(RedPartnerListActivity::class.java).setup().get()
        val rows = list.mAdapter.data
        // The first tab shows every partner before any filter is applied.
        assertTrue(waitFor { rows.size == partners.size })
        list.requireViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select() // 企业
        // The enterprise tab holds only partners with reportType "2", newest createTime first.
        assertTrue(waitFor { rows.map { it.id } == partners.filter { it.reportType == "2" }.sortedByDescending { it.createTime }.map { it.id } })

        tap(list.requireViewById(R.id.iv_filter))
        val filter = dialog().window!!.decorView
        tapText(filter, "东湖街道")
        // The dialog's community choices are narrowed by its own search box, which runs on the IME
        // search action, before the community is tapped.
        filter.requireViewById<EditText>(R.id.et_search).apply { setText("柳岸") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        tapText(filter, "柳岸社区")
        tapText(filter, "产业发展")
        tap(filter.requireViewById(R.id.tv_btn_confirm))
        // Street, community and category together leave only rp-01.
        assertTrue(waitFor { rows.map { it.id } == listOf("rp-01") })
        val rv = list.requireViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(texts(rv).containsAll(listOf("类别：企业(临江鑫源食品有限公司)", "产业发展", "陈志强")))

        tapRow(rv, 0)
        val detail = Robolectric.buildActivity(RedPartnerDetailActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        val answers = responses(detail, 2)
        assertTrue(texts(detail.window.decorView).containsAll(listOf("企业", "临江鑫源食品有限公司", "东湖街道 柳岸社区", "柳岸社区", "待确认", "已确认")))
        val confirm = answers.getChildAt(0).requireViewById<View>(R.id.tv_confirm)
        // Of the two responses, only the first shows its confirm control. The second one's is
        // INVISIBLE, so it keeps its space in the row.
        assertEquals(View.VISIBLE, confirm.visibility)
        assertEquals(View.INVISIBLE, answers.getChildAt(1).requireViewById<View>(R.id.tv_confirm).visibility)
        tap(confirm)
        val stored = partners.first { it.id == "rp-01" }.responses.first { it.id == "rpr-01" }
        // Confirming writes verify "1" into the stored response and shows a success toast; both
        // are polled until they hold.
        assertTrue(waitFor { stored.verify == "1" && ShadowToast.getTextOfLatestToast() == "确认成功" })
        // Once the rows are rebound, the confirmed row hides its control and shows the
        // confirmation time the server stored.
        assertTrue(waitFor { settle(); answers.getChildAt(0).requireViewById<View>(R.id.tv_confirm).visibility == View.INVISIBLE })
        assertTrue(texts(answers.getChildAt(0)).containsAll(listOf("已确认", stored.confirmationTime!!)))
    }

    @Test
    fun onlyResponsesOfTheUsersAreaCanBeConfirmed() {
        signIn("lacq") // 柳岸社区
        val detail = openDetail("rp-02") // answered by 桂园社区
        val answers = responses(detail, 1)
        // A response from an area other than the signed-in user's keeps its control hidden, even
        // when it is the only response.
        assertEquals(View.INVISIBLE, answers.getChildAt(0).requireViewById<View>(R.id.tv_confirm).visibility)
    }
}
