// Stand-in for the app's backend, which cannot be had: the party routes of the stub server — party
// organisations on the map (by name), red partners (by type, intended street / community and
// direction, paged; detail with the areas' responses; confirming a response), mobile party members
// (by street, community, category and state, paged) and the double-report points ranking of a
// quarter (paged). Also the external "YBase" score service the app calls on hard-coded hosts
// (partyscore.example, api.example over http, score-service.example, party-assessment.example over
// https): first-secretary types, ranking, score list and detail; party-building assessment types,
// ranking, score list and detail. Those hosts reach this machine through the test JVM's hosts file
// (-Djdk.net.hosts.file=stubs/server/hosts); this file serves them on 127.0.0.1:80 and, with the
// self-signed certificate of stubs/server/score-service.p12 (trusted through
// -Djavax.net.ssl.trustStore=stubs/server/truststore.jks), on 127.0.0.1:443. The score service
// answers `{result, msg, resultList}` / `{result, msg, data}` and pages by `page_goto`/`page_size`.
// Data: stubs/server/party.json (its "dicts" join the dictionaries of data.json).
package stubserver

import com.google.gson.GsonBuilder
import com.sun.net.httpserver.HttpServer
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.net.InetSocketAddress
import java.security.KeyStore
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.WeakHashMap
import java.util.concurrent.Executors
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

object PartyRoutes {

    class PartyOrg(
        var orgName: String = "",
        /** A value of `party_org_type`. */
        var orgType: String = "",
        /** The street's orgCode. */
        var street: String = "",
        var secretary: String? = null,
        var telephone: String? = null,
        var householdNumber: String? = null,
        var partyMember: String? = null,
        var twoDimensionalCode: String? = null,
        var introduction: String? = null,
        var honor: String? = null,
        /** "longitude,latitude", or null when not surveyed. */
        var jwd: String? = null,
    )

    /** An area's answer to a red partner's offer. */
    class Response(
        var id: String = "",
        /** The responding street or community (orgCode). */
        var areaCode: String = "",
        /** A value of `red_partner_verify`: 0 waiting, 1 confirmed. */
        var verify: String = "0",
        /** 0: a business's offer (the only kind confirmed in the app). */
        var verifyType: Int = 0,
        var createTime: String = "",
        var confirmationTime: String? = null,
        var confirmedBy: String? = null,
    )

    class RedPartner(
        var id: String = "",
        /** A value of `red_partner_type`: 1 person, 2 enterprise. */
        var reportType: String = "1",
        var enterpriseName: String? = null,
        var enterpriseMainBusiness: String? = null,
        var enterpriseAddress: String? = null,
        var name: String = "",
        /** A value of `sex`. */
        var sex: String = "1",
        var birthday: String? = null,
        var position: String? = null,
        var politicalStatus: String? = null,
        var telephone: String? = null,
        /** A value of `direction_cooperation`. */
        var directionCooperation: String = "",
        var intendedCooperation: String? = null,
        /** The intended street and community (orgCodes). */
        var street: String = "",
        var community: String = "",
        var createTime: String = "",
        var responses: MutableList<Response> = mutableListOf(),
    )

    class FlowMember(
        var id: String = "",
        var name: String = "",
        var sex: String = "1",
        var birthday: String? = null,
        var phone: String? = null,
        /** A value of `personnel_category`. */
        var category: String = "",
        var relationship: String? = null,
        var street: String = "",
        var community: String = "",
        var unit: String? = null,
        /** A value of `yes_no`: whether the work unit has a party organisation. */
        var unitRelationship: String? = null,
        var unitStreet: String? = null,
        /** A value of `flow_member_state`: 1 applied, 0 cancelled. */
        var state: String = "1",
        var registerTime: String? = null,
    )

    /** A member's double-report points: [0] this quarter, [1] the one before, and so on. */
    class MemberPoints(var realname: String = "", var orgCode: String = "", var points: List<Double?> = emptyList())

    class Secretary(
        var jfrid: String = "",
        var jfrxm: String = "",
        /** The secretary type (`dm` of secretaryTypes). */
        var jfxlx: String = "",
        var rzczmc: String? = null,
        var szdw: String? = null,
        var cjzwmc: String? = null,
    )

    class SecretaryScore(
        var guid: String = "",
        var jfrid: String = "",
        var lrr: String = "",
        var flmc: String? = null,
        var jfxmc: String? = null,
        var jfz: Int = 0,
        /** yyyy-MM-dd */
        var jfsj: String = "",
        /** A key of [ScoreService.spzt]; only "1" (approved) counts towards the total. */
        var spzt: String = "0",
        var bz: String? = null,
        var spyj: String? = null,
        var fullpath: String? = null,
    )

    class AssessUnit(
        var jfdwid: String = "",
        var dwmc: String = "",
        var dwqc: String? = null,
        var jdmc: String? = null,
        /** The unit type (`dm` of orgTypes). */
        var tjtype: String = "",
        var starlevel: Int = 0,
    )

    class UnitScore(
        var guid: String = "",
        var ywlx: String = "",
        var dwid: String = "",
        var jflb: String? = null,
        var mc: String? = null,
        var fz: Int = 0,
        var jfsj: String = "",
        var bz: String? = null,
        var shbz: String? = null,
        var zt: String? = null,
        var fullpath: String? = null,
    )

    class ScoreType(var dm: String = "", var mc: String = "")

    class ScoreService(
        /** The assessment year the service means by `year=thisYear`. */
        var year: String = "",
        var secretaryTypes: List<ScoreType> = emptyList(),
        var secretaries: List<Secretary> = emptyList(),
        var secretaryScores: List<SecretaryScore> = emptyList(),
        var spzt: Map<String, String> = emptyMap(),
        var orgTypes: List<ScoreType> = emptyList(),
        var units: List<AssessUnit> = emptyList(),
        var unitScores: List<UnitScore> = emptyList(),
    )

    class PartyFile(
        var dicts: Map<String, List<DictItemRec>> = emptyMap(),
        var partyOrgs: List<PartyOrg> = emptyList(),
        var redPartners: List<RedPartner> = emptyList(),
        var flowMembers: List<FlowMember> = emptyList(),
        var doubleScores: List<MemberPoints> = emptyList(),
        var scoreService: ScoreService = ScoreService(),
    )

    /** One server's records. */
    class Store(val redPartners: MutableList<RedPartner>, val flowMembers: MutableList<FlowMember>, val data: PartyFile)

    private val stores = WeakHashMap<StubServer, Store>()

    /** The records [server] holds now, for tests that check what was stored. */
    fun store(server: StubServer): Store = synchronized(stores) { stores.getValue(server) }

    private val TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

    fun install(server: StubServer, file: File = File("stubs/server/party.json")) {
        val state = server.state
        val data = GsonBuilder().create().fromJson(file.readText(Charsets.UTF_8), PartyFile::class.java)
        state.data.dicts = state.data.dicts + data.dicts
        val redPartners = data.redPartners.toMutableList()
        val flowMembers = data.flowMembers.toMutableList()
        synchronized(stores) { stores[server] = Store(redPartners, flowMembers, data) }
        fun name(orgCode: String?) = state.departByOrgCode(orgCode)?.departName

        // LIST_MAP_PARTY_GRID — ?orgName (part of the name); not paged. PartyOrgBean.
        server.on("/app/orgManagement/list", GET) { req ->
            val key = req.nonBlank("orgName")?.trim()
            Json.ok(data.partyOrgs.filter { key == null || it.orgName.contains(key) }.map { o ->
                linkedMapOf(
                    "orgName" to o.orgName, "orgType" to o.orgType,
                    "orgType_dictText" to state.dictText("party_org_type", o.orgType),
                    "street" to o.street, "street_dictText" to name(o.street),
                    "secretary" to o.secretary, "telephone" to o.telephone,
                    "householdNumber" to o.householdNumber, "partyMember" to o.partyMember,
                    "twoDimensionalCode" to o.twoDimensionalCode, "introduction" to o.introduction,
                    "honor" to o.honor, "jwd" to o.jwd,
                )
            })
        }

        // The session's department may confirm a response of its own area or of an area below it.
        fun mayConfirm(req: Req, r: Response) = r.verify == "0" && state.isWithin(r.areaCode, req.session!!.orgCode)

        // RedPartnerBean: codes with both their `*Dict` and `*_dictText` texts.
        fun partnerView(req: Req, p: RedPartner): Map<String, Any?> {
            val type = state.dictText("red_partner_type", p.reportType)
            val sex = state.dictText("sex", p.sex)
            val direction = state.dictText("direction_cooperation", p.directionCooperation)
            return linkedMapOf(
                "id" to p.id, "reportType" to p.reportType, "reportTypeDict" to type, "reportType_dictText" to type,
                "enterpriseName" to p.enterpriseName, "enterpriseMainBusiness" to p.enterpriseMainBusiness,
                "enterpriseAddress" to p.enterpriseAddress, "name" to p.name,
                "sex" to p.sex, "sexDict" to sex, "sex_dictText" to sex, "birthday" to p.birthday,
                "position" to p.position, "politicalStatus" to p.politicalStatus, "telephone" to p.telephone,
                "directionCooperation" to p.directionCooperation, "directionCooperationDict" to direction,
                "directionCooperation_dictText" to direction, "intendedCooperation" to p.intendedCooperation,
                "intendedCooperationArea" to listOfNotNull(name(p.street), name(p.community)).joinToString(" "),
                "intendedCooperationAreaList" to listOf(p.street, p.community), "intendedCooperationAreaSearch" to null,
                "areaExpertise" to null, "sysOrgCode" to p.community, "createBy" to null, "createTime" to p.createTime,
                "responseCondition" to p.responses.map { r ->
                    linkedMapOf(
                        "id" to r.id, "redPartnerId" to p.id, "areaCode" to r.areaCode, "areaName" to name(r.areaCode),
                        "verify" to r.verify, "verifyDict" to state.dictText("red_partner_verify", r.verify),
                        "verifyType" to r.verifyType, "isOperation" to if (mayConfirm(req, r)) 1 else 0,
                        "confirmationTime" to r.confirmationTime, "sysOrgCode" to r.areaCode,
                        "createBy" to null, "createTime" to r.createTime,
                    )
                },
            )
        }

        // LIST_RED_PARTNER — ?reportType, intendedCooperationStreet, intendedCooperationCommunity
        // (orgCodes), directionCooperation; newest first.
        server.on("/app/redPartner/list", GET) { req ->
            val type = req.nonBlank("reportType")
            val street = req.nonBlank("intendedCooperationStreet")
            val community = req.nonBlank("intendedCooperationCommunity")
            val direction = req.nonBlank("directionCooperation")
            Json.ok(Paging.of(req, redPartners
                .filter { type == null || it.reportType == type }
                .filter { street == null || it.street == street }
                .filter { community == null || it.community == community }
                .filter { direction == null || it.directionCooperation == direction }
                .sortedByDescending { it.createTime }
                .map { partnerView(req, it) }))
        }

        // GET_RED_PARTNER_DETAIL — ?id.
        server.on("/app/redPartner/queryById", GET) { req ->
            val p = redPartners.find { it.id == req.nonBlank("id") } ?: throw Fail("未找到对应数据")
            Json.ok(partnerView(req, p))
        }

        // HANDLE_RED_PARTNER — {id} of a response: confirms it for the session's user.
        server.on("/app/redPartner/confirmResponse", POST) { req ->
            val id = req.nonBlank("id") ?: throw Fail("id不能为空")
            val r = redPartners.flatMap { it.responses }.find { it.id == id } ?: throw Fail("响应记录不存在")
            if (r.verify != "0") throw Fail("该响应已确认")
            if (!mayConfirm(req, r)) throw Fail("无权确认该响应")
            r.verify = "1"
            r.confirmationTime = LocalDateTime.now().format(TIME)
            r.confirmedBy = req.session!!.userId
            Json.ok(null, "确认成功")
        }

        // LIST_FLOW_MEMBER — ?street, community (orgCodes), category, state; newest first.
        server.on("/app/coordination/flowMember/list", GET) { req ->
            val street = req.nonBlank("street")
            val community = req.nonBlank("community")
            val category = req.nonBlank("category")
            val s = req.nonBlank("state")
            Json.ok(Paging.of(req, flowMembers
                .filter { street == null || it.street == street }
                .filter { community == null || it.community == community }
                .filter { category == null || it.category == category }
                .filter { s == null || it.state == s }
                .sortedByDescending { it.registerTime }
                .map { m ->
                    linkedMapOf(
                        "id" to m.id, "name" to m.name, "sex" to m.sex, "sex_dictText" to state.dictText("sex", m.sex),
                        "birthday" to m.birthday, "phone" to m.phone, "category" to m.category,
                        "category_dictText" to state.dictText("personnel_category", m.category),
                        "relationship" to m.relationship, "street" to m.street, "street_dictText" to name(m.street),
                        "community" to m.community, "community_dictText" to name(m.community), "unit" to m.unit,
                        "unitRelationship" to m.unitRelationship,
                        "unitRelationship_dictText" to state.dictText("yes_no", m.unitRelationship),
                        "unitStreet" to m.unitStreet, "state" to m.state,
                        "state_dictText" to state.dictText("flow_member_state", m.state),
                        "registerTime" to m.registerTime, "sysOrgCode" to m.community, "userId" to null,
                        "createBy" to null, "createTime" to m.registerTime,
                    )
                }))
        }

        // LIST_DOUBLE_SCORE — ?year, quarter (1-4; default the current ones): the members with
        // points in that quarter, highest first, ranked (equal points share a rank).
        server.on("/app/points/dy-rank", GET) { req ->
            val today = LocalDate.now()
            val year = req.int("year") ?: today.year
            val quarter = req.int("quarter") ?: ((today.monthValue - 1) / 3 + 1)
            if (quarter !in 1..4) throw Fail("季度应为1-4")
            val back = (today.year * 4 + (today.monthValue - 1) / 3) - (year * 4 + quarter - 1)
            val scored = data.doubleScores.mapNotNull { m -> m.points.getOrNull(back)?.let { m to it } }
                .sortedByDescending { it.second }
            fun text(v: Double) = if (v % 1.0 == 0.0) v.toLong().toString() else v.toString()
            Json.ok(Paging.of(req, scored.map { (m, v) ->
                linkedMapOf(
                    "rank" to (scored.indexOfFirst { it.second == v } + 1).toString(),
                    "realname" to m.realname, "szOrgCode" to m.orgCode, "szOrgName" to (name(m.orgCode) ?: ""),
                    "totalValue" to text(v), "year" to year, "quarter" to quarter,
                )
            }))
        }

        installScoreService(server, data.scoreService)
        listenOnDefaultPorts(server, file.absoluteFile.parentFile)
    }

    // ---- the external score service ("YBase") ----

    private fun ybList(list: List<Any?>): Reply = Json.reply(200, linkedMapOf("result" to true, "msg" to "查询成功", "resultList" to list))

    private fun ybData(value: Any?, missing: String): Reply =
        Json.reply(200, linkedMapOf("result" to (value != null), "msg" to if (value != null) "查询成功" else missing, "data" to value))

    /** One page by `page_goto` (1-based) and `page_size` (everything when absent). */
    private fun <T> page(req: Req, all: List<T>): List<T> {
        val size = req.int("page_size") ?: return all
        if (size <= 0) return all
        val from = (((req.int("page_goto") ?: 1).coerceAtLeast(1) - 1).toLong() * size).coerceAtMost(all.size.toLong()).toInt()
        return all.subList(from, (from + size).coerceAtMost(all.size))
    }

    /** 1-based ranks of [totals] sorted high to low; equal totals share a rank. */
    private fun ranks(totals: List<Int>): List<Int> = totals.map { t -> totals.count { it > t } + 1 }

    private fun installScoreService(server: StubServer, svc: ScoreService) {
        fun yearOf(req: Req): String? = req.nonBlank("year")?.let { if (it == "thisYear") svc.year else it }
        fun unitItems(dwid: String?, year: String?) = svc.unitScores
            .filter { it.dwid == dwid && (year == null || it.jfsj.startsWith(year)) }.sortedByDescending { it.jfsj }
        fun unitTotal(dwid: String, year: String? = null) = unitItems(dwid, year).sumOf { it.fz }
        fun types(list: List<ScoreType>) = ybList(list.map { linkedMapOf("dm" to it.dm, "mc" to it.mc) })

        server.onRoot("/mobileDjkh/default.do", POST, GET, public = true) { req ->
            when (req.query["method"]) {
                // Unit types (tabs of the assessment ranking).
                "queryJfpmTjtype" -> types(svc.orgTypes)
                // Ranking of one unit type: {page_goto, page_size, tjtype}.
                "queryJfpmList" -> {
                    val units = svc.units.filter { it.tjtype == req.param("tjtype") }
                        .sortedByDescending { unitTotal(it.jfdwid) }
                    val rank = ranks(units.map { unitTotal(it.jfdwid) })
                    ybList(page(req, units.mapIndexed { i, u ->
                        val total = unitTotal(u.jfdwid)
                        linkedMapOf(
                            "jfdwid" to u.jfdwid, "dwmc" to u.dwmc, "dwqc" to u.dwqc, "jdmc" to u.jdmc,
                            "sjdzzname" to u.jdmc, "zf" to total, "dcjfzf" to total, "jfbzf" to 100,
                            "starlevel" to u.starlevel, "qspm" to rank[i], "rownum_" to i + 1,
                        )
                    }))
                }
                // A unit's score items: {page_goto, page_size, dwids, year?}.
                "getJfpmDetail" -> {
                    val unit = svc.units.find { it.jfdwid == req.param("dwids") }
                    ybList(page(req, unitItems(unit?.jfdwid, yearOf(req)).mapIndexed { i, s ->
                        linkedMapOf(
                            "guid" to s.guid, "ywlx" to s.ywlx, "jfdwid" to s.dwid, "jfdwmc" to unit?.dwmc,
                            "jflxmc" to s.jflb, "jfxmc" to s.mc, "jfz" to s.fz, "jfsj" to s.jfsj, "shbz" to s.shbz,
                            "lrrxm" to null, "rownum_" to i + 1, "tempcolmun" to null,
                        )
                    }))
                }
                // One unit score item: {ywlx, guid}.
                "showDjkhDetail" -> {
                    val s = svc.unitScores.find { it.guid == req.param("guid") && it.ywlx == req.param("ywlx") }
                    ybData(s?.let {
                        linkedMapOf(
                            "guid" to it.guid, "ywlx" to it.ywlx, "dwid" to it.dwid,
                            "dwmc" to svc.units.find { u -> u.jfdwid == it.dwid }?.dwmc, "jflb" to it.jflb,
                            "mc" to it.mc, "fz" to it.fz, "jfrq" to it.jfsj, "bz" to it.bz, "shbz" to it.shbz,
                            "zt" to it.zt, "fullpath" to it.fullpath,
                        )
                    }, "积分记录不存在")
                }
                else -> ybData(null, "不支持的方法：${req.query["method"]}")
            }
        }

        // Approved points of a secretary in [year] (units of the organisation-secretary type
        // count their assessment points).
        fun secretaryTotal(s: Secretary, year: String?): Int =
            if (svc.units.any { it.jfdwid == s.jfrid }) unitTotal(s.jfrid, year)
            else svc.secretaryScores.filter { it.jfrid == s.jfrid && it.spzt == "1" && (year == null || it.jfsj.startsWith(year)) }
                .sumOf { it.jfz }

        server.onRoot("/mobileRuralDevelop/default.do", POST, GET, public = true) { req ->
            when (req.query["method"]) {
                // Secretary types (tabs of the first-secretary ranking): {dzzid}.
                "queryIntegralType" -> types(svc.secretaryTypes)
                // Ranking of one type: {page_goto, page_size, jfxlx, year}.
                "queryIntegralRanking" -> {
                    val year = yearOf(req)
                    val list = svc.secretaries.filter { it.jfxlx == req.param("jfxlx") }
                        .sortedByDescending { secretaryTotal(it, year) }
                    val rank = ranks(list.map { secretaryTotal(it, year) })
                    ybList(page(req, list.mapIndexed { i, s ->
                        val total = secretaryTotal(s, year)
                        linkedMapOf(
                            "jfrid" to s.jfrid, "jfrxm" to s.jfrxm, "rzczmc" to s.rzczmc, "szdw" to s.szdw,
                            "cjzw" to s.jfxlx, "cjzwmc" to s.cjzwmc, "dzzname" to s.rzczmc, "zf" to total,
                            "zxzf" to total, "dczf" to total, "pm" to rank[i], "qspm" to rank[i], "rownum_" to i + 1,
                            "cx_kssj" to null, "cx_jssj" to null, "tempcolmun" to null,
                        )
                    }))
                }
                // One secretary's score items between cx_kssj and cx_jssj:
                // {page_goto, page_size, cx_jfrid, dzzid, type, userid, cx_kssj, cx_jssj}.
                "queryIntegralList" -> {
                    val from = req.nonBlank("cx_kssj") ?: ""
                    val to = req.nonBlank("cx_jssj") ?: "9999"
                    ybList(page(req, svc.secretaryScores
                        .filter { it.jfrid == req.param("cx_jfrid") && it.jfsj >= from && it.jfsj <= to }
                        .sortedByDescending { it.jfsj }
                        .mapIndexed { i, s ->
                            linkedMapOf(
                                "guid" to s.guid, "lrr" to s.lrr, "ywlx" to "jfpm", "jfxmc" to s.jfxmc, "jfz" to s.jfz,
                                "jfsj" to s.jfsj, "spztmc" to svc.spzt[s.spzt], "jflxmc" to s.flmc, "shbz" to null,
                                "jfdwid" to null, "jfdwmc" to null, "lrrxm" to null, "rownum_" to i + 1, "tempcolmun" to null,
                            )
                        }))
                }
                // One secretary score item: {lrr, cx_guid, type, userid}.
                "getIntegralDetail" -> {
                    val s = svc.secretaryScores.find { it.guid == req.param("cx_guid") && it.lrr == req.param("lrr") }
                    val who = s?.let { svc.secretaries.find { p -> p.jfrid == it.jfrid } }
                    ybData(s?.let {
                        linkedMapOf(
                            "guid" to it.guid, "lrr" to it.lrr, "jfrid" to it.jfrid, "jfrxm" to who?.jfrxm,
                            "szdw" to who?.szdw, "rzczmc" to who?.rzczmc, "cjzw" to who?.jfxlx, "cjzwmc" to who?.cjzwmc,
                            "flmc" to it.flmc, "jfxmc" to it.jfxmc, "jfz" to it.jfz, "jfsj" to it.jfsj, "bz" to it.bz,
                            "spzt" to it.spzt, "spztmc" to svc.spzt[it.spzt], "spyj" to it.spyj, "fullpath" to it.fullpath,
                        )
                    }, "积分记录不存在")
                }
                else -> ybData(null, "不支持的方法：${req.query["method"]}")
            }
        }
    }

    /**
     * The app calls the score service on the default ports of its hard-coded hosts: serves the
     * root routes on 127.0.0.1:80 and over TLS on 127.0.0.1:443 (a privileged port: root only).
     * When a port is taken or not allowed, says so and goes on without it.
     */
    private fun listenOnDefaultPorts(server: StubServer, dir: File) {
        val pool = Executors.newCachedThreadPool { r -> Thread(r, "stub-server-ybase").apply { isDaemon = true } }
        fun serve(port: Int, create: (InetSocketAddress) -> HttpServer) {
            try {
                create(InetSocketAddress("127.0.0.1", port)).apply {
                    createContext("/") { server.handle(it) }
                    executor = pool
                    start()
                }
            } catch (e: Exception) {
                System.err.println("[stub-server] score service not served on 127.0.0.1:$port: $e")
            }
        }
        serve(80) { HttpServer.create(it, 0) }
        serve(443) { address ->
            val password = "stubserver".toCharArray()
            val keys = KeyStore.getInstance("PKCS12").apply {
                File(dir, "score-service.p12").inputStream().use { load(it, password) }
            }
            val kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keys, password) }
            // the JVM's first TLS provider (Conscrypt under Robolectric, whose EC parameters break
            // the JDK's own TLS engine there)
            val tls = SSLContext.getInstance("TLS").apply { init(kmf.keyManagers, null, null) }
            HttpsServer.create(address, 0).apply { httpsConfigurator = HttpsConfigurator(tls) }
        }
    }
}
