/*
 * Checks the double score ranking screen for the current quarter and, after using the period
 * picker, for the previous quarter. The names shown are compared with the order recomputed from
 * the party store. ranking(back) sorts people by their points for the quarter back steps ago,
 * skipping anyone with no value. loadAll keeps scrolling to the end until paging has loaded
 * exactly that list.
 */
package com.fentaro.jxb.party

import android.view.MotionEvent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.contrarywind.view.WheelView
import com.fentaro.jxb.R
import com.fentaro.jxb.TestSupport.server
import com.fentaro.jxb.TestSupport.signIn
import com.fentaro.jxb.TestSupport.waitFor
import com.fentaro.jxb.activity.DoubleScoreListActivity
import com.fentaro.jxb.community.Screen.dialog
import com.fentaro.jxb.community.Screen.settle
import com.fentaro.jxb.community.Screen.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.PartyRoutes
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class DoubleScoreTest {
    /** Expected rows of the quarter [back] quarters ago: names, highest points first. */
    private fun ranking(back: Int) = PartyRoutes.store(server).data.doubleScores
        .filter { it.points.getOrNull(back) != null }.sortedByDescending { it.points[back] }.map { it.realname }

    /** Scrolls to the end until the rows shown are [expected]. */
    private fun loadAll(screen: DoubleScoreListActivity, expected: List<String>) {
        val rv = screen.requireViewById<RecyclerView>(R.id.recycler_view)
        // Each poll settles, then scrolls to the last item so the next page gets requested. For
        // example, 25 expected rows arrive as 20, then 5.
        assertTrue(waitFor { settle(); rv.scrollToPosition(screen.mAdapter.itemCount - 1); screen.mAdapter.data.map { it.realname } == expected })
    }

    /** A tap on the upper half of a wheel: the item before. */
    private fun wheelUp(wheel: WheelView) = wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))

    @Test
    fun thisQuarterPagedThenThePreviousQuarter() {
        signIn("admin")
        val screen = Robolectric.buildActivity(DoubleScoreListActivity::class.java).setup().get()
        val today = LocalDate.now()
        // Months 1 to 3 give quarter 1, months 4 to 6 give 2, and so on. May gives (5 - 1) / 3 + 1
        // = 2.
        val quarter = (today.monthValue - 1) / 3 + 1
        val names = listOf("第一季度", "第二季度", "第三季度", "第四季度")
        val time = screen.requireViewById<TextView>(R.id.tv_time)
        assertEquals("${today.year}年${names[quarter - 1]}", time.text.toString())
        loadAll(screen, ranking(0)) // 25 rows: a page of 20, then the rest
        // Ranks must run from 1 to 25 across the page boundary, so the second page continues the
        // numbering.
        assertEquals((1..25).map { it.toString() }, screen.mAdapter.data.map { it.rank })

        tap(time)
        val picker = dialog().window!!.decorView
        val years = picker.requireViewById<WheelView>(R.id.wv_year)
        val quarters = picker.requireViewById<WheelView>(R.id.wv_quarter)
        // In quarter 1 the previous quarter lies in the year before: the year wheel goes up one,
        // and three clicks must bring the quarter wheel to the fourth quarter. Otherwise the
        // quarter wheel goes up one step.
        if (quarter == 1) { wheelUp(years); repeat(3) { quarters.performClick() } } else wheelUp(quarters)
        tap(picker.requireViewById(R.id.tv_confirm))
        // Three months back gives the previous quarter's year and name, including across the turn
        // of the year.
        val before = today.minusMonths(3)
        assertEquals("${before.year}年${names[(before.monthValue - 1) / 3]}", time.text.toString())
        loadAll(screen, ranking(1))
    }
}
