/*
 * Exercises the home cockpit of MainActivity and the screens it leads to, comparing what is shown
 * with values recomputed from the stub server's event store. openHome signs in, drops intents
 * already started by sign-in, builds MainActivity and waits for the ranking and the year count to
 * load. settle then advances the paused main looper so lists and charts lay out. Drill-downs are
 * checked through the next started intent and its EventQueryBean extra. Some tests build the
 * target activity from that intent to go one level further. No @Before resets the event store
 * here, so expected values are derived from its current contents.
 */
package com.fentaro.jxb.home

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.RadioGroup
import androidx.recyclerview.widget.RecyclerView
import com.fentaro.jxb.R
import com.fentaro.jxb.TestSupport
import com.fentaro.jxb.TestSupport.waitFor
import com.fentaro.jxb.activity.EventListActivity
import com.fentaro.jxb.activity.MainActivity
import com.fentaro.jxb.activity.PartyGridListActivity
import com.fentaro.jxb.activity.PartyGridMemberListActivity
import com.fentaro.jxb.adapter.PartyGridAdapter
import com.fentaro.jxb.entity.ChartDataBean
import com.fentaro.jxb.entity.EventCategoryCountBean
import com.fentaro.jxb.entity.EventQueryBean
import com.fentaro.jxb.fragment.HomeFragment
import com.fentaro.jxb.util.Constants
import com.fentaro.jxb.util.CurrentUserHelper
import com.fentaro.jxb.view.CockpitReportDialog
import com.fentaro.jxb.view.TimeTabView
import com.fentaro.resident.activity.RCommunityListActivity
import com.fentaro.resident.activity.ROrganizationListActivity
import com.github.mikephil.charting.charts.HorizontalBarChart
import io.openim.android.ouiconversation.ui.ChatActivity
import io.openim.android.sdk.OpenIMClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.EventRoutes
import java.io.File
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime

/** The data cockpit (Home tab), its drill-downs, snapshots to IM groups and the grid strength screens. */
@RunWith(RobolectricTestRunner::class)
class CockpitTest {
    /**
     * Read on each use rather than stored, since Robolectric gives each test a new application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs before each test, so every test starts with these permissions already granted on the
     * application.
     */
    @Before
    fun allowPermissions() = shadowOf(app).grantPermissions(
        Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)

    /** Signs in, opens Main and waits until the cockpit shows its counts and rankings. */
    private fun openHome(account: String): HomeFragment {
        TestSupport.signIn(account)
        // Empties the queue of activities started during sign-in, so a later started() returns an
        // intent caused by this test's own taps. The loop stops once nextStartedActivity returns
        // null.
        while (shadowOf(app).nextStartedActivity != null) Unit
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        // The two conditions come from separate replies. A year count still showing "0" counts as
        // not loaded, so data with no events reported this year would make this wait fail.
        assertTrue(waitFor { home.mBinding.rvAlarmRanking.adapter!!.itemCount > 0 && home.mBinding.tvYearCount.text != "0" })
        // Gives the loaded lists and charts frames to lay out, so rows and bars can be found by
        // position.
        settle()
        return home
    }

    /** Lets frames run (layout of lists and charts). */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    /** A user's tap: fragments ignore a second click within 300 ms. */
    private fun tap(v: View) {
        // 310 ms is just over the 300 ms window, so back-to-back tap calls are never taken as a
        // double click.
        Thread.sleep(310)
        v.performClick()
        // Lets the click's effects, such as a posted re-query or an expanded chart, run before the
        // caller checks them.
        settle()
    }

    /**
     * Only works for positions with a bound view holder. The !! fails the test if the row is not
     * laid out.
     */
    private fun row(rv: RecyclerView, i: Int) = rv.findViewHolderForAdapterPosition(i)!!.itemView

    /**
     * The declared non-null return type makes an empty started-activity queue fail here instead of
     * further on.
     */
    private fun started(): Intent = shadowOf(app).nextStartedActivity

    @Suppress("DEPRECATION")
    private fun query(intent: Intent) = intent.getSerializableExtra(Constants.KEY_DATA) as EventQueryBean

    /**
     * The TimeTabView's first child is taken to be the RadioGroup of period buttons. The button is
     * found by its label and clicked, then the looper is settled.
     */
    private fun tab(ttv: TimeTabView, label: String) {
        val group = ttv.getChildAt(0) as RadioGroup
        (0 until group.childCount).map { group.getChildAt(it) }.first { (it as android.widget.RadioButton).text == label }.performClick()
        settle()
    }

    /** A finger tap on the top bar of a bar chart (the chart stand-in takes real touches). */
    private fun tapTopBar(chart: HorizontalBarChart) {
        // Both events use down time t, and the up comes 50 ms later. They form one tap at the
        // horizontal centre of the content area, 2 px below its top edge, where the top bar lies.
        val content = chart.viewPortHandler.contentRect
        val t = SystemClock.uptimeMillis()
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, content.centerX(), content.top + 2, 0))
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, content.centerX(), content.top + 2, 0))
    }

    /** The events the admin (whole city) sees, as the server holds them now. */
    private fun events() = EventRoutes.store(TestSupport.server.state).events.toList()

    /**
     * Parses the first ten characters of reportTime as an ISO date. A null reportTime fails the
     * test through the !!.
     */
    private fun reported(e: EventRoutes.Event) = LocalDate.parse(e.reportTime!!.substring(0, 10))

    /**
     * An event counts as overdue only if its status is not CLOSED and its deadline is earlier than
     * now. The deadline is compared as a string with now, formatted by the same EventRoutes.TIME
     * pattern.
     */
    private fun overdue(e: EventRoutes.Event) =
        e.status != EventRoutes.CLOSED && e.dealRedLimitTime!! < LocalDateTime.now().format(EventRoutes.TIME)

    @Test
    fun cockpitShowsCountsAndRankingsPerPeriod() {
        val home = openHome("admin")
        val b = home.mBinding
        val today = LocalDate.now()
        // Today's and this year's counts are recomputed from the store on each run, so the test
        // holds on whatever day it runs.
        assertEquals(events().count { reported(it) == today }.toString(), b.tvTodayCount.text.toString())
        assertEquals(events().count { reported(it).year == today.year }.toString(), b.tvYearCount.text.toString())
        // grid warning ranking: the grid with most overdue open events first, its street below it
        val top = events().filter { overdue(it) }.groupingBy { it.gridOrgCode }.eachCount().maxByOrNull { it.value }!!
        val first = row(b.rvAlarmRanking, 0)
        assertEquals(TestSupport.server.state.departByOrgCode(top.key)!!.departName, first.findViewById<android.widget.TextView>(R.id.tv_name)!!.text.toString())
        assertEquals("${top.value}件", first.findViewById<android.widget.TextView>(R.id.tv_count)!!.text.toString())

        // demand type chart: this month by default, 10 bars at most; "本年" re-queries; "see more" shows all
        fun bars() = b.hbcDemandType.data?.entryCount ?: 0
        // Counts the distinct non-null categories of events reported on or after from. With 12
        // such categories this year, the chart first shows min(10, 12) = 10 bars and after "see
        // more" shows 12.
        fun categories(from: LocalDate) = events().filter { !reported(it).isBefore(from) }.mapNotNull { it.eventCategory }.distinct().size
        assertEquals(minOf(10, categories(today.withDayOfMonth(1))), bars())
        tab(b.ttvDemandType, "本年")
        // Switching the period triggers a new reply, so the bar count is polled.
        assertTrue(waitFor { bars() == minOf(10, categories(today.withDayOfYear(1))) })
        tap(b.wmvDemandType)
        // Expanding uses data already loaded, so the count is checked right after tap's settle.
        assertEquals(categories(today.withDayOfYear(1)), bars())
        assertEquals("收起", b.wmvDemandType.text.toString())
    }

    @Test
    fun countsRankingRowsAndChartBarsOpenTheirEvents() {
        val home = openHome("admin")
        val b = home.mBinding
        tap(b.tvMonthCount)
        // In each query checked in this class while the month period is in use, statDateType is
        // "3".
        query(started()).run {
            assertEquals(listOf("3", Constants.PAGE_MODULE_REPORT, Constants.PAGE_TYPE_CITY), listOf(statDateType, pageModuleType, pageType))
        }
        val gridRow = row(b.rvAlarmRanking, 0)
        // The grid warning query carries the grid's orgCode, which must resolve to the name shown
        // on the clicked row. enableAction must be false.
        gridRow.performClick()
        val grid = query(started())
        assertEquals(Constants.PAGE_MODULE_GRID_WARNING, grid.pageModuleType)
        assertEquals(gridRow.findViewById<android.widget.TextView>(R.id.tv_name)!!.text, TestSupport.server.state.departByOrgCode(grid.orgCode)!!.departName)
        assertFalse(grid.enableAction)

        // a tap on the top bar of the demand type chart
        val chart = b.hbcDemandType
        // The tap highlights the top bar. The highlighted entry's data is the ChartDataBean the
        // screen attached to it, which tells the test which category was opened.
        tapTopBar(chart)
        @Suppress("UNCHECKED_CAST")
        val bar = chart.data.getEntryForHighlight(chart.highlighted[0]).data as ChartDataBean<EventCategoryCountBean>
        val intent = started()
        query(intent).run {
            assertEquals(bar.data.eventCategory, eventCategory)
            // month is 0 here for the current month. The dissatisfaction test expects -1 when the
            // previous month is chosen.
            assertEquals(listOf("3", 0, Constants.PAGE_MODULE_REPORT_EVENT_CATEGORY), listOf(statDateType, month, pageModuleType))
        }
        // Building EventListActivity from the started intent checks that it accepts this query
        // without finishing at once.
        assertFalse(Robolectric.buildActivity(EventListActivity::class.java, intent).setup().get().isFinishing)
    }

    @Test
    fun periodTabAsksForThisOrThePreviousMonth() {
        val root = openHome("admin").mBinding.root
        val chart = root.findViewById<HorizontalBarChart>(R.id.hbc_dissatisfied_demand)!!
        val today = LocalDate.now()
        // Takes the latest-reported event with at least one dissatisfied rating, comparing
        // reportTime strings. If it was reported before the first of this month, offset becomes -1
        // and the window is the whole previous month. Otherwise the window is this month.
        val rated = events().filter { (it.dissatisfiedCount ?: 0) > 0 }.maxByOrNull { it.reportTime!! }!!
        val offset = if (reported(rated) < today.withDayOfMonth(1)) -1 else 0
        val from = today.withDayOfMonth(1).plusMonths(offset.toLong())
        // The expected bars are the distinct org codes of those events' subs, kept only when the
        // depart's orgCusType is "3". !! fails if an org code has no depart.
        val departs = events().filter { (it.dissatisfiedCount ?: 0) > 0 && reported(it) >= from && reported(it) < from.plusMonths(1) }
            .flatMap { e -> e.subs.map { it.orgCode } }.distinct().filter { TestSupport.server.state.departByOrgCode(it)!!.orgCusType == "3" }
        tab(root.findViewById(R.id.ttv_dissatisfied_demand_ranking)!!, if (offset == 0) "本月" else "上月")
        assertTrue(waitFor { chart.data?.entryCount == departs.size })
        tapTopBar(chart)
        query(started()).run {
            // The top bar's orgCode must be one of those departments. Which one depends on the
            // chart's order.
            assertTrue(orgCode in departs)
            assertEquals(listOf("3", offset, Constants.PAGE_MODULE_DEPART_DISSATISFIED_RANK), listOf(statDateType, month, pageModuleType))
        }
    }

    @Test
    fun gridStrengthStaysInTheUsersArea() {
        // The street account sees only its own communities, and its search results stay within
        // them. Opening the member list of grid A01A02A01A01 must end in the no-permission toast.
        TestSupport.signIn("dhjd")
        val list = Robolectric.buildActivity(PartyGridListActivity::class.java).setup().get()
        val rv = list.findViewById<RecyclerView>(com.fentaro.common.R.id.recycler_view)!!
        fun names() = (0 until rv.adapter!!.itemCount).map { (rv.adapter as PartyGridAdapter).getItem(it).name }
        assertTrue(waitFor { names() == listOf("柳岸社区", "桂园社区") })
        list.onSearch("第一网格")
        assertTrue(waitFor { names() == listOf("柳岸社区第一网格", "桂园社区第一网格") })
        // start only records the intent on list. The member screen is then built from that intent
        // so its load runs.
        PartyGridMemberListActivity.start(list, "A01A02A01A01")
        Robolectric.buildActivity(PartyGridMemberListActivity::class.java, started()).setup()
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "无权查看该网格" })
    }

    @Test
    fun panelSnapshotGoesToAChosenImGroup() {
        val home = openHome("admin")
        // The snapshot is sent through IM, so IM login must finish for the signed-in user before
        // the report button is used.
        assertTrue(waitFor { OpenIMClient.getInstance().loginUserID == CurrentUserHelper.getUserInfo().id })
        // The report button is found by its "report" tag inside the ranking panel.
        val report = home.mBinding.clAlarmRanking.findViewWithTag<View>("report")
        tap(report)
        val dialog = ShadowDialog.getShownDialogs().filterIsInstance<CockpitReportDialog>().last()
        val groups = dialog.findViewById<RecyclerView>(R.id.rv_group)!!
        assertTrue(waitFor { groups.adapter!!.itemCount > 0 })
        // The first confirm, with no group chosen, must be refused with a toast while the dialog
        // stays open.
        tap(dialog.findViewById<View>(R.id.tv_btn_confirm)!!)
        assertEquals("请先选择群组", ShadowToast.getTextOfLatestToast())
        settle()
        // Picking a group must have produced exactly one cache file whose name starts with
        // report_.
        row(groups, 0).findViewById<View>(com.fentaro.common.R.id.tv_label)!!.performClick()
        val shots = app.cacheDir.listFiles { f: File -> f.name.startsWith("report_") }!!
        assertEquals(1, shots.size)
        tap(dialog.findViewById<View>(R.id.tv_btn_confirm)!!)
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast())
        val chat = started()
        assertEquals(ChatActivity::class.java.name, chat.component!!.className)
        val group = chat.getStringExtra("group_id")!!
        // Group conversations are keyed as "sg_" plus the group id. The last message's content
        // must be the snapshot's path, and the file is expected to be deleted once it has been
        // sent.
        val sent = OpenIMClient.getInstance().messageManager.getHistoryMessageList("sg_$group").last()
        assertEquals(shots[0].path, sent.content)
        assertTrue(waitFor { !shots[0].exists() })
    }

    @Test
    fun gridStrengthDrillsDownToAMemberAndDials() {
        val home = openHome("admin")
        // The grid strength entry opens the grid list. Each deeper level is a new
        // PartyGridListActivity built from the intent the previous row click started.
        tap(home.mBinding.llRightGrid)
        var screen = Robolectric.buildActivity(PartyGridListActivity::class.java, started()).setup().get()
        /** The first row of [a]'s list that [match]es, once the reply has filled it (a load-more footer counts as an item). */
        fun shown(a: android.app.Activity, match: (View) -> Boolean): View {
            val rv = a.findViewById<RecyclerView>(com.fentaro.common.R.id.recycler_view)!!
            var found: View? = null
            // Each poll settles the looper, then scans only the laid-out children. found stays
            // null until a row matches.
            assertTrue(waitFor { settle(); found = (0 until rv.childCount).map { rv.getChildAt(it) }.firstOrNull(match); found != null })
            return found!!
        }
        fun list(a: android.app.Activity, text: String) =
            shown(a) { it.findViewById<android.widget.TextView>(R.id.tv_name)?.text?.endsWith(text) == true }
        val street = list(screen, "东湖街道")
        assertEquals("6", street.findViewById<android.widget.TextView>(R.id.tv_party_leader_count)!!.text.toString())
        street.performClick()
        screen = Robolectric.buildActivity(PartyGridListActivity::class.java, started()).setup().get()
        list(screen, "柳岸社区").performClick()
        screen = Robolectric.buildActivity(PartyGridListActivity::class.java, started()).setup().get()
        list(screen, "柳岸社区第一网格").performClick()
        val members = Robolectric.buildActivity(PartyGridMemberListActivity::class.java, started()).setup().get()
        // The first member row is the first child that has a call button.
        val first = shown(members) { it.findViewById<View>(R.id.tv_call) != null }
        first.findViewById<View>(R.id.tv_call)!!.performClick()
        val dial = started()
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The dial intent's data must be "tel:" followed by the number the row shows.
        assertEquals("tel:" + first.findViewById<android.widget.TextView>(R.id.tv_telephone)!!.text, dial.dataString)
    }

    @Test
    fun dataEntryOpensTheResidentScreenOfTheIdentity() {
        // Each openHome call signs in and builds its own MainActivity. admin and lacq must land on
        // different resident screens.
        tap(openHome("admin").mBinding.llLeftData)
        started().run {
            assertEquals(ROrganizationListActivity::class.java.name, component!!.className)
        }
        tap(openHome("lacq").mBinding.llLeftData)
        started().run {
            assertEquals(RCommunityListActivity::class.java.name, component!!.className)
            // lacq's screen also receives its grid business code as the id extra.
            assertEquals(CurrentUserHelper.gridBusinessCode, getStringExtra("id"))
        }
    }

    @Test
    fun identityDecidesTheCityPanels() {
        // For the street account the switch button is visible, and after a tap its label flips and
        // two city panels are hidden. For csgl the button and two panels are hidden.
        val street = openHome("dhjd").mBinding
        assertEquals(View.VISIBLE, street.tvBtnChange.visibility)
        tap(street.tvBtnChange)
        assertEquals("切换为市级数据", street.tvBtnChange.text.toString())
        assertEquals(listOf(View.GONE, View.GONE), listOf(street.clDemandHotspot.visibility, street.clCityGrid.visibility))
        val depart = openHome("csgl").mBinding
        assertEquals(listOf(View.GONE, View.GONE, View.GONE),
            listOf(depart.tvBtnChange.visibility, depart.clUserData.visibility, depart.clCityGrid.visibility))
    }
}
