// Stand-in for the app's backend, which cannot be had: the event actions of the stub server —
// POST /app/event/handle (every button of the event detail: the action must be one the event's
// state allows to this user, i.e. in EventRoutes.btnPermission, or "departmentRedo" on a hotline
// work order that is done; it moves the event on, updates its work orders, deadline, extension and
// flags and appends a process step) and the pickers of the action screens: departments to
// dispatch / re-handle to, and the appeal-type tree (data: stubs/server/event-actions.json).
package stubserver

import com.google.gson.GsonBuilder
import stubserver.EventRoutes.CLOSED
import stubserver.EventRoutes.DEAL_DONE
import stubserver.EventRoutes.DEAL_HANDLING
import stubserver.EventRoutes.DEAL_PENDING
import stubserver.EventRoutes.DEAL_RETURNED
import stubserver.EventRoutes.Event
import stubserver.EventRoutes.Extension
import stubserver.EventRoutes.FED_BACK
import stubserver.EventRoutes.HANDLING
import stubserver.EventRoutes.Item
import stubserver.EventRoutes.RATED
import stubserver.EventRoutes.REDO
import stubserver.EventRoutes.REVIEWING
import stubserver.EventRoutes.Step
import stubserver.EventRoutes.Sub
import stubserver.EventRoutes.TIME
import java.io.File
import java.time.DayOfWeek
import java.time.LocalDateTime

object EventActionRoutes {

    /** An appeal type (`EventCategoryBean`): code lxbm, name lxmc, parent code fjbm. */
    class AppealType(var lxbm: String = "", var lxmc: String = "", var fjbm: String? = null)

    class ActionFile(var appealTypes: List<AppealType> = emptyList())

    /** The step titles (operateName) of the actions. */
    private val TITLES = mapOf(
        "response" to "响应", "dispatch" to "派单", "departmentResponse" to "部门响应", "handle" to "事件办理",
        "review" to "审核", "return" to "退回", "confirmReturn" to "确认退回", "verificationReHandle" to "核查重办",
        "reviewReHandle" to "审核重办", "departmentRedo" to "部门重办", "extensionApply" to "延期申请",
        "extensionReview" to "延期审批", "whistle" to "吹哨", "report" to "上报", "inadmissible" to "不予受理",
        "urging" to "催办", "manualComplete" to "结案",
    )

    private val THREE_TYPES = setOf("1", "3", "4")

    fun install(server: StubServer, file: File = File("stubs/server/event-actions.json")) {
        val state = server.state
        val types = GsonBuilder().create().fromJson(file.readText(Charsets.UTF_8), ActionFile::class.java).appealTypes

        // POST_EVENT_HANDLE — one action on one event (EventActionParamBean as JSON).
        server.on("/app/event/handle", POST) { req ->
            val session = req.session!!
            val id = req.nonBlank("eventId") ?: throw Fail("事件id不能为空")
            val op = req.nonBlank("operationType") ?: throw Fail("事件操作类型不能为空")
            val e = EventRoutes.store(state).events.find { it.id == id }?.takeIf { EventRoutes.visible(state, session, it) }
                ?: throw Fail("事件不存在或无权查看")
            val org = state.currentMembership(session)?.orgCode ?: throw Fail("当前用户没有所属部门")
            val allowed = if (op == "departmentRedo") e.eventType == "2" && state.isWithin(e.gridOrgCode, org) &&
                e.subs.any { it.orgCode == req.nonBlank("handleOrgCode") && it.dealStatus == DEAL_DONE }
            else op in EventRoutes.btnPermission(state, session, e)
            if (!allowed) throw Fail("当前状态不能进行${TITLES[op] ?: op}操作")
            val items = apply(state, types, req, e, op, org)
            e.records += Step(TITLES[op] ?: op, stepStatus(e, op), items.toMutableList())
            Json.ok(null, "${TITLES[op] ?: op}成功")
        }

        // LIST_DEPART — departments to dispatch / re-handle to, one level at a time: the top level
        // is the city departments and the departments below the user's own; pid opens a level;
        // name searches that scope. eventType (mssq|12345sq|fzsq|zfsq|othersq) and moduleCode
        // (dispatch|cb) only have to be present.
        server.on("/sys/sysDepart/queryDepartChild/by-user-group", GET) { req ->
            req.nonBlank("eventType") ?: throw Fail("事件类型不能为空")
            req.nonBlank("moduleCode") ?: throw Fail("模块编码不能为空")
            val own = state.departByOrgCode(state.currentMembership(req.session!!)?.orgCode) ?: throw Fail("当前用户没有所属部门")
            val top = state.departs.filter { it.orgCusType == "3" } + state.children(own).filter { it.orgCusType != "3" }
            val name = req.nonBlank("name")
            val pid = req.nonBlank("pid")
            val list = when {
                name != null -> state.departs.filter { d -> top.any { state.isWithin(d.orgCode, it.orgCode) } && name in d.departName }
                pid != null -> state.departById(pid)?.let { state.children(it) } ?: throw Fail("部门不存在")
                else -> top
            }
            Json.ok(list.map { d ->
                linkedMapOf<String, Any?>("id" to d.id, "orgCode" to d.orgCode, "departName" to d.departName,
                    "isLeaf" to state.children(d).isEmpty(), "children" to null, "orgCategory" to d.orgCusType,
                    "orgCusType" to d.orgCusType, "orgType" to d.orgCusType, "sgOrgCodes" to null,
                    "businessCode" to d.businessCode, "parentId" to d.parentId)
            })
        }

        // LIST_EVENT_CATEGORY — the appeal types below fjbm (top level without it); lxmc searches all.
        server.on("/app/appealType/queryByFjbm", GET) { req ->
            val name = req.nonBlank("lxmc")
            val parent = req.nonBlank("fjbm")
            val list = if (name != null) types.filter { name in it.lxmc } else types.filter { it.fjbm == parent }
            Json.ok(list.mapIndexed { i, t ->
                linkedMapOf<String, Any?>("id" to t.lxbm, "lxbm" to t.lxbm, "lxmc" to t.lxmc, "fjbm" to t.fjbm,
                    "lxcj" to t.lxbm.length / 2, "px" to i + 1, "sfyxj" to if (types.any { it.fjbm == t.lxbm }) 1 else 0,
                    "createBy" to null, "createTime" to null, "sysOrgCode" to null, "updateBy" to null, "updateTime" to null)
            })
        }
    }

    private fun Req.need(name: String, message: String): String = nonBlank(name) ?: throw Fail(message)

    private fun orgs(state: State, req: Req, message: String): List<String> {
        val codes = req.need("handleOrgCode", message).split(',').map { it.trim() }.filter { it.isNotEmpty() }
        codes.forEach { state.departByOrgCode(it) ?: throw Fail("部门不存在：$it") }
        return codes
    }

    private fun names(state: State, codes: List<String>) = codes.joinToString("、") { state.departByOrgCode(it)?.departName ?: it }

    private fun now() = LocalDateTime.now().format(TIME)

    /** Work orders of [codes] set back to pending (added when new); the event goes to handling. */
    private fun sendTo(e: Event, codes: List<String>) {
        codes.forEach { c ->
            val sub = e.subs.find { it.orgCode == c } ?: Sub(c).also { e.subs += it }
            sub.dealStatus = DEAL_PENDING
            sub.updateTime = now()
        }
        e.backOrgCodes.removeAll(codes.toSet())
        e.status = HANDLING
    }

    /** Applies [op] to [e] after checking its fields; returns the rows of the process step. */
    private fun apply(state: State, types: List<AppealType>, req: Req, e: Event, op: String, org: String): List<Item> {
        val remark = req.nonBlank("remark")
        val rows = ArrayList<Item>()
        fun row(key: String, value: String?) { if (!value.isNullOrBlank()) rows += Item(key, "1", value) }
        fun files(key: String) { req.nonBlank("attachment")?.let { rows += Item(key, "2", it) } }
        val own = e.subs.find { it.orgCode == org }
        when (op) {
            "response" -> {
                remark ?: throw Fail("请输入响应回复")
                req.nonBlank("sqNature")?.let { e.sqNature = it }
                e.isReply = true
                row("响应回复", remark); row("诉求性质", state.dictText("sq_nature", req.nonBlank("sqNature"))); files("图片")
            }
            "departmentResponse" -> {
                own!!.dealStatus = DEAL_HANDLING; own.updateTime = now()
                row("响应回复", remark ?: throw Fail("请输入响应回复"))
            }
            "dispatch", "verificationReHandle", "reviewReHandle" -> {
                val dispatch = op == "dispatch"
                remark ?: throw Fail(if (dispatch) "请输入派单意见" else "请输入重办理由")
                val codes = orgs(state, req, if (dispatch) "请选择接收部门" else "请选择重办部门")
                if (e.eventType == "1" && codes.size > 1) throw Fail("生活诉求只能派至一个部门")
                val limit = req.nonBlank("completionLimit")
                if (e.eventType == "2" && limit == null) throw Fail("请选择办结时限")
                if (!dispatch && e.eventType in THREE_TYPES) e.title = req.need("title", "请输入标题")
                if (!dispatch && e.eventType == "2") {
                    val n = e.eventNumber.substringAfter('-', "0").toIntOrNull() ?: 0
                    e.eventNumber = e.eventNumber.substringBefore('-') + "-" + (n + 1)
                }
                limit?.let { e.dealRedLimitTime = it }
                sendTo(e, codes)
                row(if (dispatch) "接收部门" else "重办部门", names(state, codes))
                row(if (dispatch) "派单意见" else "重办理由", remark); row("办结时限", limit)
            }
            "departmentRedo" -> {
                remark ?: throw Fail("请输入重办意见")
                val limit = req.need("completionLimit", "请选择办结时限")
                val code = req.need("handleOrgCode", "请选择重办部门")
                e.dealRedLimitTime = limit
                sendTo(e, listOf(code))
                row("重办部门", names(state, listOf(code))); row("重办意见", remark); row("办结时限", limit)
            }
            "handle" -> {
                if (e.eventType in THREE_TYPES) {
                    remark ?: throw Fail("请输入办理意见")
                    e.title = req.need("title", "请输入办理标题")
                    req.nonBlank("sqNature")?.let { e.sqNature = it }
                    if (e.eventType == "3") e.qyContactTime = req.need("qyContactTime", "请选择联系企业时间")
                } else {
                    req.need("handlePerson", "请输入办理人员"); req.need("handleTelephone", "请输入办理电话")
                    req.need("handleSituation", "请输入办理情况")
                }
                val sub = own ?: Sub(org).also { e.subs += it }
                sub.dealStatus = DEAL_DONE; sub.updateTime = now()
                if (e.subs.none { it.dealStatus == DEAL_PENDING || it.dealStatus == DEAL_HANDLING }) {
                    e.status = when {
                        e.eventType in THREE_TYPES -> REVIEWING
                        e.eventType == "2" && req.nonBlank("solveStatus") != null && req.nonBlank("satisfiedStatus") != null -> RATED
                        else -> FED_BACK
                    }
                }
                row("办理标题", req.nonBlank("title")); row("办理意见", remark)
                row("办理人员", req.nonBlank("handlePerson")); row("办理电话", req.nonBlank("handleTelephone"))
                row("办理情况", req.nonBlank("handleSituation")); row("回访时间", req.nonBlank("followUpTime"))
                row("回访意见", req.nonBlank("followUpSuggestion"))
                row("解决情况", state.dictText("solve_status", req.nonBlank("solveStatus")))
                row("满意情况", state.dictText("satisfied_status", req.nonBlank("satisfiedStatus")))
                files("办理情况")
            }
            "review" -> {
                val pass = req.need("pass", "请选择审核结果").toBoolean()
                remark ?: throw Fail("请输入审核意见")
                if (!pass && e.eventType != "1") throw Fail("该类诉求只能审核通过")
                val category = types.find { it.lxbm == req.need("eventCategory", "请选择诉求分类") } ?: throw Fail("诉求分类不存在")
                e.eventCategory = category.lxbm
                e.eventCategoryFullName = listOfNotNull(types.find { it.lxbm == category.fjbm }?.lxmc, category.lxmc).joinToString("/")
                e.status = if (pass) FED_BACK else REDO
                row("审核结果", if (pass) "审核通过" else "审核不通过"); row("审核意见", remark); row("诉求分类", e.eventCategoryFullName)
            }
            "return" -> {
                remark ?: throw Fail("请输入退回理由")
                own!!.dealStatus = DEAL_RETURNED; own.updateTime = now()
                if (org !in e.backOrgCodes) e.backOrgCodes += org
                row("退回部门", names(state, listOf(org))); row("退回理由", remark)
            }
            "confirmReturn" -> {
                row("退回部门", names(state, e.backOrgCodes))
                e.backOrgCodes.clear()
                if (e.subs.none { it.dealStatus == DEAL_PENDING || it.dealStatus == DEAL_HANDLING }) e.status = CLOSED
            }
            "extensionApply" -> {
                val days = req.need("extensionDuration", "请输入延期时长").toIntOrNull()?.takeIf { it in 1..9 }
                    ?: throw Fail("延期时长应为1到9个工作日")
                e.extension = Extension(org, days, remark ?: throw Fail("请输入延期理由"))
                row("延期时长", "${days}个工作日"); row("延期理由", remark)
            }
            "extensionReview" -> {
                val pass = req.need("pass", "请选择延期处理").toBoolean()
                if (!pass && remark == null) throw Fail("请输入拒绝理由")
                val ext = e.extension!!
                if (pass) e.dealRedLimitTime = addWorkingDays(e.dealRedLimitTime ?: now(), ext.days)
                e.extension = null
                row("延期审批", if (pass) "同意" else "不同意"); row("延期时长", "${ext.days}个工作日")
                if (!pass) row("拒绝理由", remark)
            }
            "whistle", "report", "urging" -> {
                row(mapOf("whistle" to "吹哨原因", "report" to "上报理由", "urging" to "催办内容")[op]!!,
                    remark ?: throw Fail(mapOf("whistle" to "请输入吹哨原因", "report" to "请输入上报理由", "urging" to "请输入催办内容")[op]!!))
                if (op == "urging") row("催办部门", names(state, e.subs.filter { it.dealStatus == DEAL_PENDING || it.dealStatus == DEAL_HANDLING }.map { it.orgCode }))
            }
            "inadmissible" -> {
                e.status = CLOSED
                row("不予受理原因", remark ?: throw Fail("请输入不予受理原因"))
            }
            "manualComplete" -> {
                e.status = CLOSED
                row("结案方式", "手动结案")
            }
            else -> throw Fail("不支持的操作：$op")
        }
        row("操作时间", now())
        return rows
    }

    /** Process-step status: 1打开 2已派遣 3处理 4审核 5已反馈 6已评价 7关闭. */
    private fun stepStatus(e: Event, op: String) = when {
        e.status == CLOSED -> "7"
        op in setOf("dispatch", "verificationReHandle", "reviewReHandle", "departmentRedo") -> "2"
        op == "review" -> "4"
        e.status == RATED -> "6"
        e.status == FED_BACK -> "5"
        op == "response" -> "1"
        else -> "3"
    }

    private fun addWorkingDays(time: String, days: Int): String {
        var t = LocalDateTime.parse(time, TIME)
        var left = days
        while (left > 0) {
            t = t.plusDays(1)
            if (t.dayOfWeek != DayOfWeek.SATURDAY && t.dayOfWeek != DayOfWeek.SUNDAY) left--
        }
        return t.format(TIME)
    }
}
