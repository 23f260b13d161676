/*
 * Drives every action on the event detail's button bar end to end under Robolectric. Each test
 * signs in as a user and opens the detail for an event id. It taps an action button and builds the
 * form screen that the button's intent resolves to, then fills fields, picks values and submits.
 * It then reads the event again through EventSteps.events and checks its status, its department
 * orders and its last process step. EventSteps.fresh() runs before each test. The `started` field
 * ties a form to its detail: submit hands RESULT_OK back with that same intent, and the detail
 * then reloads.
 */
package com.fentaro.jxb.event

import com.fentaro.jxb.community.Screen
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.fentaro.common.view.CommonEditFormView
import com.fentaro.common.view.CommonSelectFormView
import com.fentaro.jxb.R
import com.fentaro.jxb.TestSupport
import com.fentaro.jxb.activity.EventDetailActivity
import com.fentaro.jxb.activity.event.EventCategorySelectorActivity
import com.fentaro.jxb.activity.event.EventDepartReHandleActivity
import com.fentaro.jxb.activity.event.EventDepartSelectorActivity
import com.fentaro.jxb.community.Screen.dialog
import com.fentaro.jxb.community.Screen.tap
import com.fentaro.jxb.community.Screen.tapText
import com.fentaro.jxb.event.EventSteps.pump
import com.fentaro.jxb.util.Constants
import com.fentaro.jxb.view.AuthTextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertArrayEquals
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import stubserver.EventRoutes
import java.net.URL

/** The actions of the event detail's button bar, each through its own screen and the server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class EventActionTest {
    @Before
    fun fresh() = EventSteps.fresh()

    /**
     * Read on each use, so it always returns the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Returns the event object itself, not a snapshot, so one captured before a later action shows
     * that action's changes (the review test reads `e.status` after a second user has acted).
     * single fails the test if the id matches no event or several.
     */
    private fun event(id: String) = EventSteps.events.events.single { it.id == id }

    /**
     * Starting the detail only records an intent. The activity is built from the intent
     * EventSteps.nextStarted() returns. The first pump waits until the detail bean has loaded, and
     * the second lets the views that depend on it finish binding before the test looks for
     * buttons.
     */
    private fun detail(type: String, id: String): EventDetailActivity {
        EventDetailActivity.start(app, type, id, true, "3", newTask = true)
        val detail = Robolectric.buildActivity(EventDetailActivity::class.java, EventSteps.nextStarted()).setup().visible().get()
        assertTrue(pump { detail.mEventDetailBean != null })
        pump()
        return detail
    }

    /**
     * Only visible children count, so a hidden button with the same label is ignored. single fails
     * when the label is missing or shown twice, and the cast fails if fl_container holds any child
     * that is not an AuthTextView.
     */
    private fun button(detail: EventDetailActivity, label: String) = detail.findViewById<ViewGroup>(R.id.fl_container)!!.let { c ->
        (0 until c.childCount).map { c.getChildAt(it) as AuthTextView }.single { it.text == label && it.visibility == View.VISIBLE }
    }

    /** Taps the action button [label] and opens the screen its implicit intent resolves to (the manifest's filter). */
    private fun form(detail: EventDetailActivity, label: String): Activity {
        // The tag is read before the tap. Both the intent's action and its operation-type extra
        // are derived from it: a tag of "inadmissible" gives the action "app:event:inadmissible".
        val tag = button(detail, label).authTag
        tap(button(detail, label))
        // The form is started for a result. That is why submit can later deliver RESULT_OK back to
        // the detail with this same intent.
        val intent = shadowOf(detail).nextStartedActivityForResult.intent
        assertEquals("app:event:$tag", intent.action)
        assertEquals(tag, intent.getStringExtra(Constants.KEY_EVENT_OPERATION_TYPE))
        started = intent
        return open(intent)
    }

    /**
     * The last intent a form was started with for a result. It is set by form() and by the
     * department re-handle test, and submit passes it to receiveResult so the result is matched to
     * the detail's request.
     */
    private var started: Intent? = null

    /**
     * Opens the screen the manifest's intent-filter gives [intent]'s action.
     */
    private fun open(intent: Intent): Activity {
        // Resolves the action through the package manager. single fails when no activity, or more
        // than one, declares the action. Both the query and the built activity get their own copy
        // of the intent.
        val target = app.packageManager.queryIntentActivities(Intent(intent), 0)
            .single().activityInfo.name
        // The class comes from a name string, so the cast to an Activity class cannot be checked.
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(target) as Class<Activity>, Intent(intent)).setup().visible().get()
    }

    /**
     * Only the direct children of ll_container are form rows. Views nested deeper are not searched
     * here.
     */
    private fun rows(form: Activity) = form.findViewById<ViewGroup>(R.id.ll_container)!!.let { c -> (0 until c.childCount).map { c.getChildAt(it) } }
    private fun edit(form: Activity, label: String) = rows(form).filterIsInstance<CommonEditFormView>().single { it.label == label }
    private fun select(form: Activity, label: String) = rows(form).filterIsInstance<CommonSelectFormView>().single { it.label == label }
    private fun fill(form: Activity, label: String, text: String) = edit(form, label).findViewEditText().setText(text)
    /**
     * The non-null assertion makes a row or dialog without any EditText fail the test at once.
     */
    private fun View.findViewEditText(): EditText = editText()!!
    /**
     * Depth-first search in child order: a view that is an EditText is returned as is, otherwise
     * the first EditText below it is returned, and a leaf that is not an EditText gives null.
     */
    private fun View.editText(): EditText? = this as? EditText
        ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).editText() } }

    /** Taps 提交 and waits for the screen to close with RESULT_OK; hands the result back to [detail]. */
    private fun submit(form: Activity, detail: EventDetailActivity? = null) {
        // The screen is done only once it is finishing with RESULT_OK. A refused or failing submit
        // shows up as a pump that times out or a different result code.
        tap(form.findViewById<View>(R.id.tv_btn_confirm)!!)
        assertTrue(pump { form.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)
        // Only when a detail is passed is the result delivered, under the recorded `started`
        // intent. Without that intent the detail would not know which request answered and would
        // not reload its process list.
        detail?.let { shadowOf(it).receiveResult(started, Activity.RESULT_OK, null) }
    }

    /** Taps 提交 expecting the toast [message] and the screen staying open. */
    private fun refused(form: Activity, message: String) {
        // The expected message doubles as the assertion message. The form must still be open
        // afterwards, which proves the submit was refused rather than sent.
        tap(form.findViewById<View>(R.id.tv_btn_confirm)!!)
        assertTrue(message, pump { ShadowToast.getTextOfLatestToast() == message })
        assertFalse(form.isFinishing)
    }

    /**
     * The last element of the event's records, which the tests read as the process step the latest
     * submit added.
     */
    private fun lastStep(id: String) = event(id).records.last()
    /**
     * Looks up one entry of a step by its key. single fails if the key is missing or repeated.
     */
    private fun row(step: EventRoutes.Step, key: String) = step.list.single { it.key == key }

    /**
     * Taps [opener]; in the department picker it starts, searches [search] if given, opens the
     * levels of [path] but its last name, picks that one and confirms.
     */
    private fun pickDepart(form: Activity, opener: View, vararg path: String, search: String? = null) {
        // Each picker level is its own activity, started without a result, so every level is built
        // by hand from the intent its predecessor started.
        tap(opener)
        fun open(from: Activity) = Robolectric.buildActivity(EventDepartSelectorActivity::class.java,
            shadowOf(from).nextStartedActivity).setup().visible().get()
        var picker = open(form)
        // With a search term, the test waits until the list is non-empty and every text in it
        // contains the term. "城市管理" must leave only rows such as "市城市管理局".
        search?.let { key ->
            picker.onSearch(key)
            val list = picker.findViewById<View>(R.id.recycler_view)!!
            assertTrue(pump { Screen.texts(list).run { isNotEmpty() && all { key in it } } })
        }
        // Every name but the last is a level to open: for ("东湖街道", "柳岸社区") the test waits for
        // 东湖街道, taps its row and builds the next picker, then picks 柳岸社区 there.
        for (level in path.dropLast(1)) {
            assertTrue(pump { Screen.find(picker.window.decorView, level) != null })
            // The tap goes to the parent of the matching text, which is the row that opens the
            // next level.
            tap(Screen.find(picker.window.decorView, level)!!.parent as View)
            picker = open(picker)
        }
        tapText(picker.window.decorView, path.last())
        tap(picker.findViewById<View>(R.id.tv_btn_confirm)!!)
    }

    /** Opens the time field [label] and confirms the time the picker shows. */
    private fun pickTime(form: Activity, label: String) {
        // No time is chosen: the dialog's confirm takes whatever it shows. The hotline test
        // therefore checks only the stored value's format.
        tap(select(form, label))
        tap(dialog().findViewById<View>(R.id.tv_confirm)!!)
    }

    @Test
    fun respondToANewEventAndTheDetailReloads() {
        TestSupport.signIn("dhjd") // street admin above the grid
        val detail = detail("1", "1790000000000000101")
        val form = form(detail, "响应")
        // Sets the reply to empty, so that the empty-reply check is what refuses the first submit.
        fill(form, "响应回复", "")
        refused(form, "请输入响应回复")
        fill(form, "响应回复", "已收悉，马上安排")
        // The detail is passed so that the form's result reaches it, and it reloads its process
        // list with the new reply.
        submit(form, detail)
        assertEquals("响应", lastStep("1790000000000000101").operateName)
        assertTrue(event("1790000000000000101").isReply)
        assertTrue(pump { Screen.texts(detail.findViewById(R.id.rv_process)!!).contains("已收悉，马上安排") })
    }

    @Test
    fun dispatchToADepartmentPickedInTheDepartmentPicker() {
        TestSupport.signIn("dhjd")
        val form = form(detail("1", "1790000000000000101"), "派单")
        // Submitting before a department is picked must be refused.
        refused(form, "请选择接收部门")
        pickDepart(form, select(form, "接收部门"), "市城市管理局", search = "城市管理")
        assertEquals("市城市管理局", select(form, "接收部门").value)
        submit(form)
        val e = event("1790000000000000101")
        assertEquals(EventRoutes.HANDLING, e.status)
        // Dispatching leaves exactly one order, for the picked department, and that order is
        // pending.
        assertEquals(listOf("A01A04" to EventRoutes.DEAL_PENDING), e.subs.map { it.orgCode to it.dealStatus })
        assertEquals("派单", lastStep(e.id).operateName)
    }

    @Test
    fun departmentHandlesItsWorkOrderThenTheEventIsReviewed() {
        TestSupport.signIn("csgl") // the department holding the work order
        val handle = form(detail("1", "1790000000000000106"), "办理")
        refused(handle, "请输入办理意见")
        fill(handle, "办理意见", "已修补路面")
        submit(handle)
        val e = event("1790000000000000106")
        assertEquals(EventRoutes.REVIEWING, e.status)
        assertEquals(EventRoutes.DEAL_DONE, e.subs.single().dealStatus)

        // The reviewing user works on the same event object `e`, so later asserts on `e` see the
        // review.
        TestSupport.signIn("admin")
        val review = form(detail("1", "1790000000000000106"), "审核")
        refused(review, "请选择审核结果")
        tap(select(review, "审核结果"))
        tapText(dialog().window!!.decorView, "审核通过")
        fill(review, "审核意见", "处理到位")
        tap(select(review, "诉求分类"))
        // The category selector is started without a result, so it is built from the intent the
        // review form recorded.
        val top = Robolectric.buildActivity(EventCategorySelectorActivity::class.java, shadowOf(review).nextStartedActivity).setup().visible().get()
        // a search narrows the list; clearing it lists the whole level again
        top.findViewById<EditText>(R.id.et_search)!!.apply { setText("垃圾") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // settle runs before each read, so that the filtered list is laid out before its texts are
        // compared.
        assertTrue(pump { Screen.settle(); Screen.texts(top.window.decorView).let { "垃圾清运" in it && "环境卫生" !in it } })
        // iv_close clears the search, so that the top level 环境卫生 can be tapped next.
        tap(top.findViewById(R.id.iv_close)!!)
        tapText(top.window.decorView, "环境卫生")
        // The second level is another instance of the same activity class, started by the first.
        val sub = Robolectric.buildActivity(top.javaClass, shadowOf(top).nextStartedActivity).setup().visible().get()
        tapText(sub.window.decorView, "垃圾清运")
        submit(review)
        assertEquals(EventRoutes.FED_BACK, e.status)
        // The stored category joins the two levels picked with "/".
        assertEquals("环境卫生/垃圾清运", e.eventCategoryFullName)
    }

    @Test
    fun aDepartmentReturnsTheEventAndTheReturnIsConfirmed() {
        TestSupport.signIn("csgl")
        val form = form(detail("4", "1790000000000000114"), "退回")
        refused(form, "请输入退回理由")
        fill(form, "退回理由", "不属于本部门职责")
        submit(form)
        val e = event("1790000000000000114")
        // The returning department's code is recorded as a return, and its order is marked
        // returned.
        assertEquals(listOf("A01A04"), e.backOrgCodes)
        assertEquals(EventRoutes.DEAL_RETURNED, e.subs.single().dealStatus)

        TestSupport.signIn("admin")
        val detail = detail("4", "1790000000000000114")
        // Confirming the return goes through an AlertDialog, not a form screen. The status then
        // changes only after the request completes, which is why the test pumps for it.
        tap(detail.findViewById<View>(R.id.atv_confirm_return)!!)
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE))
        assertTrue(pump { e.status == EventRoutes.CLOSED })
        assertEquals("确认退回", lastStep(e.id).operateName)
    }

    @Test
    fun extensionIsAppliedForAndApproved() {
        TestSupport.signIn("csgl")
        // A request without a duration must be refused.
        val apply = form(detail("2", "1790000000000000102"), "延期申请")
        refused(apply, "请输入延期时长")
        fill(apply, "延期时长", "2")
        fill(apply, "延期理由", "需协调夜间施工单位")
        submit(apply)
        val e = event("1790000000000000102")
        assertEquals(2, e.extension!!.days)
        // The deadline before approval, kept so the test can check that approval extends it.
        val deadline = e.dealRedLimitTime!!

        TestSupport.signIn("admin")
        val review = form(detail("2", "1790000000000000102"), "延期审批")
        refused(review, "请选择延期处理")
        tap(select(review, "延期审批"))
        tapText(dialog().window!!.decorView, "同意")
        submit(review)
        // Approval clears the pending extension and moves the deadline past the one captured
        // before.
        assertEquals(null, e.extension)
        assertTrue(e.dealRedLimitTime!! > deadline)
    }

    @Test
    fun urgeTheHandlingDepartmentThenCloseAnotherEventByHand() {
        TestSupport.signIn("admin")
        val detail = detail("1", "1790000000000000106")
        tap(detail.findViewById<View>(R.id.atv_urging)!!)
        val urge = ShadowAlertDialog.getLatestAlertDialog()
        // The first tap has no content, so it only shows a toast. The dialog stays open, which
        // lets the same dialog be filled and confirmed again.
        tap(urge.getButton(AlertDialog.BUTTON_POSITIVE))
        assertEquals("请输入催办内容", ShadowToast.getTextOfLatestToast())
        // The content box is the first EditText found anywhere in the dialog.
        urge.window!!.decorView.findViewEditText().setText("请尽快修复")
        tap(urge.getButton(AlertDialog.BUTTON_POSITIVE))
        assertTrue(pump { lastStep("1790000000000000106").operateName == "催办" })

        val fedBack = detail("6", "1790000000000000103")
        // A different event is used for the manual close; the `fedBack` detail is opened for it
        // with event type "6".
        tap(fedBack.findViewById<View>(R.id.atv_manual_complete)!!)
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE))
        assertTrue(pump { event("1790000000000000103").status == EventRoutes.CLOSED })
    }

    @Test
    fun whistleReportAndRefuseANewEventAndADepartmentAcknowledgesItsOrder() {
        TestSupport.signIn("dhjd")
        val id = "1790000000000000101"
        // Three actions run on the same event, each with its own detail and form.
        for ((button, field) in listOf("吹哨" to "吹哨原因", "上报" to "上报理由", "不予受理" to "不予受理原因")) {
            val form = form(detail("1", id), button)
            // 吹哨 is refused with its field label alone. The other actions prefix "请输入", as in
            // "请输入上报理由" for 上报.
            refused(form, if (button == "吹哨") field else "请输入$field")
            fill(form, field, "${button}说明")
            submit(form)
            // Each action's text becomes the first entry of the step it adds.
            assertEquals("${button}说明", lastStep(id).list.first().value)
        }
        // After the three actions the event is closed.
        assertEquals(EventRoutes.CLOSED, event(id).status)

        TestSupport.signIn("csgl")
        val ack = form(detail("2", "1790000000000000102"), "部门响应")
        fill(ack, "响应回复", "")
        refused(ack, "请输入响应回复")
        fill(ack, "响应回复", "收到，今晚到场")
        submit(ack)
        // The department's acknowledgement moves its own order to handling.
        assertEquals(EventRoutes.DEAL_HANDLING, event("1790000000000000102").subs.single().dealStatus)
    }

    @Test
    fun aDepartmentHandlesAHotlineEventWithItsFollowUp() {
        TestSupport.signIn("csgl")
        val id = "1790000000000000102"
        val form = form(detail("2", id), "办理")
        // The refusals follow the order of validation: first the missing person, then, once the
        // text fields are filled, the missing follow-up time.
        refused(form, "请输入办理人员")
        fill(form, "办理人员", "刘洋")
        fill(form, "办理电话", "13800000005")
        fill(form, "办理情况", "已约谈施工单位，夜间停工")
        refused(form, "请选择回访时间")
        pickTime(form, "回访时间")
        fill(form, "回访意见", "居民认可")
        // Both values are picked from a dialog list that opens from their row.
        for ((label, text) in listOf("解决情况" to "已解决", "满意情况" to "基本满意")) {
            tap(select(form, label))
            tapText(dialog().window!!.decorView, text)
        }
        submit(form)
        assertEquals(EventRoutes.RATED, event(id).status)
        assertEquals("基本满意", row(lastStep(id), "满意情况").value)
        // Only the format is checked, because the picked time is the picker's default. The seconds
        // are always stored as 00.
        assertTrue(row(lastStep(id), "回访时间").value!!.matches(Regex("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:00")))
    }

    @Test
    fun verificationSendsAnEventBackToADepartmentWhichHandlesItAgain() {
        TestSupport.signIn("admin")
        val id = "1790000000000000103" // "other" type, fed back
        val redo = form(detail("6", id), "核查重办")
        // The reason is checked before the department: the first refusal asks for the reason, the
        // second, once the reason is filled, for a department.
        refused(redo, "请输入重办理由")
        fill(redo, "重办理由", "楼道仍有杂物")
        refused(redo, "请选择重办部门")
        // Departments here are added through tv_add, not through a select row.
        pickDepart(redo, redo.findViewById(R.id.tv_add)!!, "市城市管理局")
        submit(redo)
        assertEquals(EventRoutes.HANDLING, event(id).status)
        assertEquals("重办部门" to "市城市管理局", lastStep(id).list.first().let { it.key to it.value })

        TestSupport.signIn("csgl")
        val handle = form(detail("6", id), "办理")
        fill(handle, "办理人员", "刘洋")
        // With the person filled and the phone empty, the phone is the field refused.
        refused(handle, "请输入办理电话")
        fill(handle, "办理电话", "13800000005")
        fill(handle, "办理情况", "已清理")
        submit(handle)
        assertEquals(EventRoutes.FED_BACK, event(id).status)
    }

    @Test
    fun reviewOrdersARedoAndTheDepartmentHandlesWithAPhoto() {
        TestSupport.signIn("admin")
        val id = "1790000000000000104" // develop type, being reviewed
        val redo = form(detail("3", id), "审核重办")
        // Clears the title so the empty-title check can be seen refusing.
        fill(redo, "标题", "")
        refused(redo, "请输入标题")
        fill(redo, "标题", "企业用电增容（重办）")
        fill(redo, "重办理由", "需城管配合")
        pickDepart(redo, redo.findViewById(R.id.tv_add)!!, "市城市管理局")
        // A second department is added on a second level, so both picks end up in the step.
        pickDepart(redo, redo.findViewById(R.id.tv_add)!!, "东湖街道", "柳岸社区")
        submit(redo)
        assertEquals("企业用电增容（重办）", event(id).title)
        // The redo step lists the departments in the order they were added, joined with "、".
        assertEquals("市城市管理局、柳岸社区", row(lastStep(id), "重办部门").value)

        TestSupport.signIn("csgl")
        val handle = form(detail("3", id), "办理")
        // The handle form starts with the redo's new title already in it.
        assertEquals("企业用电增容（重办）", edit(handle, "办理标题").findViewEditText().text.toString())
        fill(handle, "办理意见", "已协助架设临时线路")
        refused(handle, "请选择联系企业时间")
        pickTime(handle, "联系企业时间")
        tap(handle.findViewById<View>(R.id.iv_add_image)!!)
        // takePhoto returns the image bytes it supplied, which are later compared with the bytes
        // stored on the server.
        val png = Screen.takePhoto(handle)
        submit(handle)
        // the community has not handled its part yet
        assertEquals(EventRoutes.HANDLING, event(id).status)
        // One department order is done while the event as a whole stays in handling.
        assertEquals(EventRoutes.DEAL_DONE, event(id).subs.single { it.orgCode == "A01A04" }.dealStatus)
        // The 办理情况 entry must have type "2". Its value is then a URL whose content must equal the
        // photo.
        val photo = row(lastStep(id), "办理情况").takeIf { it.type == "2" }!!
        assertArrayEquals(png, URL(photo.value).readBytes())
    }

    @Test
    fun aHotlineDepartmentRedoesItsPartFromItsRow() {
        TestSupport.signIn("admin")
        val id = "1790000000000000107" // hotline, fed back by the housing department
        val detail = detail("2", id)
        val rv = detail.findViewById<RecyclerView>(R.id.rv_deal_org)!!
        // Redo starts from the first department row, not from the button bar. The intent is
        // therefore recorded by hand into `started` so submit can return the result to the detail.
        tap(rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.tv_re_handle)!!)
        started = shadowOf(detail).nextStartedActivityForResult.intent
        // Built as EventDepartReHandleActivity directly, because no button action is resolved
        // here.
        val form = Robolectric.buildActivity(EventDepartReHandleActivity::class.java, started).setup().visible().get()
        // The form opens with the row's department already selected.
        assertEquals("市住房和城乡建设局", select(form, "重办部门").value)
        refused(form, "请输入重办意见")
        fill(form, "重办意见", "回访不满意，请重新处理")
        submit(form, detail)
        // After the redo the event holds one order, for that department, and it is pending again.
        assertEquals(listOf("A01A05" to EventRoutes.DEAL_PENDING), event(id).subs.map { it.orgCode to it.dealStatus })
        assertEquals("部门重办", lastStep(id).operateName)
        assertTrue(pump { Screen.texts(detail.findViewById(R.id.rv_process)!!).contains("回访不满意，请重新处理") })
    }

    @Test
    fun anActionTheEventsStateDoesNotAllowIsRefusedByTheServer() {
        // The button for this action is not offered in the event's state. The intent is therefore
        // built by hand, with the same action, extras and detail bean that a button would supply.
        TestSupport.signIn("dhjd")
        // started the way AuthTextView starts it, for an event already being handled
        val intent = Intent("app:event:inadmissible").putExtra(Constants.KEY_ID, "1790000000000000106")
            .putExtra(Constants.KEY_EVENT_TYPE, "1").putExtra(Constants.KEY_EVENT_OPERATION_TYPE, "inadmissible")
            .putExtra(Constants.KEY_DATA, detail("1", "1790000000000000106").mEventDetailBean)
        val form = open(intent)
        fill(form, "不予受理原因", "重复诉求")
        // The server refuses the action, and the refusal is shown as a toast. The event keeps its
        // status.
        refused(form, "当前状态不能进行不予受理操作")
        assertEquals(EventRoutes.HANDLING, event("1790000000000000106").status)
    }
}
