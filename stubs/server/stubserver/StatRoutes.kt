// Stand-in for the app's backend, which cannot be had: the data cockpit statistics (STAT_*), the
// visit statistics and the grid strength screens (LIST_PARTY_STAT, LIST_PARTY_GRID_MEMBER) of the
// stub server. Every figure is computed at request time from the event store (EventRoutes, so it
// follows events as they are handled) and the visit records, for the period the request's keys
// choose: statDateType 1 day … 5 year with `day|week|month|quarter|year` = 0 (this period) or -1
// (the one before). pageType "1" = what the user may see (EventRoutes.visible), "2" = only the
// user's street. Grid members and their dictionaries: stubs/server/stats.json.
package stubserver

import com.google.gson.GsonBuilder
import java.io.File
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.IsoFields
import java.util.Locale

object StatRoutes {

    class GridMember(
        var id: String = "",
        /** The grid's orgCode. */
        var gridCode: String = "",
        var name: String? = null,
        var sex: String? = null,
        /** grid_person_type: 1 网格长, 2 专职网格员, 3 兼职网格员, 4 红色楼栋长 */
        var personType: String? = null,
        /** political_status: 1 中共党员 */
        var identityType: String? = null,
        var contactInformation: String? = null,
        var workUnit: String? = null,
        var responsibleArea: String? = null,
        var source: String? = null,
        var birthday: String? = null,
        var personalPhoto: String? = null,
        var remark: String? = null,
        var createTime: String? = null,
    )

    class StatFile(
        var dicts: Map<String, List<DictItemRec>> = emptyMap(),
        var gridMembers: MutableList<GridMember> = mutableListOf(),
    )

    /** Weights of the service score (总分 = weighted mean of the points there are). */
    private val WEIGHTS = linkedMapOf("response" to 0.2, "resolved" to 0.3, "satisfied" to 0.3, "onTime" to 0.2)

    private val MONTH: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM")

    fun install(server: StubServer, file: File = File("stubs/server/stats.json")) {
        val state = server.state
        val data = GsonBuilder().create().fromJson(file.readText(Charsets.UTF_8), StatFile::class.java)
        state.data.dicts = state.data.dicts + data.dicts

        // STAT_VISIT — users of the current department (and below) who ever visited, and those
        // who visited in the last 7 days (today included).
        server.on("/app/stat/visit-stat", GET) { req ->
            val org = state.currentMembership(req.session!!)?.orgCode
            val visits = state.visits.filter { state.isWithin(it.orgCode, org) }
            val weekAgo = LocalDate.now().minusDays(6)
            Json.ok(linkedMapOf(
                "followCount" to visits.map { it.userId }.distinct().size.toString(),
                "activeCount" to visits.filter { !it.date.isBefore(weekAgo) }.map { it.userId }.distinct().size.toString(),
            ))
        }

        // STAT_REPORT_COUNT — events reported today, this month, quarter and year; the year's
        // satisfaction rate (satisfied among rated events, "%", one decimal; null when none rated).
        server.on("/app/stat/report-counts", GET) { req ->
            val events = scoped(state, req)
            val today = LocalDate.now()
            fun count(range: ClosedRange<LocalDate>) = events.count { reportDate(it) in range }
            val year = range(today, "5", 0)
            val rated = events.filter { reportDate(it) in year }.mapNotNull { satisfied(it) }
            Json.ok(linkedMapOf(
                "todayCount" to count(today..today),
                "monthCount" to count(range(today, "3", 0)),
                "quarterCount" to count(range(today, "4", 0)),
                "yearCount" to count(year),
                "yearSatisfactionRate" to if (rated.isEmpty()) null else percent(rated.count { it }, rated.size),
            ))
        }

        // STAT_GRID_WARNING_RANKING — grids by open events past their deadline (the event list's
        // pageModuleType 2), most first; statDateType -99 = all time.
        server.on("/app/stat/grid-warning-rank", GET) { req ->
            val events = inPeriod(req, scoped(state, req)).filter { overdue(it) }
            val rows = events.groupBy { it.gridOrgCode }.mapNotNull { (code, list) ->
                val grid = state.departByOrgCode(code) ?: return@mapNotNull null
                val street = ancestor(state, grid, "2")
                linkedMapOf<String, Any?>("orgCode" to grid.orgCode, "orgName" to grid.departName, "count" to list.size,
                    "streetOrgCode" to street?.orgCode, "streetOrgName" to street?.departName)
            }
            Json.ok(ranked(rows, req))
        }

        // STAT_DEPART_WARNING_RANKING — city departments by overdue open events they hold a work
        // order of (the event list's pageModuleType 3).
        server.on("/app/stat/depart-warning-rank", GET) { req ->
            val events = inPeriod(req, scoped(state, req)).filter { overdue(it) }
            Json.ok(ranked(departCounts(state, events), req))
        }

        // STAT_DEPART_DISSATISFIED_RANKING — city departments by events of the period rated
        // dissatisfied (the event list's pageModuleType 4).
        server.on("/app/stat/depart-dissatisfied-rank", GET) { req ->
            val events = inPeriod(req, scoped(state, req)).filter { (it.dissatisfiedCount ?: 0) > 0 }
            Json.ok(ranked(departCounts(state, events), req))
        }

        // STAT_EVENT_SOURCE — the period's events by channel (dictionary event_source); the count
        // is a numeric string.
        server.on("/app/stat/sq-source-counts", GET) { req ->
            val events = inPeriod(req, scoped(state, req))
            val rows = events.groupBy { it.eventSource ?: "" }.map { (source, list) ->
                linkedMapOf<String, Any?>("eventType" to source,
                    "eventTypeName" to (state.dictText("event_source", source) ?: "其他渠道"),
                    "count" to list.size.toString())
            }.sortedByDescending { (it["count"] as String).toInt() }
            Json.ok(limit(rows, req))
        }

        // STAT_EVENT_CATEGORY — the period's events by category (the event list's pageModuleType 6
        // opens one with eventCategory).
        server.on("/app/stat/sq-category-counts", GET) { req ->
            val events = inPeriod(req, scoped(state, req)).filter { !it.eventCategory.isNullOrEmpty() }
            val rows = events.groupBy { it.eventCategory!! }.map { (code, list) ->
                linkedMapOf<String, Any?>("eventCategory" to code, "eventCategoryName" to categoryName(list.first()),
                    "count" to list.size)
            }.sortedWith(compareByDescending<Map<String, Any?>> { it["count"] as Int }.thenBy { it["eventCategory"] as String })
            Json.ok(limit(rows, req))
        }

        // STAT_EVENT_HOT_POINT — per street (pageType 1) or community (2): the period's events,
        // the satisfaction rate and the three most frequent categories.
        server.on("/app/stat/sq-red-point", GET) { req ->
            val type = if (req.param("pageType") == "2") "4" else "2"
            val events = inPeriod(req, scoped(state, req))
            val rows = units(state, req, type).map { unit ->
                val list = events.filter { state.isWithin(it.gridOrgCode, unit.orgCode) }
                val rated = list.mapNotNull { satisfied(it) }
                val top = list.filter { !it.eventCategory.isNullOrEmpty() }.groupBy { it.eventCategory!! }.entries
                    .sortedWith(compareByDescending<Map.Entry<String, List<EventRoutes.Event>>> { it.value.size }.thenBy { it.key })
                val row = linkedMapOf<String, Any?>("orgCode" to unit.orgCode, "orgName" to unit.departName,
                    "dealCount" to list.size.toString(),
                    "satisfactionRate" to if (rated.isEmpty()) "--" else percent(rated.count { it }, rated.size) + "%")
                listOf("first", "second", "third").forEachIndexed { i, key ->
                    val entry = top.getOrNull(i)
                    row[key + "Count"] = (entry?.value?.size ?: 0).toString()
                    row[key + "EventCategory"] = entry?.key
                    row[key + "EventCategoryName"] = entry?.value?.first()?.let { categoryName(it) }
                }
                row
            }.sortedByDescending { (it["dealCount"] as String).toInt() }
            Json.ok(limit(rows, req))
        }

        // STAT_EVENT_TREND — events per month over the last `month` months (default 6), oldest first.
        server.on("/app/stat/report-counts-trend", GET) { req ->
            val months = (req.int("month") ?: 6).coerceIn(1, 24)
            val events = scoped(state, req)
            val first = LocalDate.now().withDayOfMonth(1).minusMonths(months - 1L)
            Json.ok((0 until months).map { i ->
                val start = first.plusMonths(i.toLong())
                val range = start..start.plusMonths(1).minusDays(1)
                linkedMapOf<String, Any?>("month" to start.monthValue, "count" to events.count { reportDate(it) in range },
                    "dateStr" to start.format(MONTH))
            })
        }

        // STAT_STREET_SCORE_RANKING — service points of each street (pageType 2: each community
        // of the user's street) over the period's events that happened there.
        server.on("/app/stat/zj-point-rank", GET) { req ->
            val type = if (req.param("pageType") == "2") "4" else "2"
            val events = inPeriod(req, scoped(state, req))
            val rows = units(state, req, type).map { unit ->
                val list = events.filter { state.isWithin(it.gridOrgCode, unit.orgCode) }
                score(unit, list.size, list.count { it.status != EventRoutes.NEW },
                    list.count { resolved(it) }, list.mapNotNull { satisfied(it) }, list.count { !overdue(it) })
            }
            Json.ok(limit(sortScores(rows), req))
        }

        // STAT_ORG_SCORE_RANKING — service points of each city department over the work orders
        // it holds on the period's events.
        server.on("/app/stat/sz-point-rank", GET) { req ->
            val events = inPeriod(req, scoped(state, req))
            val rows = state.departs.filter { it.orgCusType == "3" }.map { dep ->
                val orders = events.flatMap { e -> e.subs.filter { it.orgCode == dep.orgCode }.map { e to it } }
                score(dep, orders.size, orders.count { it.second.dealStatus != EventRoutes.DEAL_PENDING },
                    orders.count { it.second.dealStatus == EventRoutes.DEAL_DONE },
                    orders.mapNotNull { satisfied(it.first) }, orders.count { !overdue(it.first) })
            }
            Json.ok(limit(sortScores(rows), req))
        }

        // LIST_PARTY_STAT — the grid strength hierarchy, paged: the children (street 2, community
        // 4, grid 5) of `pid` (a depart id; default the user's current department), or with
        // `orgName` every such unit below it whose name contains the text; counts of party
        // members, red building leaders and grid workers in its grids.
        server.on("/app/workPower/queryMessageList", GET, POST) { req ->
            val current = state.departByOrgCode(state.currentMembership(req.session!!)?.orgCode)
                ?: throw Fail("当前用户未选择部门")
            val parent = req.nonBlank("pid")?.let { pid ->
                state.departById(pid)?.takeIf { state.isWithin(it.orgCode, current.orgCode) } ?: throw Fail("组织不存在或无权查看")
            } ?: current
            val name = req.nonBlank("orgName")?.trim()
            val list = state.departs.filter { it.orgCusType in setOf("2", "4", "5") }
                .filter { if (name == null) it.parentId == parent.id else state.isWithin(it.orgCode, parent.orgCode) && it.departName.contains(name) }
                .sortedBy { it.orgCode }
                .map { d ->
                    val members = data.gridMembers.filter { state.isWithin(it.gridCode, d.orgCode) }
                    linkedMapOf<String, Any?>("code" to d.orgCode, "orgManagementId" to "om-" + d.id, "departId" to d.id,
                        "name" to d.departName, "orgCusType" to d.orgCusType,
                        "isLastLevel" to if (state.children(d).isEmpty()) "1" else "0",
                        "partyNum" to members.count { it.identityType == "1" }.toString(),
                        "redNum" to members.count { it.personType == "4" }.toString(),
                        "gridNum" to members.count { it.personType in setOf("1", "2", "3") }.toString())
                }
            Json.ok(Paging.of(req, list))
        }

        // LIST_PARTY_GRID_MEMBER — the members of one grid (gridCode = its orgCode), paged:
        // grid leaders first, then by type and name.
        server.on("/app/workPower/personnelList", GET, POST) { req ->
            val current = state.currentMembership(req.session!!)?.orgCode
            val grid = state.departByOrgCode(req.nonBlank("gridCode") ?: throw Fail("网格编码不能为空"))
                ?.takeIf { it.orgCusType == "5" } ?: throw Fail("网格不存在")
            if (!state.isWithin(grid.orgCode, current)) throw Fail("无权查看该网格")
            val list = data.gridMembers.filter { it.gridCode == grid.orgCode }.sortedWith(compareBy({ it.personType }, { it.id }))
                .map { m ->
                    linkedMapOf<String, Any?>("id" to m.id, "name" to m.name, "sex" to m.sex,
                        "sex_dictText" to state.dictText("sex", m.sex), "birthday" to m.birthday,
                        "personType" to m.personType, "personType_dictText" to state.dictText("grid_person_type", m.personType),
                        "identityType" to m.identityType, "identityType_dictText" to state.dictText("political_status", m.identityType),
                        "contactInformation" to m.contactInformation, "workUnit" to m.workUnit,
                        "responsibleArea" to m.responsibleArea, "source" to m.source,
                        "source_dictText" to state.dictText("grid_member_source", m.source),
                        "gridName" to grid.orgCode, "gridName_dictText" to grid.departName,
                        "personalPhoto" to m.personalPhoto, "remark" to m.remark, "sysOrgCode" to grid.orgCode,
                        "createBy" to null, "createTime" to m.createTime)
                }
            Json.ok(Paging.of(req, list))
        }
    }

    // ---- scope and period ----

    /** The events the user may see; with pageType "2" only those of the user's street. */
    private fun scoped(state: State, req: Req): List<EventRoutes.Event> {
        val session = req.session!!
        val all = EventRoutes.store(state).events.filter { EventRoutes.visible(state, session, it) }
        if (req.param("pageType") != "2") return all
        val street = street(state, req) ?: throw Fail("当前用户不属于镇街，无法查看镇街数据")
        return all.filter { state.isWithin(it.gridOrgCode, street.orgCode) }
    }

    private fun street(state: State, req: Req): DepartRec? =
        state.departByOrgCode(state.currentMembership(req.session!!)?.orgCode)?.let { ancestor(state, it, "2") }

    /** The units of [type] a ranking lists: those below the user's street (pageType 2) or department. */
    private fun units(state: State, req: Req, type: String): List<DepartRec> {
        val root = if (req.param("pageType") == "2") street(state, req)
        else state.departByOrgCode(state.currentMembership(req.session!!)?.orgCode)
        val rootCode = root?.orgCode ?: return emptyList()
        val below = state.departs.filter { it.orgCusType == type && state.isWithin(it.orgCode, rootCode) }
        // a user below that level (e.g. a community) sees the unit it lies in
        return below.ifEmpty { listOfNotNull(ancestor(state, root, type)) }
    }

    private fun ancestor(state: State, depart: DepartRec, type: String): DepartRec? {
        var d: DepartRec? = depart
        while (d != null && d.orgCusType != type) d = state.departById(d.parentId)
        return d
    }

    /** The events of the period the request chooses (none chosen, or -99: all). */
    private fun inPeriod(req: Req, events: List<EventRoutes.Event>): List<EventRoutes.Event> {
        val type = req.nonBlank("statDateType") ?: return events
        val key = when (type) { "1" -> "day"; "2" -> "week"; "3" -> "month"; "4" -> "quarter"; "5" -> "year"; else -> return events }
        val range = range(LocalDate.now(), type, req.int(key) ?: 0)
        return events.filter { reportDate(it) in range }
    }

    /** The day, week, month, quarter or year ([type] "1".."5") containing [day], shifted by [offset] periods. */
    private fun range(day: LocalDate, type: String, offset: Int): ClosedRange<LocalDate> = when (type) {
        "1" -> day.plusDays(offset.toLong()).let { it..it }
        "2" -> day.minusDays(day.dayOfWeek.value - 1L).plusWeeks(offset.toLong()).let { it..it.plusDays(6) }
        "3" -> day.withDayOfMonth(1).plusMonths(offset.toLong()).let { it..it.plusMonths(1).minusDays(1) }
        "4" -> day.with(IsoFields.DAY_OF_QUARTER, 1).plusMonths(3L * offset).let { it..it.plusMonths(3).minusDays(1) }
        else -> day.withDayOfYear(1).plusYears(offset.toLong()).let { it..it.plusYears(1).minusDays(1) }
    }

    private fun reportDate(e: EventRoutes.Event): LocalDate? =
        e.reportTime?.takeIf { it.length >= 10 }?.let { runCatching { LocalDate.parse(it.substring(0, 10)) }.getOrNull() }

    private operator fun ClosedRange<LocalDate>.contains(date: LocalDate?) = date != null && date >= start && date <= endInclusive

    // ---- event rules ----

    /** Open and past its deadline: what the event list's warning modules (2, 3) show. */
    private fun overdue(e: EventRoutes.Event): Boolean =
        e.status != EventRoutes.CLOSED && (e.dealRedLimitTime ?: "9") < LocalDateTime.now().format(EventRoutes.TIME)

    private fun resolved(e: EventRoutes.Event) =
        e.status in setOf(EventRoutes.FED_BACK, EventRoutes.RATED, EventRoutes.CLOSED)

    /**
     * The rating of an event: false when it was rated dissatisfied, true for a satisfied rating
     * (the last "满意情况" of its history: 满意/基本满意 or satisfied_status 1/2), null when unrated.
     */
    private fun satisfied(e: EventRoutes.Event): Boolean? {
        if ((e.dissatisfiedCount ?: 0) > 0) return false
        val value = e.records.flatMap { it.list }.lastOrNull { it.key == "满意情况" }?.value?.trim() ?: return null
        return when (value) {
            "满意", "基本满意", "1", "2" -> true
            "不满意", "3" -> false
            else -> null
        }
    }

    private fun categoryName(e: EventRoutes.Event): String =
        e.eventCategoryFullName?.substringAfterLast('/')?.takeIf { it.isNotBlank() } ?: e.eventCategory ?: ""

    private fun departCounts(state: State, events: List<EventRoutes.Event>): List<Map<String, Any?>> =
        events.flatMap { e -> e.subs.map { it.orgCode }.distinct() }
            .mapNotNull { state.departByOrgCode(it)?.takeIf { d -> d.orgCusType == "3" } }
            .groupingBy { it }.eachCount()
            .map { (d, n) -> linkedMapOf<String, Any?>("orgCode" to d.orgCode, "orgName" to d.departName, "count" to n) }

    // ---- shaping ----

    /** Sorted by count (then orgCode), ranked 1.. with ties sharing a rank, cut to `size`. */
    private fun ranked(rows: List<Map<String, Any?>>, req: Req): List<Map<String, Any?>> {
        val sorted = rows.sortedWith(compareByDescending<Map<String, Any?>> { it["count"] as Int }.thenBy { it["orgCode"] as String })
        var rank = 0
        val out = sorted.mapIndexed { i, row ->
            if (i == 0 || sorted[i - 1]["count"] != row["count"]) rank = i + 1
            LinkedHashMap(row).apply { put("rank", rank) }
        }
        return limit(out, req)
    }

    /** The first `size` rows (`size` missing, 0 or less: all). */
    private fun <T> limit(rows: List<T>, req: Req): List<T> {
        val size = req.int("size") ?: -1
        return if (size > 0) rows.take(size) else rows
    }

    private fun percent(part: Int, whole: Int) = String.format(Locale.ROOT, "%.1f", part * 100.0 / whole)

    /** Points out of 100 (one decimal) and their weighted total; "--"/null when there is nothing to score. */
    private fun score(unit: DepartRec, total: Int, responded: Int, resolved: Int, rated: List<Boolean>, onTime: Int): Map<String, Any?> {
        val points = linkedMapOf<String, Double?>(
            "response" to if (total == 0) null else responded * 100.0 / total,
            "resolved" to if (total == 0) null else resolved * 100.0 / total,
            "satisfied" to if (rated.isEmpty()) null else rated.count { it } * 100.0 / rated.size,
            "onTime" to if (total == 0) null else onTime * 100.0 / total,
        )
        val present = points.filterValues { it != null }
        val weight = present.keys.sumOf { WEIGHTS.getValue(it) }
        val totalPoint = if (present.isEmpty()) null else present.entries.sumOf { it.value!! * WEIGHTS.getValue(it.key) } / weight
        fun f(v: Double?) = v?.let { String.format(Locale.ROOT, "%.1f", it) }
        return linkedMapOf("orgCode" to unit.orgCode, "orgName" to unit.departName,
            "responsePoint" to f(points["response"]), "satisfiedPoint" to f(points["satisfied"]),
            "resolvedPoint" to f(points["resolved"]), "onTimeHandlePoint" to f(points["onTime"]),
            "totalPoint" to f(totalPoint))
    }

    /** Highest total first; units with nothing to score last, by orgCode. */
    private fun sortScores(rows: List<Map<String, Any?>>) =
        rows.sortedWith(compareByDescending<Map<String, Any?>> { (it["totalPoint"] as String?)?.toDouble() ?: -1.0 }
            .thenBy { it["orgCode"] as String })
}
