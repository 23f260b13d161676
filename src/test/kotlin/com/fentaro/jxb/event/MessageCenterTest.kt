/*
 * Drives the message center screen against the stub server's event store, which the @Before resets
 * so read flags set by one test do not reach the next. Each test signs in, opens the activity and
 * switches to a tab through page. page waits until that tab's fragment has resumed and has a
 * laid-out row for every loaded item. The test then taps rows by their text and checks the effect:
 * the message's read flag on the server, the latest toast, or the intent of the activity started.
 */
package com.fentaro.jxb.event

import com.fentaro.common.base.BasePageListFragment
import com.fentaro.jxb.R
import com.fentaro.jxb.TestSupport
import com.fentaro.jxb.activity.EventDetailActivity
import com.fentaro.jxb.activity.MessageCenterActivity
import com.fentaro.jxb.activity.MessageReminderDetailActivity
import com.fentaro.jxb.activity.MessageVideoDetailActivity
import com.fentaro.jxb.activity.MessageWebViewActivity
import com.fentaro.jxb.event.EventSteps.pump
import com.fentaro.jxb.event.EventSteps.rows
import com.fentaro.jxb.community.Screen.texts
import com.fentaro.jxb.entity.MessageNewsBean
import com.fentaro.jxb.util.Constants
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The tall screen qualifier lets every loaded row be laid out at once, which page's wait and tap's
 * lookup by text both depend on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class MessageCenterTest {
    @Before
    fun fresh() = EventSteps.fresh()

    /**
     * The account is signed in before the activity is built, so the screen loads that user's
     * messages. setup then visible runs the lifecycle to resumed and attaches the window, so rows
     * can lay out.
     */
    private fun open(account: String = "admin"): MessageCenterActivity {
        TestSupport.signIn(account)
        return Robolectric.buildActivity(MessageCenterActivity::class.java).setup().visible().get()
    }

    /** The list of tab [position] once loaded. */
    private fun page(activity: MessageCenterActivity, position: Int): BasePageListFragment<*> {
        // The tab is clicked first, then the pager is moved straight to the page without
        // animation. pump then advances the clock in 50 ms steps until the page is ready.
        activity.findViewById<TabLayout>(R.id.tab_layout)!!.getTabAt(position)!!.view.performClick()
        // the tab's smooth scroll does not always settle under the paused clock: land on the page
        activity.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_pager2)!!.setCurrentItem(position, false)
        // Assigned inside the pump lambda, so it holds the fragment found on the last poll.
        var page: BasePageListFragment<*>? = null
        // The wait ends only when the fragment under tag "f$position" is resumed, holds data, and
        // has at least as many child rows as data items. This lets tap reach any row by its text.
        assertTrue("tab $position loaded", pump {
            page = activity.supportFragmentManager.findFragmentByTag("f$position") as BasePageListFragment<*>?
            page?.isResumed == true && page!!.mAdapter.data.isNotEmpty() &&
                rows(page!!.mBinding.recyclerView).size >= page!!.mAdapter.data.size
        })
        return page!!
    }

    /** Taps the row showing [text]. */
    private fun tap(page: BasePageListFragment<*>, text: String) =
        rows(page.mBinding.recyclerView).first { texts(it).contains(text) }.performClick()

    /**
     * Reads the flag from the server's store, not from the screen, so the checks see what the
     * screen reported back. first throws if no message has that msgId.
     */
    private fun readFlag(msgId: String) = EventSteps.events.messages.first { it.msgId == msgId }.readFlag

    @Test
    fun aDemandReminderIsMarkedReadAndOpensItsEvent() {
        val reminders = page(open(), 0)
        assertEquals(4, reminders.mAdapter.data.size) // admin's own notifications only
        tap(reminders, "您有一条新的生活诉求待处理：小区路灯损坏")
        // Marking a message read reaches the server asynchronously, so the flag is polled rather
        // than read once.
        assertTrue(pump { readFlag("m-0001") == "1" })
        val intent = EventSteps.nextStarted()!!
        assertEquals(EventDetailActivity::class.java.name, intent.component!!.className)
        assertEquals("1790000000000000101", intent.getStringExtra(Constants.KEY_ID))
        assertEquals("1", intent.getStringExtra(Constants.KEY_TYPE))
    }

    @Test
    fun aNotificationWithoutEventTypeIsReadButOpensNothing() {
        val reminders = page(open(), 0)
        tap(reminders, "系统将于今晚22:00进行维护")
        // The toast carries the message's type after the colon. The second row has no type, so its
        // toast ends at the colon.
        assertEquals("事件类型错误：system", ShadowToast.getTextOfLatestToast())
        assertTrue(pump { readFlag("m-0002") == "1" })
        tap(reminders, "请及时更新个人联系方式") // no type at all
        assertEquals("事件类型错误：", ShadowToast.getTextOfLatestToast())
        assertTrue(pump { readFlag("m-0006") == "1" })
    }

    @Test
    fun newsOpenAsWebPageOrVideoAndNoticesUntilTheyExpire() {
        val activity = open("dhjd") // street: the city's and the street's own items
        val news = page(activity, 1)
        // The check uses ids, so it pins both which items the street account gets and the order
        // they come in.
        assertEquals(listOf("n-01", "n-02", "n-03"), news.mAdapter.data.map { (it as MessageNewsBean).id })
        tap(news, "临江市召开基层治理工作推进会")
        assertEquals(MessageWebViewActivity::class.java.name, EventSteps.nextStarted()!!.component!!.className)
        tap(news, "网格员的一天")
        assertEquals(MessageVideoDetailActivity::class.java.name, EventSteps.nextStarted()!!.component!!.className)
        tap(news, "东湖街道开展垃圾分类宣传")
        assertEquals("此消息已下架", ShadowToast.getTextOfLatestToast())

        // The same activity is reused: page clicks tab 2 and waits again, this time for its own
        // fragment.
        val notices = page(activity, 2)
        tap(notices, "网格员季度培训安排")
        assertEquals("该消息已失效", ShadowToast.getTextOfLatestToast())
        tap(notices, "关于做好汛期安全隐患排查的通知")
        assertEquals(MessageReminderDetailActivity::class.java.name, EventSteps.nextStarted()!!.component!!.className)
    }
}
