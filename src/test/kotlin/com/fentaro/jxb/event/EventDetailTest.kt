/*
 * Checks what the event detail screen shows and which action buttons it offers each user. Covers
 * info fields, description, images, department rows, process steps, read-only and unknown events,
 * the push-notification path, and the department row's redo button. There are two open overloads:
 * one starts the detail by id and takes the intent EventSteps.nextStarted() recorded, the other
 * builds from any intent. Both wait until the detail bean has loaded.
 */
package com.fentaro.jxb.event

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fentaro.jxb.R
import com.fentaro.jxb.TestSupport
import com.fentaro.jxb.activity.EventDetailActivity
import com.fentaro.jxb.adapter.EventDealOrgAdapter
import com.fentaro.jxb.entity.EventDealOrgBean
import com.fentaro.jxb.event.EventSteps.pump
import com.fentaro.jxb.event.EventSteps.rows
import com.fentaro.jxb.community.Screen.texts
import com.fentaro.jxb.view.AuthTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class EventDetailTest {
    @Before
    fun fresh() = EventSteps.fresh()

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * `enable` is passed to EventDetailActivity.start. With false the detail is expected to offer
     * no actions.
     */
    private fun open(type: String, id: String, enable: Boolean = true): EventDetailActivity {
        EventDetailActivity.start(app, type, id, enable, "3", newTask = true)
        return open(EventSteps.nextStarted()!!)
    }

    private fun open(intent: Intent): EventDetailActivity {
        val detail = Robolectric.buildActivity(EventDetailActivity::class.java, intent).setup().visible().get()
        // Waits for the bean, then pumps once more so that the lists and buttons depending on it
        // are bound.
        assertTrue(pump { detail.mEventDetailBean != null })
        pump()
        return detail
    }

    /** The labels of the action buttons on show. */
    private fun buttons(detail: EventDetailActivity) = detail.findViewById<ViewGroup>(R.id.fl_container)!!.let { c ->
        (0 until c.childCount).map { c.getChildAt(it) as AuthTextView }.filter { it.visibility == View.VISIBLE }
            .map { it.text.toString() }
    }

    @Test
    fun showsTheEventWithDepartmentsHistoryAndAllowedActions() {
        TestSupport.signIn("admin") // city leader
        val detail = open("1", "1790000000000000106")
        val info = texts(detail.findViewById<View>(R.id.ll_info)!!)
        assertTrue(info.containsAll(listOf("诉求编号", "MS20240106", "诉求分类", "城市管理/市政设施", "诉求性质", "诉求类",
            "诉求来源", "网格上报", "发生地网格", "柳岸社区第二网格")))
        assertTrue(texts(detail.findViewById<View>(R.id.crv_event_desc)!!).contains("柳岸路与桂园路交叉口路面坑洼，雨后积水"))
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.ll_image_container)!!.visibility)
        // Images arrive after the text, hence the pump until one image view is present.
        assertTrue(pump { detail.findViewById<ViewGroup>(R.id.icv_images)!!.childCount == 1 })
        val orgs = detail.findViewById<RecyclerView>(R.id.rv_deal_org)!!
        assertTrue(texts(rows(orgs).single()).containsAll(listOf("市城市管理局", "办理中")))
        val process = detail.findViewById<RecyclerView>(R.id.rv_process)!!
        // Process rows bind asynchronously. The test waits for all four before reading them.
        assertTrue(pump { rows(process).size == 4 })
        val steps = rows(process).map { texts(it) }
        // The last text of each process row is the step's name.
        assertEquals(listOf("事件上报", "派单", "部门响应", "延期申请"), steps.map { it.last() })
        assertTrue(steps.last().contains("需等待沥青材料到货"))
        // dispatched with a pending extension: the city leader may urge and review the extension
        assertEquals(listOf("延期审批", "催办"), buttons(detail))

        // a user of the department holding the work order: its own actions
        TestSupport.signIn("csgl")
        // The same event offers another user a different set of actions.
        assertEquals(listOf("办理", "退回"), buttons(open("1", "1790000000000000106")))
    }

    @Test
    fun readOnlyEntriesAndUnknownEventsShowNoActions() {
        TestSupport.signIn("admin")
        assertEquals(emptyList<String>(), buttons(open("1", "1790000000000000106", enable = false)))
        EventDetailActivity.start(app, "1", "404", pageType = "3", newTask = true)
        // Built without visible(): only the toast and the hidden button bar are checked for the id
        // that matches no event.
        val missing = Robolectric.buildActivity(EventDetailActivity::class.java, EventSteps.nextStarted()).setup().get()
        assertTrue(pump { ShadowToast.getTextOfLatestToast() == "事件不存在或无权查看" })
        assertEquals(View.GONE, missing.findViewById<View>(R.id.fl_container)!!.visibility)
    }

    @Test
    fun anOpenedPushNotificationOpensItsEventInANewTask() {
        TestSupport.signIn("wg01")
        // The broadcast is limited to this app's package. Its extra carries the event id and type
        // as JSON.
        app.sendBroadcast(Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").setPackage(app.packageName)
            .putExtra("cn.jpush.android.EXTRA", """{"eventId":"1790000000000000101","eventType":"1"}"""))
        pump()
        val intent = EventSteps.nextStarted()!!
        assertEquals(EventDetailActivity::class.java.name, intent.component!!.className)
        // The detail is started from a broadcast, not from an activity, so the intent must carry
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        val detail = open(intent)
        assertTrue(texts(detail.findViewById<View>(R.id.ll_info)!!).contains("MS20240101"))
        // a new event in the grid: the grid member may respond, handle or report it
        assertEquals(listOf("响应", "办理", "上报"), buttons(detail))
    }

    @Test
    fun aReusedDepartmentRowOffersRedoForAFedBackHotlineOrder() {
        // The adapter is driven without any screen: enableReHandle is set and two rows are given,
        // one 办理中 and one 已反馈.
        val adapter = EventDealOrgAdapter().apply { enableReHandle = true }
        adapter.setList(listOf(EventDealOrgBean(1, "办理中", "A01A04", "市城市管理局", null),
            EventDealOrgBean(2, "已反馈", "A01A05", "市住房和城乡建设局", null)))
        // A holder needs a parent with a layout manager to inflate its row.
        val row = adapter.onCreateViewHolder(RecyclerView(app).apply { layoutManager = LinearLayoutManager(app) }, 0)
        adapter.onBindViewHolder(row, 0)
        assertEquals(View.GONE, row.getView<View>(R.id.tv_re_handle).visibility)
        // Binding the same holder after a row that hid the button checks that each bind sets the
        // visibility again. Without that, the fed-back row would keep GONE.
        adapter.onBindViewHolder(row, 1) // the same row view, reused for the fed-back order
        assertEquals(View.VISIBLE, row.getView<View>(R.id.tv_re_handle).visibility)
    }
}
