// Stand-in for the app's backend, which cannot be had: the community routes of the stub server —
// community demands (mine / all, filtered and paged, created, cancelled; with their claims and
// feedback), micro-wishes (by state; agreeing turns a wish into a demand of type "12", ignoring
// closes it), party-member check-ins (by organisation subtree and way; cancelled), the
// street → community tree and the community search. Data: stubs/server/community.json (its
// "dicts" join the dictionaries of data.json). Times written there as "D-3 09:30" are days
// relative to today. A demand's state (require_state) follows its times; its street is the
// community's parent.
package stubserver

import com.google.gson.GsonBuilder
import java.io.File
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.WeakHashMap

object CommunityRoutes {

    /** Someone who took part in a demand (claim) or reported back on it (feedback). */
    class Claim(var name: String = "", var unit: String? = null, var phone: String? = null, var time: String = "")

    class Feedback(var name: String = "", var time: String = "", var content: String = "", var pictures: String? = null)

    class Demand(
        var id: String = "",
        var title: String = "",
        var content: String = "",
        /** A value of `require_type` ("12": made from a wish). */
        var category: String = "",
        /** The community's orgCode; [street] is its parent's. */
        var community: String = "",
        var street: String = "",
        var startTime: String = "",
        var endTime: String = "",
        var numberRecruits: String = "",
        /** A value of `require_status`: 0 waiting, 1 claimed, 2 done. */
        var requireStatus: String = "0",
        /** The creator (user id). */
        var userId: String = "",
        var createTime: String = "",
        var claims: MutableList<Claim> = mutableListOf(),
        var feedbacks: MutableList<Feedback> = mutableListOf(),
    )

    class Wish(
        var id: String = "",
        var community: String = "",
        var content: String = "",
        var picture: String? = null,
        var reportTime: String = "",
        /** A value of `wish_state`: 0 pending, 1 agreed, 2 ignored. */
        var state: String = "0",
        var userName: String = "",
        var userPhone: String = "",
        /** The demand made when it was agreed. */
        var demandId: String? = null,
    )

    class CheckIn(
        var id: String = "",
        var userName: String = "",
        var telephone: String = "",
        /** The member's work unit (a department orgCode). */
        var unit: String = "",
        var community: String = "",
        /** A value of `service_area`. */
        var area: String = "",
        /** A value of `registration_method`. */
        var way: String = "",
        var registerTime: String = "",
        var address: String? = null,
    )

    class CommunityFile(
        var dicts: Map<String, List<DictItemRec>> = emptyMap(),
        var demands: List<Demand> = emptyList(),
        var wishes: List<Wish> = emptyList(),
        var checkIns: List<CheckIn> = emptyList(),
    )

    /** One server's records. */
    class Store(val demands: MutableList<Demand>, val wishes: MutableList<Wish>, val checkIns: MutableList<CheckIn>)

    private val stores = WeakHashMap<StubServer, Store>()

    /** The records [server] holds now, for tests that check what was stored. */
    fun store(server: StubServer): Store = synchronized(stores) { stores.getValue(server) }

    private val TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
    private val RELATIVE = Regex("""^D([+-]\d+)\s+(\d{1,2}):(\d{2})$""")

    /** "D-3 09:30" → that time 3 days ago; anything else unchanged. */
    private fun absolute(text: String): String = RELATIVE.matchEntire(text.trim())?.let { m ->
        LocalDate.now().plusDays(m.groupValues[1].toLong())
            .atTime(m.groupValues[2].toInt(), m.groupValues[3].toInt()).format(TIME)
    } ?: text

    /** The picker's "yyyy-MM-dd HH:mm:ss", or without seconds. */
    private fun parseTime(text: String, label: String): LocalDateTime {
        val t = text.trim()
        return runCatching { LocalDateTime.parse(if (t.length == 16) "$t:00" else t, TIME) }
            .getOrElse { throw Fail("${label}格式不正确") }
    }

    fun install(server: StubServer, file: File = File("stubs/server/community.json")) {
        val state = server.state
        val data = GsonBuilder().create().fromJson(file.readText(Charsets.UTF_8), CommunityFile::class.java)
        state.data.dicts = state.data.dicts + data.dicts
        val demands = data.demands.toMutableList()
        val wishes = data.wishes.toMutableList()
        val checkIns = data.checkIns.toMutableList()
        demands.forEach { d ->
            d.startTime = absolute(d.startTime); d.endTime = absolute(d.endTime); d.createTime = absolute(d.createTime)
            d.street = d.street.ifEmpty { state.departById(state.departByOrgCode(d.community)?.parentId)?.orgCode ?: "" }
            d.claims.forEach { it.time = absolute(it.time) }
            d.feedbacks.forEach { it.time = absolute(it.time) }
        }
        wishes.forEach { it.reportTime = absolute(it.reportTime) }
        checkIns.forEach { it.registerTime = absolute(it.registerTime) }
        synchronized(stores) { stores[server] = Store(demands, wishes, checkIns) }
        var seq = 0
        fun newId(prefix: String) = prefix + System.currentTimeMillis().toString(36) + (++seq)
        fun name(orgCode: String?) = state.departByOrgCode(orgCode)?.departName

        /** require_state from the times: 1 not started, 2 running, 3 over. */
        fun stateOf(d: Demand): String {
            val now = LocalDateTime.now().format(TIME)
            return when { now < d.startTime -> "1"; now > d.endTime -> "3"; else -> "2" }
        }

        fun item(key: String, value: String?, type: String = "1") =
            linkedMapOf("key" to key, "type" to type, "value" to (value ?: ""))

        // CommunityDemandBean; claims and feedback as OperationItemBean {operateName, list:[{key, type, value}]}.
        fun demandView(d: Demand): Map<String, Any?> {
            val s = stateOf(d)
            val user = state.userById(d.userId)
            return linkedMapOf(
                "id" to d.id, "title" to d.title, "content" to d.content,
                "category" to d.category, "category_dictText" to state.dictText("require_type", d.category),
                "community" to d.community, "community_dictText" to name(d.community),
                "street" to d.street, "street_dictText" to name(d.street),
                "startTime" to d.startTime, "endTime" to d.endTime, "time" to "${d.startTime} 至 ${d.endTime}",
                "numberRecruits" to d.numberRecruits, "number" to d.claims.size.toString(),
                "requireStatus" to d.requireStatus, "requireStatus_dictText" to state.dictText("require_status", d.requireStatus),
                "state" to s, "state_dictText" to state.dictText("require_state", s),
                "claim" to d.claims.map { c ->
                    linkedMapOf("operateName" to "认领", "list" to listOf(
                        item("姓名", c.name), item("所属单位", c.unit), item("联系电话", c.phone), item("认领时间", c.time)))
                },
                "feedbacks" to d.feedbacks.map { f ->
                    linkedMapOf("operateName" to "反馈", "list" to listOfNotNull(
                        item("姓名", f.name), item("反馈时间", f.time), item("反馈描述", f.content),
                        f.pictures?.takeIf { it.isNotBlank() }?.let { item("反馈图片", it, "2") }))
                },
                "userId" to d.userId, "userId_dictText" to user?.realname,
                "createBy" to user?.username, "createTime" to d.createTime,
                "updateBy" to null, "updateTime" to null, "current" to null,
                "sysOrgCode" to d.community,
            )
        }

        // The fields POST_COMMUNITY_DEMAND and POST_WISH_AGREE share, checked in the form's order.
        fun newDemand(req: Req, community: String?, category: String): Demand {
            val org = state.departByOrgCode(community)?.takeIf { it.orgCusType == "4" } ?: throw Fail("请选择社区")
            val start = req.nonBlank("startTime") ?: throw Fail("请选择开始时间")
            val end = req.nonBlank("endTime") ?: throw Fail("请选择结束时间")
            if (parseTime(end, "结束时间").isBefore(parseTime(start, "开始时间"))) throw Fail("结束时间不能早于开始时间")
            val title = req.nonBlank("title")?.trim() ?: throw Fail("请输入标题")
            val content = req.nonBlank("content")?.trim() ?: throw Fail("请输入内容")
            val count = req.nonBlank("numberRecruits")?.trim() ?: throw Fail("请输入招募人数")
            if ((count.toIntOrNull() ?: 0) <= 0) throw Fail("招募人数应为正整数")
            if (state.dictText("require_type", category) == null) throw Fail("请选择需求类型")
            return Demand(
                id = newId("cd-"), title = title, content = content, category = category,
                community = org.orgCode, street = state.departById(org.parentId)?.orgCode ?: "",
                startTime = parseTime(start, "开始时间").format(TIME), endTime = parseTime(end, "结束时间").format(TIME),
                numberRecruits = count, requireStatus = "0", userId = req.session!!.userId,
                createTime = LocalDateTime.now().format(TIME),
            ).also { demands += it }
        }

        // PAGE_COMMUNITY_DEMAND_MINE (created by the token's user) / PAGE_COMMUNITY_DEMAND (all):
        // street / community orgCodes, category, state, requireStatus; newest first.
        fun demandList(mine: Boolean): (Req) -> Reply = { req ->
            val street = req.nonBlank("street")
            val community = req.nonBlank("community")
            val category = req.nonBlank("category")
            val s = req.nonBlank("state")
            val status = req.nonBlank("requireStatus")
            val list = demands.asReversed() // newest first, also among equal times
                .filter { !mine || it.userId == req.session!!.userId }
                .filter { street == null || it.street == street }
                .filter { community == null || it.community == community }
                .filter { category == null || it.category == category }
                .filter { s == null || stateOf(it) == s }
                .filter { status == null || it.requireStatus == status }
                .sortedByDescending { it.createTime }
                .map { demandView(it) }
            Json.ok(Paging.of(req, list))
        }
        server.on("/app/memberRegistration/communityNeeds/listMy", GET, handler = demandList(true))
        server.on("/app/memberRegistration/communityNeeds/list", GET, handler = demandList(false))

        // POST_COMMUNITY_DEMAND — {community, startTime, endTime, title, content, numberRecruits, category}.
        server.on("/app/memberRegistration/communityNeeds/add", POST) { req ->
            val category = req.nonBlank("category")?.takeIf { it != "12" } ?: throw Fail("请选择需求类型")
            Json.ok(demandView(newDemand(req, req.nonBlank("community"), category)), "添加成功！")
        }

        // DELETE_COMMUNITY_DEMAND — declared DELETE, sent as GET: ?id. Its creator, or a user
        // whose current department holds its community, may cancel it until it is done.
        server.on("/app/memberRegistration/communityNeeds/delete", DELETE, GET) { req ->
            val session = req.session!!
            val d = demands.find { it.id == req.nonBlank("id") } ?: throw Fail("需求不存在或已取消")
            if (d.requireStatus == "2") throw Fail("需求已完成，不能取消")
            if (d.userId != session.userId && !state.isWithin(d.community, session.orgCode)) throw Fail("无权取消该需求")
            demands.remove(d)
            Json.ok(null, "删除成功!")
        }

        // LIST_PARTY_STREET_COMMUNITY — streets with their communities (PartyOrgTreeBean).
        server.on("/app/orgManagement/queryOrgList", GET) { _ ->
            fun node(d: DepartRec, children: List<Map<String, Any?>>?): Map<String, Any?> = linkedMapOf(
                "id" to d.id, "orgName" to d.departName, "orgCode" to d.orgCode, "parentId" to d.parentId,
                "parentOrgCode" to state.departById(d.parentId)?.orgCode, "children" to children)
            Json.ok(state.departs.filter { it.orgCusType == "2" }.sortedBy { it.orgCode }.map { street ->
                node(street, state.children(street).filter { it.orgCusType == "4" }.sortedBy { it.orgCode }.map { node(it, null) })
            })
        }

        // SEARCH_PARTY_COMMUNITY — ?gjz: communities whose name holds the keyword (all for an empty one).
        server.on("/app/memberRegistration/communityNeeds/search", GET) { req ->
            val key = req.nonBlank("gjz")?.trim()
            Json.ok(state.departs.filter { it.orgCusType == "4" && (key == null || it.departName.contains(key)) }
                .sortedBy { it.orgCode }.map { linkedMapOf("orgCode" to it.orgCode, "departName" to it.departName) })
        }

        fun wishView(w: Wish): Map<String, Any?> = linkedMapOf(
            "id" to w.id, "community" to w.community, "community_dictText" to name(w.community),
            "content" to w.content, "picture" to w.picture, "reportTime" to w.reportTime,
            "state" to w.state, "state_dictText" to state.dictText("wish_state", w.state),
            "sysOrgCode" to w.community, "userName" to w.userName, "userPhone" to w.userPhone,
        )

        // LIST_WISH — ?state (wish_state); newest first.
        server.on("/app/memberRegistration/wish/list", GET) { req ->
            val s = req.nonBlank("state")
            Json.ok(Paging.of(req, wishes.asReversed().filter { s == null || it.state == s }
                .sortedByDescending { it.reportTime }.map { wishView(it) }))
        }

        fun pendingWish(req: Req): Wish {
            val w = wishes.find { it.id == req.nonBlank("id") } ?: throw Fail("心愿不存在")
            if (w.state != "0") throw Fail("该心愿已处理")
            return w
        }

        // POST_WISH_AGREE — {id, community, startTime, endTime, title, content, numberRecruits}:
        // the wish becomes a community demand of type "12" (微心愿) owned by the token's user.
        server.on("/app/memberRegistration/wish/agree", POST) { req ->
            val w = pendingWish(req)
            val d = newDemand(req, req.nonBlank("community") ?: w.community, "12")
            w.state = "1"
            w.demandId = d.id
            Json.ok(wishView(w), "审核通过")
        }

        // POST_WISH_IGNORE — sent as GET: ?id.
        server.on("/app/memberRegistration/wish/agreeNot", GET, POST) { req ->
            val w = pendingWish(req)
            w.state = "2"
            Json.ok(wishView(w), "已忽略")
        }

        // LIST_ONLINE_CHECK — ?organizationid (a street or community orgCode: its subtree), ?way.
        server.on("/app/memberRegistration/memberRegister/listApp", GET) { req ->
            val org = req.nonBlank("organizationid")
            val way = req.nonBlank("way")
            Json.ok(Paging.of(req, checkIns.asReversed()
                .filter { org == null || state.isWithin(it.community, org) }
                .filter { way == null || it.way == way }
                .sortedByDescending { it.registerTime }
                .map { c ->
                    linkedMapOf(
                        "id" to c.id, "userName" to c.userName, "telephone" to c.telephone,
                        "unit" to c.unit, "unit_dictText" to name(c.unit),
                        "community" to c.community, "community_dictText" to name(c.community), "communityName" to null,
                        "area" to c.area, "area_dictText" to state.dictText("service_area", c.area),
                        "way" to c.way, "way_dictText" to state.dictText("registration_method", c.way),
                        "registerTime" to c.registerTime, "address" to c.address, "registerStatus" to null,
                        "sysOrgCode" to c.community, "userId" to null, "createBy" to null, "createTime" to c.registerTime,
                        "updateBy" to null, "updateTime" to null,
                    )
                }))
        }

        // DELETE_ONLINE_CHECK — declared DELETE, sent as GET: ?id.
        server.on("/app/memberRegistration/memberRegister/delete", DELETE, GET) { req ->
            val c = checkIns.find { it.id == req.nonBlank("id") } ?: throw Fail("报到记录不存在或已取消")
            checkIns.remove(c)
            Json.ok(null, "删除成功!")
        }
    }
}
