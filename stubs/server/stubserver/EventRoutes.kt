// Stand-in for the app's backend, which cannot be had: the event routes of the stub server — the
// event list (paged, scoped to the user's department, filtered as the app's EventQueryBean asks),
// one event with its departments, process history and the action tags it allows now
// (btnPermission), the event messages (sysAnnouncement) with read flags, news and notices. Data:
// stubs/server/events.json (its "dicts" join the dictionaries of data.json). Times written there
// as "D-3 09:30" are days relative to today. Attachment paths "/files/<name>" that no upload
// holds get a generated placeholder image, so every attachment URL answers.
package stubserver

import com.google.gson.GsonBuilder
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.IsoFields
import java.util.WeakHashMap
import javax.imageio.ImageIO

object EventRoutes {

    // ---- records (nested, so other route modules' names cannot clash) ----

    /** A department's work order on an event; [dealStatus] is a value of dictionary `deal_status`. */
    class Sub(var orgCode: String = "", var dealStatus: Int = DEAL_PENDING, var updateTime: String? = null)

    /** One row of a process step (`ProcessItemBean`): type "1" text/HTML, "2" comma-joined file URLs. */
    class Item(var key: String? = null, var type: String = "1", var value: String? = null, var value1: String? = null)

    /** One process step (`EventProcessRecordBean`); [status] 1打开 2已派遣 3处理 4审核 5已反馈 6已评价 7关闭. */
    class Step(var operateName: String = "", var status: String = "", var list: MutableList<Item> = mutableListOf())

    /** A pending extension request of a department. */
    class Extension(var orgCode: String = "", var days: Int = 0, var reason: String? = null)

    class Event(
        var id: String = "",
        /** 1 life, 2 hotline, 3 develop, 4 law, or an `event_type_other_appeal` value (the "99" group). */
        var eventType: String = "",
        var eventNumber: String = "",
        var title: String? = null,
        var description: String? = null,
        var contactPerson: String? = null,
        var contactWay: String? = null,
        var address: String? = null,
        /** "lng,lat" */
        var coordinate: String? = null,
        var reportAttachment: String? = null,
        var audioAttachment: String? = null,
        var audioDuration: String? = null,
        var reportBy: String? = null,
        var reportTime: String? = null,
        var dealRedLimitTime: String? = null,
        var registrationTime: String? = null,
        var eventSource: String? = null,
        var reportType: String? = null,
        var eventCategory: String? = null,
        var eventCategoryFullName: String? = null,
        /** The grid where it happened; the street (`orgCodeBy`) is its street ancestor. */
        var gridOrgCode: String = "",
        /** A value of the type's status dictionary ([statusDict]). */
        var status: String = NEW,
        var sqNature: String? = null,
        var qyContactTime: String? = null,
        var enterpriseName: String? = null,
        var socialCreditCode: String? = null,
        var qtOrgCode: String? = null,
        var zrOrgCode: String? = null,
        var isSecret: Boolean = false,
        var isReply: Boolean = false,
        /** 2 = non-compliant. */
        var nonCompliantClaims: Int = 0,
        var dissatisfiedCount: Int? = null,
        var subs: MutableList<Sub> = mutableListOf(),
        /** Departments that returned the event and wait for confirmation or a new dispatch. */
        var backOrgCodes: MutableList<String> = mutableListOf(),
        var extension: Extension? = null,
        /** The steps after the report (the report step is made from the fields above). */
        var records: MutableList<Step> = mutableListOf(),
    )

    /** An event notification for one user (`MessageEventBean`); busType "<kind>-<eventType>". */
    class Message(
        var msgId: String = "", var userId: String = "", var title: String? = null, var msgContent: String? = null,
        var msgTime: String? = null, var readFlag: String = "0", var busId: String? = null, var busType: String? = null,
    )

    /** A news item (`MessageNewsBean`): dataType "1" web page, "2" video; state "1" published. */
    class News(
        var id: String = "", var title: String? = null, var image: String? = null, var dataType: String = "1",
        var website: String? = null, var video: String? = null, var description: String? = null, var state: String = "1",
        var sysOrgCode: String = "", var createBy: String? = null, var createTime: String? = null,
    )

    /** A notice (`MessageReminderBean`); it is valid ("1") until [endTime]. */
    class Reminder(
        var id: String = "", var title: String? = null, var subtitle: String? = null, var author: String? = null,
        var content: String? = null, var contentAbstract: String? = null, var messageColumn: String? = null,
        var publishingUnit: String? = null, var source: String? = null, var startTime: String? = null,
        var endTime: String? = null, var sysOrgCode: String = "", var createTime: String? = null,
    )

    class EventFile(
        var dicts: Map<String, List<DictItemRec>> = emptyMap(),
        var events: MutableList<Event> = mutableListOf(),
        var messages: MutableList<Message> = mutableListOf(),
        var news: MutableList<News> = mutableListOf(),
        var reminders: MutableList<Reminder> = mutableListOf(),
    )

    // ---- statuses (values of the per-type status dictionaries) ----
    const val NEW = "0"          // 待受理
    const val HANDLING = "4"     // 办理中 (dispatched)
    const val REVIEWING = "5"    // 审核中
    const val REDO = "7"         // 需重新处理
    const val FED_BACK = "1"     // 已反馈
    const val RATED = "2"        // 已评价
    const val VERIFYING = "6"    // 核查中
    const val CLOSED = "3"       // 已结案

    const val DEAL_PENDING = 0   // 待响应
    const val DEAL_HANDLING = 1  // 办理中
    const val DEAL_DONE = 2      // 已办结
    const val DEAL_RETURNED = 3  // 已退回

    const val PREFIX = "app:event:"

    val TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

    private val stores = WeakHashMap<State, EventFile>()
    private val files = WeakHashMap<State, File>()

    /** The event data of a server's state (for other route modules, e.g. the event actions). */
    fun store(state: State): EventFile = stores[state] ?: error("EventRoutes not installed")

    /** Reloads the event data from its file, undoing every change (a hook for tests). */
    fun reset(state: State) {
        val today = LocalDate.now()
        val text = Regex("\"D([+-]\\d+) (\\d\\d:\\d\\d)\"").replace(files[state]!!.readText(Charsets.UTF_8)) {
            "\"" + today.plusDays(it.groupValues[1].toLong()).toString() + " " + it.groupValues[2] + ":00\""
        }
        val data = GsonBuilder().create().fromJson(text, EventFile::class.java)
        stores[state] = data
        state.data.dicts = state.data.dicts + data.dicts
        val paths = data.events.flatMap { e -> listOfNotNull(e.reportAttachment) + e.records.flatMap { s -> s.list.filter { it.type == "2" }.mapNotNull { it.value } } } +
            data.news.mapNotNull { it.image }
        paths.flatMap { it.split(',') }.filter { it.startsWith("/files/") && it.endsWith(".png") }.forEach {
            val name = it.removePrefix("/files/")
            if (name !in state.files) state.files[name] = StoredFile(name, name, "image/png", placeholderPng(name), null)
        }
    }

    fun install(server: StubServer, file: File = File("stubs/server/events.json")) {
        val state = server.state
        files[state] = file
        reset(state)

        // LIST_EVENT — paged (pageNo, or pageNumber from the workbench; pageSize), the user's
        // events filtered by eventType ("99" = every other-appeal sub-type), status, orgCode,
        // eventCategory, pageModuleType (2/3 overdue, 4 rated dissatisfied) and statDateType with
        // the period offset (day/month/quarter/year, 0 = current); sorted by column/order.
        server.on("/app/event/list", GET) { req ->
            val data = store(state)
            val session = req.session!!
            val type = req.nonBlank("eventType")
            val status = req.nonBlank("status")
            val org = req.nonBlank("orgCode")
            val category = req.nonBlank("eventCategory")
            val module = req.nonBlank("pageModuleType")
            val period = period(req)
            val now = LocalDateTime.now().format(TIME)
            var list = data.events.filter { visible(state, session, it) }
                .filter { type == null || it.eventType == type || (type == "99" && isOther(state, it.eventType)) }
                .filter { status == null || it.status == status }
                .filter { org == null || state.isWithin(it.gridOrgCode, org) || it.subs.any { s -> s.orgCode == org } }
                .filter { category == null || it.eventCategory?.startsWith(category) == true }
                .filter { module !in setOf("2", "3") || (it.status != CLOSED && (it.dealRedLimitTime ?: "9") < now) }
                .filter { module != "4" || (it.dissatisfiedCount ?: 0) > 0 }
                .filter { e -> period == null || e.reportTime?.substring(0, 10)?.let { LocalDate.parse(it) in period } == true }
            val key: (Event) -> String = if (req.param("column") == "dealRedLimitTime") { e -> e.dealRedLimitTime ?: "" } else { e -> e.reportTime ?: "" }
            list = if (req.param("order") == "asc") list.sortedBy(key) else list.sortedByDescending(key)
            Json.ok(Paging.of(req, list.map { listView(state, it) }))
        }

        // GET_EVENT — eventType, id, pageType: the event with its work orders, history and the
        // action tags this user may take on it now.
        server.on("/app/event/queryById", GET) { req ->
            val session = req.session!!
            val id = req.nonBlank("id") ?: throw Fail("事件id不能为空")
            val event = store(state).events.find { it.id == id }?.takeIf { visible(state, session, it) }
                ?: throw Fail("事件不存在或无权查看")
            Json.ok(detailView(state, session, event))
        }

        // LIST_MESSAGE_EVENT — the user's event notifications, newest first, paged; readFlag filters.
        server.on("/app/sysAnnouncement/list", GET) { req ->
            val userId = req.session!!.userId
            val flag = req.nonBlank("readFlag")
            val list = store(state).messages.filter { it.userId == userId && (flag == null || it.readFlag == flag) }
                .sortedByDescending { it.msgTime ?: "" }
            Json.ok(Paging.of(req, list.map { messageView(it) }))
        }

        // READ_MESSAGE — /app/sysAnnouncement/{msgId}: marks the user's message read.
        server.on("/app/sysAnnouncement/{msgId}", GET, POST) { req ->
            val msg = store(state).messages.find { it.msgId == req.pathParams["msgId"] && it.userId == req.session!!.userId }
                ?: throw Fail("消息不存在")
            msg.readFlag = "1"
            Json.ok(messageView(msg), "已读")
        }

        // LIST_MESSAGE_NEWS — news published by the user's department or one above it, newest first.
        server.on("/app/messageReminder/graphicMessage/listImage", GET) { req ->
            val org = state.currentMembership(req.session!!)?.orgCode
            val list = store(state).news.filter { state.isWithin(org, it.sysOrgCode) }.sortedByDescending { it.createTime ?: "" }
            Json.ok(Paging.of(req, list))
        }

        // LIST_MESSAGE_REMINDER — notices from the user's department or above, newest first;
        // status "1" while valid, "0" after endTime.
        server.on("/app/messageReminder/graphicMessage/listMessage", GET) { req ->
            val org = state.currentMembership(req.session!!)?.orgCode
            val now = LocalDateTime.now().format(TIME)
            val list = store(state).reminders.filter { state.isWithin(org, it.sysOrgCode) }.sortedByDescending { it.startTime ?: "" }
            Json.ok(Paging.of(req, list.map { r ->
                linkedMapOf<String, Any?>(
                    "id" to r.id, "title" to r.title, "subtitle" to r.subtitle, "author" to r.author,
                    "content" to r.content, "contentAbstract" to r.contentAbstract, "messageColumn" to r.messageColumn,
                    "messageColumn_dictText" to state.dictText("message_column", r.messageColumn),
                    "publishingUnit" to r.publishingUnit, "source" to r.source, "startTime" to r.startTime,
                    "endTime" to r.endTime, "status" to if ((r.endTime ?: "9") < now) "0" else "1",
                    "sysOrgCode" to r.sysOrgCode, "createBy" to r.author, "createTime" to r.createTime,
                    "updateBy" to null, "updateTime" to null,
                )
            }))
        }
    }

    // ---- rules ----

    fun isOther(state: State, eventType: String) =
        eventType == "99" || state.dictItems("event_type_other_appeal").any { it.value == eventType }

    /** The status dictionary of an event type, as the app's Constants.getStatusKeyByEventType picks it. */
    fun statusDict(eventType: String) = when (eventType) {
        "1" -> "app_event_status_mssq"
        "3" -> "fzsq_sjzt"
        "4" -> "zfsq_sjzt"
        "2" -> "zwrx_sjzt"
        else -> "qtsq_sjzt"
    }

    /** An event is the user's when it happened within the current department or was sent to it. */
    fun visible(state: State, session: Session, e: Event): Boolean {
        val org = state.currentMembership(session)?.orgCode ?: return false
        return state.isWithin(e.gridOrgCode, org) || e.subs.any { state.isWithin(it.orgCode, org) } ||
            org in e.backOrgCodes
    }

    /** The event action tags (without "app:event:") the user's roles in the current department grant. */
    fun grantedTags(state: State, session: Session): Set<String> =
        state.currentMembership(session)?.roles.orEmpty().flatMap { state.data.roles[it]?.actions.orEmpty() }
            .filter { it.startsWith(PREFIX) }.map { it.removePrefix(PREFIX) }.toSet()

    /**
     * The actions the event's state allows to this user: managing ones (dispatch, review, ...) for
     * departments above where it happened, a department's own ones (departmentResponse, handle,
     * return, extensionApply) for the department holding an open work order, handle on a new
     * event for its community or grid; then only those the user's roles grant.
     */
    fun btnPermission(state: State, session: Session, e: Event): List<String> {
        val org = state.currentMembership(session)?.orgCode ?: return emptyList()
        val manage = state.isWithin(e.gridOrgCode, org)
        val local = manage && state.departByOrgCode(org)?.orgCusType in setOf("4", "5")
        val own = e.subs.find { it.orgCode == org && it.dealStatus in setOf(DEAL_PENDING, DEAL_HANDLING) }
        val tags = ArrayList<String>()
        when (e.status) {
            NEW -> {
                if (manage) tags += listOf("response", "dispatch", "inadmissible", "whistle", "report")
                if (local) tags += "handle"
            }
            HANDLING -> {
                if (manage) tags += listOf("urging", "whistle", "report")
                if (manage && e.backOrgCodes.isNotEmpty()) tags += listOf("dispatch", "confirmReturn")
                if (manage && e.extension != null) tags += "extensionReview"
                if (own != null) {
                    if (own.dealStatus == DEAL_PENDING) tags += "departmentResponse"
                    tags += listOf("handle", "return")
                    if (e.extension == null) tags += "extensionApply"
                }
            }
            REVIEWING -> if (manage) tags += listOf("review", "reviewReHandle")
            REDO -> if (manage) tags += listOf("dispatch", "verificationReHandle")
            FED_BACK, VERIFYING -> if (manage) tags += listOf("verificationReHandle", "manualComplete")
            RATED -> if (manage) tags += "manualComplete"
        }
        val granted = grantedTags(state, session)
        return tags.filter { it in granted }
    }

    // ---- views (as the app's Gson beans read them) ----

    private fun street(state: State, orgCode: String): DepartRec? {
        var d = state.departByOrgCode(orgCode)
        while (d != null && d.orgCusType != "2") d = state.departById(d.parentId)
        return d
    }

    private fun typeText(state: State, type: String) =
        state.dictText("event_type_app", type) ?: state.dictText("event_type_other_appeal", type)

    /** `EventBean` */
    fun listView(state: State, e: Event): LinkedHashMap<String, Any?> {
        val street = street(state, e.gridOrgCode)
        return linkedMapOf(
            "id" to e.id, "eventType" to e.eventType, "eventType_dictText" to typeText(state, e.eventType),
            "eventNumber" to e.eventNumber, "contactPerson" to e.contactPerson, "description" to e.description,
            "reportTime" to e.reportTime, "address" to e.address, "coordinate" to e.coordinate,
            "reportAttachment" to e.reportAttachment, "orgCodeBy" to street?.orgCode,
            "orgCodeBy_dictText" to street?.departName, "gridOrgCode" to e.gridOrgCode,
            "eventCategory" to e.eventCategory, "eventCategoryFullName" to e.eventCategoryFullName,
            "status" to e.status, "statusName" to state.dictText(statusDict(e.eventType), e.status),
        )
    }

    private fun orgName(state: State, orgCode: String?) = state.departByOrgCode(orgCode)?.departName

    /** The report step, made from the event's own fields, then the recorded steps. */
    private fun steps(e: Event): List<Step> {
        val report = Step("事件上报", "1", mutableListOf(
            Item("上报人", "1", e.reportBy ?: e.contactPerson), Item("上报时间", "1", e.reportTime),
            Item("诉求描述", "1", e.description)))
        if (!e.reportAttachment.isNullOrEmpty()) report.list += Item("图片", "2", e.reportAttachment)
        return listOf(report) + e.records
    }

    /** `EventDetailBean` */
    fun detailView(state: State, session: Session, e: Event): Map<String, Any?> {
        val out = listView(state, e)
        val active = e.subs.filter { it.dealStatus == DEAL_PENDING || it.dealStatus == DEAL_HANDLING }
        out += linkedMapOf(
            "title" to e.title, "eventName" to e.title, "contactWay" to e.contactWay,
            "eventSource" to e.eventSource, "eventSourceName" to state.dictText("event_source", e.eventSource),
            "reportTypeName" to state.dictText("report_type", e.reportType),
            "dealRedLimitTime" to e.dealRedLimitTime, "registrationTime" to e.registrationTime, "reportBy" to e.reportBy,
            "dealOrgNames" to active.mapNotNull { orgName(state, it.orgCode) }.joinToString("、"),
            "backOrgCodeNames" to e.backOrgCodes.mapNotNull { orgName(state, it) }.joinToString("、"),
            "gridOrgCodeName" to orgName(state, e.gridOrgCode), "orgCodeByName" to out["orgCodeBy_dictText"],
            "leadOrgCode" to e.qtOrgCode, "qtOrgCode" to e.qtOrgCode, "qtOrgCodeName" to orgName(state, e.qtOrgCode),
            "zrOrgCode" to e.zrOrgCode, "zrOrgCodeName" to orgName(state, e.zrOrgCode),
            "enterpriseName" to e.enterpriseName, "socialCreditCode" to e.socialCreditCode,
            "sqNature" to e.sqNature, "sqNatureName" to state.dictText("sq_nature", e.sqNature),
            "qyContactTime" to e.qyContactTime, "isSecret" to e.isSecret, "isReply" to e.isReply,
            "nonCompliantClaims" to e.nonCompliantClaims, "dissatisfiedCount" to e.dissatisfiedCount,
            "audioAttachment" to e.audioAttachment, "audioDuration" to e.audioDuration,
            "canCbOrgCodes" to e.subs.filter { it.dealStatus == DEAL_DONE }.map { it.orgCode },
            "cantCbOrgCodes" to e.subs.filter { it.dealStatus != DEAL_DONE }.map { it.orgCode },
            "subs" to e.subs.map { s ->
                linkedMapOf("orgCode" to s.orgCode, "orgName" to orgName(state, s.orgCode), "dealStatus" to s.dealStatus,
                    "dealStatusName" to state.dictText("deal_status", s.dealStatus.toString()), "updateTime" to s.updateTime)
            },
            "eventRecords" to steps(e),
            "btnPermission" to btnPermission(state, session, e),
        )
        return out
    }

    fun messageView(m: Message): Map<String, Any?> = linkedMapOf(
        "msgId" to m.msgId, "title" to m.title, "msgContent" to m.msgContent, "msgTime" to m.msgTime,
        "readFlag" to m.readFlag, "busId" to m.busId, "busType" to m.busType,
    )

    /** statDateType (1 day, 2 week, 3 month, 4 quarter, 5 year) shifted by its offset, as a date range. */
    private fun period(req: Req): ClosedRange<LocalDate>? {
        val today = LocalDate.now()
        return when (req.nonBlank("statDateType")) {
            "1" -> today.plusDays((req.int("day") ?: 0).toLong()).let { it..it }
            "2" -> today.minusDays(today.dayOfWeek.value - 1L).let { it..it.plusDays(6) }
            "3" -> today.withDayOfMonth(1).plusMonths((req.int("month") ?: 0).toLong()).let { it..it.plusMonths(1).minusDays(1) }
            "4" -> today.with(IsoFields.DAY_OF_QUARTER, 1).plusMonths(3L * (req.int("quarter") ?: 0)).let { it..it.plusMonths(3).minusDays(1) }
            "5" -> today.withDayOfYear(1).plusYears((req.int("year") ?: 0).toLong()).let { it..it.plusYears(1).minusDays(1) }
            else -> null
        }
    }

    /** A small solid image for an attachment name (its colour from the name). */
    private fun placeholderPng(name: String): ByteArray {
        val image = BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB)
        val g = image.createGraphics()
        g.color = Color(name.hashCode() and 0xFFFFFF)
        g.fillRect(0, 0, 64, 48)
        g.dispose()
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }
}
