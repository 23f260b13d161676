/*
 * Filters the online check-in list, opens the detail of the remaining row and cancels it. An admin
 * account is used, whose list starts with every check-in in the store. The community filter works
 * through a pop-up where a street is preselected and its communities listed beside it. The
 * check-in-way filter then narrows the list further. The detail is built from the intent the list
 * started for result; its result is passed back, and the list must then be empty.
 */
package com.fentaro.jxb.community

import android.widget.TextView
import com.fentaro.jxb.R
import com.fentaro.jxb.TestSupport.signIn
import com.fentaro.jxb.TestSupport.waitFor
import com.fentaro.jxb.activity.OnlineCheckInDetailActivity
import com.fentaro.jxb.activity.OnlineCheckInListActivity
import com.fentaro.jxb.community.Screen.popupRoot
import com.fentaro.jxb.community.Screen.store
import com.fentaro.jxb.community.Screen.tap
import com.fentaro.jxb.community.Screen.tapRow
import com.fentaro.jxb.community.Screen.tapText
import com.fentaro.jxb.community.Screen.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OnlineCheckInTest {

    @Test
    fun filterByCommunityAndWayThenCancelCheckIn() {
        signIn("admin")
        val list = Robolectric.buildActivity(OnlineCheckInListActivity::class.java).setup().get()
        val rows = list.mAdapter.data
        // Waits until every stored check-in is listed.
        assertTrue(waitFor { rows.size == store.checkIns.size })

        tap(list.requireViewById(R.id.tv_filter_community))
        tapText(popupRoot(), "桂园社区") // beside 东湖街道, picked first
        tap(popupRoot().requireViewById(R.id.tv_confirm))
        // The list reloads after the pick, so it is awaited until it is non-empty and every row is
        // from that community.
        assertTrue(waitFor { rows.isNotEmpty() && rows.all { it.community == "A01A01A02" } })
        assertEquals(store.checkIns.count { it.community == "A01A01A02" }, rows.size)
        assertEquals("桂园社区", list.requireViewById<TextView>(R.id.tv_filter_community).text.toString())

        tap(list.requireViewById(R.id.tv_filter_check_in))
        tapText(popupRoot(), "扫码签到")
        // Combined with the community filter, only ck-03 uses scan check-in.
        assertTrue(waitFor { rows.map { it.id } == listOf("ck-03") })

        // Position 0 is the only row left, ck-03.
        tapRow(list.requireViewById(R.id.recycler_view), 0)
        val request = shadowOf(list).nextStartedActivityForResult.intent
        val detail = Robolectric.buildActivity(OnlineCheckInDetailActivity::class.java, request).setup().get()
        assertTrue(texts(detail.window.decorView).containsAll(listOf("郑晓燕", "市城市管理局", "扫码签到", "桂园社区", "医疗健康")))
        tap(detail.requireViewById(R.id.tv_btn_cancel))
        assertTrue(waitFor { detail.isFinishing })
        assertFalse(store.checkIns.any { it.id == "ck-03" })
        // Passing the detail's result code and intent back removes the row directly, so the list
        // is empty without waiting.
        shadowOf(list).receiveResult(request, shadowOf(detail).resultCode, shadowOf(detail).resultIntent)
        assertTrue(rows.isEmpty())
    }
}
