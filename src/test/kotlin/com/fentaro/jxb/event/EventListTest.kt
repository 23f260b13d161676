/*
 * Checks the event list screen. Covers its six type tabs, paging, opening a detail, the filter
 * dialog and the request it sends, a list without an event type, and navigation from a row. open
 * builds EventListActivity from an EventQueryBean set up by the given lambda and waits for the
 * tabs. page selects a tab, jumps the pager to it and waits until the page fragment has its first
 * rows. numbers turns a page's rows into event numbers for comparison.
 */
package com.fentaro.jxb.event

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.fentaro.jxb.R
import com.fentaro.jxb.TestSupport
import com.fentaro.jxb.activity.EventDetailActivity
import com.fentaro.jxb.activity.EventListActivity
import com.fentaro.jxb.entity.EventQueryBean
import com.fentaro.jxb.event.EventSteps.pump
import com.fentaro.jxb.event.EventSteps.rows
import com.fentaro.jxb.community.Screen.locate
import com.fentaro.jxb.community.Screen.routeOpened
import com.fentaro.jxb.community.Screen.texts
import com.fentaro.jxb.fragment.EventListFragment
import com.fentaro.jxb.util.Constants
import com.fentaro.jxb.util.MapHelper
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class EventListTest {
    @Before
    fun fresh() = EventSteps.fresh()

    /**
     * The lambda configures a fresh EventQueryBean, which goes to the activity as its KEY_DATA
     * extra.
     */
    private fun open(query: EventQueryBean.() -> Unit): EventListActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), EventListActivity::class.java)
            .putExtra(Constants.KEY_DATA, EventQueryBean().apply(query))
        val activity = Robolectric.buildActivity(EventListActivity::class.java, intent).setup().visible().get()
        // The tabs are not present right after setup, so the test waits until all six exist.
        assertTrue(pump { tabs(activity).tabCount == 6 })
        return activity
    }

    private fun tabs(activity: EventListActivity) = activity.findViewById<TabLayout>(R.id.tab_layout)!!

    /** The page of tab [position] once its first request has been answered. */
    private fun page(activity: EventListActivity, position: Int): EventListFragment {
        // The tab is clicked as a user would, and the pager is then set directly so that the page
        // really is current.
        tabs(activity).getTabAt(position)!!.view.performClick()
        // the tab's smooth scroll does not always settle under the paused clock: land on the page
        activity.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_pager2)!!.setCurrentItem(position, false)
        // The page is looked up by the tag "f" plus the position, so the fragment must already
        // exist before this returns.
        fun f() = activity.supportFragmentManager.findFragmentByTag("f$position") as EventListFragment?
        assertTrue("tab $position loaded", pump { f()?.let { it.isResumed && it.mAdapter.data.isNotEmpty() } == true })
        return f()!!
    }

    private fun numbers(f: EventListFragment) = f.mAdapter.data.map { it.eventNumber }

    @Test
    fun listsEventsByTypeTabAndLoadsMorePages() {
        TestSupport.signIn("admin")
        val activity = open { multi = true; pageType = Constants.PAGE_TYPE_BILL }
        assertEquals(listOf("全部", "生活诉求", "综合热线", "发展诉求", "法治诉求", "其他诉求"),
            (0 until 6).map { tabs(activity).getTabAt(it)!!.text.toString() })
        val all = page(activity, 0)
        // The first request returns a page of 10 events.
        assertEquals(10, all.mAdapter.data.size)
        assertEquals("MS20240101", numbers(all).first())
        val firstRow = texts(rows(all.mBinding.recyclerView).first())
        assertTrue(firstRow.containsAll(listOf("生活诉求：", "MS20240101", "周敏", "东湖街道", "待受理")))
        // scrolling to the end loads page 2 (pageNo=2): the 4 oldest events
        all.mBinding.recyclerView.scrollToPosition(all.mAdapter.itemCount - 1)
        // 10 events from page 1 plus 4 from page 2 give 14.
        assertTrue(pump { all.mAdapter.data.size == 14 })
        assertEquals("MS20240112", numbers(all).last())
        // On the 全部 tab the filter icon is hidden.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.iv_filter)!!.visibility)

        val hotline = page(activity, 2)
        // Rows are laid out after the data arrives, so the test waits for at least three of them.
        assertTrue(pump { rows(hotline.mBinding.recyclerView).size >= 3 })
        assertEquals(listOf("RX20240102", "RX20240107-1", "RX20240110"), numbers(hotline))
        assertTrue(texts(rows(hotline.mBinding.recyclerView)[1]).contains("重办1"))
        // Tapping a row opens its detail with its id, its type "2" and the list's page type.
        rows(hotline.mBinding.recyclerView).first().performClick()
        val detail = EventSteps.nextStarted()!!
        assertEquals(EventDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("1790000000000000102", detail.getStringExtra(Constants.KEY_ID))
        assertEquals("2", detail.getStringExtra(Constants.KEY_TYPE))
        assertEquals(Constants.PAGE_TYPE_BILL, detail.getStringExtra(Constants.KEY_PAGE_TYPE))
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp") // a phone screen: the filter's confirm must stay inside its window
    fun filterByStreetStatusAndSubTypeReachesTheServer() {
        TestSupport.signIn("admin")
        val activity = open { multi = true; pageType = Constants.PAGE_TYPE_BILL }
        // The last tab, 其他诉求, is used for the filter.
        val other = page(activity, 5)
        assertEquals(listOf("QT20240103", "QT20240109", "QT20240113"), numbers(other))
        activity.findViewById<View>(R.id.iv_filter)!!.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // Waits for the option to appear in the given list, then clicks its tv_label, which is
        // what selects it.
        fun pick(list: Int, label: String) {
            val rv = dialog.findViewById<RecyclerView>(list)!!
            assertTrue(pump { rows(rv).any { texts(it).contains(label) } })
            rows(rv).first { texts(it).contains(label) }.findViewById<View>(R.id.tv_label)!!.performClick()
        }
        pick(R.id.rv_street, "东湖街道")
        pick(R.id.rv_status, "已反馈")
        pick(R.id.rv_event_type, "环境卫生类诉求")
        val confirm = dialog.findViewById<View>(R.id.tv_btn_confirm)!!
        // The confirm counts as inside its window only if its visible rectangle exists and is as
        // tall as the view itself. A clipped button fails this.
        assertTrue(android.graphics.Rect().let { confirm.getGlobalVisibleRect(it) && it.height() == confirm.height })
        confirm.performClick()
        // The filtered request returns a single event from the tab's three.
        assertTrue(pump { numbers(other) == listOf("QT20240103") })
        // The row's category label ends with "：" and is shortened with "…", as in "环境卫生…：".
        assertEquals("环境卫生…：", texts(rows(other.mBinding.recyclerView).first()).first { it.endsWith("：") })
    }

    @Test
    fun aListWithoutEventTypeOpensTheFilterWithoutTheTypeGroup() {
        TestSupport.signIn("admin")
        // A bare FragmentActivity hosts the fragment, so no tabs or event type are supplied.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().visible().get()
        val list = EventListFragment.newInstance(EventQueryBean())
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, list).commitNow()
        // The filter is opened directly on the fragment, not through an icon.
        list.showFilterDialog()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // Without an event type in the query, the type group is hidden.
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.rv_event_type)!!.visibility)
    }

    @Test
    fun navigationNeedsACoordinateAndALocationFixAndOpensTheRoute() {
        TestSupport.signIn("admin")
        // Clears any location fix, so the second tap has none.
        MapHelper.mCurrentLocation = null
        val activity = open { multi = true }
        fun row(tab: Int, number: String) = rows(page(activity, tab).mBinding.recyclerView).first { texts(it).contains(number) }
        fun nav(tab: Int, number: String) = row(tab, number).findViewById<View>(R.id.tv_nav)!!.performClick()
        // The event on tab 3 has no coordinate, so navigation stops at once with a toast.
        nav(3, "FZ20240104")
        assertEquals("该事件无坐标信息", ShadowToast.getTextOfLatestToast())
        nav(1, "MS20240101") // has "lng,lat", but no location fix yet
        assertEquals("当前位置获取失败", ShadowToast.getTextOfLatestToast())

        // the event's detail shows it on a map; back on the list, with a fix, AMap's route-share
        // service (its stand-in) links the route from the fix to the event (120.1551,30.2741)
        row(1, "MS20240101").performClick()
        // The detail is built without visible(). It only has to load its bean, which it does
        // before the location is set.
        val detail = Robolectric.buildActivity(EventDetailActivity::class.java, EventSteps.nextStarted()).setup().get()
        assertTrue(pump { detail.mEventDetailBean != null })
        // Arguments are latitude then longitude. The route's start is written with six decimals:
        // 30.25 becomes "30.250000".
        locate(30.2500, 120.1500)
        nav(1, "MS20240101")
        // The event's "120.1551,30.2741" is stored as lng,lat. In the route it is written lat,lng
        // with six decimals, giving "30.274100,120.155100" after the start point.
        assertTrue(pump { routeOpened(detail)?.contains("?r=30.250000,120.150000,起点,30.274100,120.155100,终点,") == true })
    }
}
