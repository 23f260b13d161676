// Stand-in for the resident-data backend ("resident-api"), which cannot be had: the encrypted open
// API that the app's com.fentaro.resident screens call through rPost (RUrlManager: paths under
// BASE_URL + "/resident-api/api/open", outside /gw-jxb, so they are root routes). Every request
// body is the app's JSON, RSA-encrypted in blocks with the server's public key and Base64-wrapped
// (RDataEncryptInterceptor + RSAHelper); it is decrypted here with server.privateKey from
// resident-keys.properties. Every reply, errors included, is the envelope {message, error, data}
// encrypted in blocks with app.publicKey and Base64-wrapped. The resident client sends no token,
// so the routes are public; the body's `requester` must be a known one. Data:
// stubs/server/resident.json; every count, mark, filter and page is computed from it.
package stubserver

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.ByteArrayOutputStream
import java.io.File
import java.security.KeyFactory
import java.security.interfaces.RSAKey
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec
import java.time.LocalDate
import java.time.Period
import java.util.Base64
import java.util.Properties
import javax.crypto.Cipher

object ResidentRoutes {

    const val PREFIX = "/resident-api/api/open"

    class Org(
        var orgCode: String = "",
        var name: String = "",
        var businessCode: String? = null,
        var parent: String? = null,
        var orgType: String = "",
    ) {
        /** The app's rule (ROrganizationBean.isStreet): a 12-character orgCode is a street. */
        val isStreet: Boolean get() = orgCode.length == 12
    }

    class Community(
        var id: String = "",
        var name: String = "",
        /** 0 小区, 1 村庄, 2 平房场所, 3 楼房场所 (the app's RHouseTypeEnum). */
        var houseType: String = "0",
        var orgCode: String = "",
        var gridBusinessCode: String = "",
        var address: String? = null,
    ) {
        val isVillage: Boolean get() = houseType == "1" || houseType == "2"
    }

    class Area(var id: String = "", var communityId: String = "", var name: String = "")

    class HouseUnit(
        var id: String = "",
        var areaId: String = "",
        var name: String = "",
        var startFloorNumber: Int = 1,
        var endFloorNumber: Int = 1,
    )

    class House(
        var id: String = "",
        var communityId: String = "",
        /** Null for village houses, which have no area, unit or floor. */
        var unitId: String? = null,
        var floorNumber: Int? = null,
        var houseNumber: String = "",
        /** 1 自住, 2 出租, 3 空置, 4 待查, 5 商用, 6 仓库, 9 其他. */
        var houseStatus: String = "1",
    )

    /** One house a resident lives in: relation to the householder (01 = householder) and live way. */
    class Living(var houseId: String = "", var ownerRelation: String = "01", var liveWay: String = "1")

    class Resident(
        var id: String = "",
        var name: String = "",
        var sex: Int = 1,
        var telephone: String? = null,
        var credentialsNumber: String? = null,
        var birthday: String? = null,
        var nation: String? = null,
        var education: String? = null,
        var residentType: String = "1",
        var registerAddress: String? = null,
        /** Work place; the detail screen shows it as the company. */
        var address: String? = null,
        var remark: String? = null,
        var partyMember: Boolean = false,
        /** Care types (关怀对象); any makes the houses "care" houses. */
        var attentions: List<String> = emptyList(),
        var houses: List<Living> = emptyList(),
    )

    class Data(
        var requesters: List<String> = emptyList(),
        var houseTypes: Map<String, String> = emptyMap(),
        var organizations: List<Org> = emptyList(),
        var villageCommunities: List<Community> = emptyList(),
        var areas: List<Area> = emptyList(),
        var units: List<HouseUnit> = emptyList(),
        var houses: List<House> = emptyList(),
        var residents: List<Resident> = emptyList(),
    )

    /** RSA/ECB/PKCS1Padding in blocks, the counterpart of the app's RSAHelper. */
    class Crypto(keys: Properties) {
        private val serverPrivate = KeyFactory.getInstance("RSA")
            .generatePrivate(PKCS8EncodedKeySpec(Base64.getDecoder().decode(keys.getProperty("server.privateKey").trim())))
        private val appPublic = KeyFactory.getInstance("RSA")
            .generatePublic(X509EncodedKeySpec(Base64.getDecoder().decode(keys.getProperty("app.publicKey").trim())))

        /** Base64 text → RSA blocks of the key size → UTF-8 JSON text. */
        fun decrypt(body: ByteArray): String {
            val bytes = Base64.getMimeDecoder().decode(String(body, Charsets.US_ASCII).trim())
            val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.DECRYPT_MODE, serverPrivate) }
            return String(blocks(cipher, bytes, keyBytes(serverPrivate as RSAKey)), Charsets.UTF_8)
        }

        /** UTF-8 JSON text → RSA blocks of (key size − 11) bytes → Base64 text. */
        fun encrypt(json: String): ByteArray {
            val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.ENCRYPT_MODE, appPublic) }
            val out = blocks(cipher, json.toByteArray(Charsets.UTF_8), keyBytes(appPublic as RSAKey) - 11)
            return Base64.getEncoder().encode(out)
        }

        private fun keyBytes(key: RSAKey) = (key.modulus.bitLength() + 7) / 8

        private fun blocks(cipher: Cipher, data: ByteArray, size: Int): ByteArray {
            val out = ByteArrayOutputStream()
            var offset = 0
            while (offset < data.size) {
                val length = minOf(size, data.size - offset)
                out.write(cipher.doFinal(data, offset, length))
                offset += length
            }
            return out.toByteArray()
        }
    }

    /** A decrypted request: the route's request plus its JSON body. */
    class Call(val req: Req, val body: JsonObject) {
        fun str(name: String): String? = body.get(name)?.takeIf { !it.isJsonNull }
            ?.let { if (it.isJsonPrimitive) it.asString else it.toString() }

        fun nonBlank(name: String): String? = str(name)?.takeIf { it.isNotBlank() }

        fun path(name: String): String = req.pathParams[name] ?: ""
    }

    fun install(server: StubServer) {
        val dir = File("stubs/server")
        val data = GsonBuilder().create().fromJson(File(dir, "resident.json").readText(Charsets.UTF_8), Data::class.java)
        val crypto = Crypto(Properties().apply { File(dir, "resident-keys.properties").reader(Charsets.UTF_8).use { load(it) } })
        val db = Db(data)

        fun route(path: String, handler: (Call) -> Any?) {
            server.onRoot(PREFIX + path, POST, public = true) { req ->
                val (status, envelope) = try {
                    val text = try {
                        crypto.decrypt(req.body)
                    } catch (e: Exception) {
                        throw Fail("请求数据解密失败", 400)
                    }
                    val json = if (text.isBlank()) JsonObject() else
                        JsonParser.parseString(text).takeIf { it.isJsonObject }?.asJsonObject
                            ?: throw Fail("请求数据格式错误", 400)
                    val call = Call(req, json)
                    val requester = call.nonBlank("requester") ?: throw Fail("requester不能为空", 400)
                    if (requester !in data.requesters) throw Fail("未授权的请求方：$requester", 403)
                    200 to envelope("操作成功", null, handler(call))
                } catch (f: Fail) {
                    // Business failures keep HTTP 200 (the app checks `error`); bad requests do not.
                    (if (f.code == 500) 200 else f.code) to envelope(f.message ?: "操作失败", f.code, null)
                } catch (e: Exception) {
                    e.printStackTrace()
                    500 to envelope("服务异常：" + (e.message ?: e.javaClass.simpleName), 500, null)
                }
                Reply(status, "text/plain;charset=UTF-8", crypto.encrypt(Json.gson.toJson(envelope)))
            }
        }

        // BASE_DATA — {orgCode? | businessCode?}: counts over the scope's village-communities.
        route("/base-data") { c ->
            val scope = db.scope(c)
            val below = scope.org?.let { org -> data.organizations.filter { it !== org && db.isWithin(it, org) } } ?: emptyList()
            val houses = scope.communities.flatMap { db.housesOf(it) }
            linkedMapOf(
                "residentialQuartersNumber" to scope.communities.count { !it.isVillage }.toString(),
                "villageNumber" to scope.communities.count { it.isVillage }.toString(),
                "houseNumber" to houses.size.toString(),
                "residentNumber" to db.residentsOf(houses).size.toString(),
                "areaNumber" to scope.communities.sumOf { db.areasOf(it).size }.toString(),
                "baseGridNumber" to scope.communities.map { it.gridBusinessCode }.distinct().size.toString(),
                "streetNumber" to below.count { it.isStreet }.toString(),
                "thirdOrgNumber" to below.count { !it.isStreet }.toString(),
            )
        }

        // ORGANIZATION_LIST ?pageNumber&pageSize — {orgCode? | businessCode?, name?, houseType?}:
        // the scope organisation's child organisations (for a grid code: the organisations of its
        // village-communities), by name (contains) and by having village-communities of houseType;
        // the counts cover those village-communities.
        route("/organizations/page") { c ->
            val scope = db.scope(c)
            val name = c.nonBlank("name")?.trim()
            val type = c.nonBlank("houseType")
            val orgs = scope.org?.let { org -> data.organizations.filter { it.parent == org.orgCode } }
                ?: scope.communities.mapNotNull { db.org(it.orgCode) }.distinct()
            val rows = orgs
                .filter { name == null || it.name.contains(name) }
                .map { org -> org to db.communitiesUnder(org).filter { type == null || it.houseType == type } }
                .filter { (_, communities) -> type == null || communities.isNotEmpty() }
                .map { (org, communities) ->
                    val houses = communities.flatMap { db.housesOf(it) }
                    linkedMapOf(
                        "orgCode" to org.orgCode,
                        "organizationName" to org.name,
                        "houseCount" to houses.size.toString(),
                        "residentCount" to db.residentsOf(houses).size.toString(),
                        "orgType" to org.orgType,
                        "businessCode" to org.businessCode,
                        "parentOrgCode" to org.parent,
                    )
                }
            Paging.of(c.req, rows)
        }

        // VILLAGE_COMMUNITY_LIST ?pageNumber&pageSize — {orgCode? | businessCode?, name?, houseType?}.
        route("/village-communities/page") { c ->
            val scope = db.scope(c)
            val name = c.nonBlank("name")?.trim()
            val type = c.nonBlank("houseType")
            val rows = scope.communities
                .filter { name == null || it.name.contains(name) }
                .filter { type == null || it.houseType == type }
                .map { vc ->
                    val org = db.org(vc.orgCode)
                    linkedMapOf(
                        "id" to vc.id,
                        "name" to vc.name,
                        "houseType" to vc.houseType,
                        "typeName" to data.houseTypes[vc.houseType],
                        "address" to vc.address,
                        "orgCode" to vc.orgCode,
                        "parentOrgCode" to org?.parent,
                        "parentOrgName" to org?.name,
                        "streetName" to db.streetOf(org)?.name,
                        "communityType" to vc.houseType,
                    )
                }
            Paging.of(c.req, rows)
        }

        // VILLAGE_COMMUNITY_HOUSE_STATISTICS — houses of the village-community; registered = with
        // at least one resident.
        route("/village-communities/{communityId}/house-statistics") { c ->
            val houses = db.housesOf(db.community(c.path("communityId")))
            val registered = houses.count { db.residentsOf(listOf(it)).isNotEmpty() }
            linkedMapOf(
                "houseCount" to houses.size.toString(),
                "registerCount" to registered.toString(),
                "unregisterCount" to (houses.size - registered).toString(),
            )
        }

        // VILLAGE_COMMUNITY_AREA_LIST ?pageNumber&pageSize — {communityId}.
        route("/village-community-areas/page") { c ->
            val vc = db.community(c.nonBlank("communityId") ?: throw Fail("小区id不能为空"))
            Paging.of(c.req, db.areasOf(vc).mapIndexed { i, area ->
                val units = data.units.filter { it.areaId == area.id }
                linkedMapOf(
                    "id" to area.id,
                    "name" to area.name,
                    "communityId" to vc.id,
                    "gridOrgCode" to vc.gridBusinessCode,
                    "layerNumberMax" to units.maxOfOrNull { it.endFloorNumber },
                    "orderBy" to i + 1,
                    "type" to vc.houseType.toInt(),
                )
            })
        }

        // VILLAGE_COMMUNITY_UNIT_LIST — the units of one area.
        route("/village-community-areas/{areaId}/units") { c ->
            val area = data.areas.find { it.id == c.path("areaId") } ?: throw Fail("片区不存在")
            data.units.filter { it.areaId == area.id }.mapIndexed { i, unit ->
                linkedMapOf(
                    "id" to unit.id,
                    "name" to unit.name,
                    "areaId" to area.id,
                    "communityId" to area.communityId,
                    "startFloorNumber" to unit.startFloorNumber.toString(),
                    "endFloorNumber" to unit.endFloorNumber.toString(),
                    "layerHousehodes" to data.houses.filter { it.unitId == unit.id }
                        .groupingBy { it.floorNumber }.eachCount().values.maxOrNull(),
                    "orderBy" to i + 1,
                )
            }
        }

        // VILLAGE_COMMUNITY_HOUSE_LIST — {unitId?, startFloorNumber?, endFloorNumber?}: the unit's
        // floors in the range, top floor first, each with its houses. No unit: no floors.
        route("/village-community-houses/floors") { c ->
            val unitId = c.nonBlank("unitId") ?: return@route emptyList<Any>()
            val unit = data.units.find { it.id == unitId } ?: throw Fail("单元不存在")
            val from = c.nonBlank("startFloorNumber")?.toDoubleOrNull()?.toInt() ?: unit.startFloorNumber
            val to = c.nonBlank("endFloorNumber")?.toDoubleOrNull()?.toInt() ?: unit.endFloorNumber
            (maxOf(from, unit.startFloorNumber)..minOf(to, unit.endFloorNumber)).reversed().map { floor ->
                linkedMapOf(
                    "id" to "${unit.id}-F$floor",
                    "name" to "${floor}层",
                    "unitId" to unit.id,
                    "floorNumber" to floor.toString(),
                    "houseList" to data.houses.filter { it.unitId == unit.id && it.floorNumber == floor }
                        .sortedBy { it.houseNumber }.map { db.houseView(it) },
                )
            }
        }

        // VILLAGE_HOUSE_LIST — {houseNumber?} (contains): the houses of a village, not paged.
        route("/village-communities/{communityId}/village-houses") { c ->
            val number = c.nonBlank("houseNumber")
            db.housesOf(db.community(c.path("communityId")))
                .filter { number == null || it.houseNumber.contains(number) }
                .map { db.houseView(it) }
        }

        // HOUSE_RESIDENT_LIST — the residents of one house, householder first.
        route("/houses/{houseId}/residents") { c ->
            val house = data.houses.find { it.id == c.path("houseId") } ?: throw Fail("房屋不存在")
            data.residents.mapNotNull { r -> r.houses.find { it.houseId == house.id }?.let { r to it } }
                .sortedBy { (_, living) -> living.ownerRelation }
                .map { (r, living) ->
                    linkedMapOf(
                        "id" to r.id,
                        "name" to r.name,
                        "sex" to r.sex,
                        "telephone" to r.telephone,
                        "houseId" to house.id,
                        "houseNumber" to house.houseNumber,
                        "ownerRelation" to living.ownerRelation,
                        "communityId" to house.communityId,
                    )
                }
        }

        // RESIDENT_DETAIL — one resident of the village-community, with all their houses.
        route("/village-communities/{communityId}/residents/{residentId}") { c ->
            val vc = db.community(c.path("communityId"))
            val r = data.residents.find { it.id == c.path("residentId") } ?: throw Fail("居民不存在")
            if (r.houses.none { l -> data.houses.any { it.id == l.houseId && it.communityId == vc.id } }) {
                throw Fail("该居民不属于${vc.name}")
            }
            linkedMapOf(
                "id" to r.id,
                "name" to r.name,
                "sex" to r.sex,
                "age" to r.birthday?.let { Period.between(LocalDate.parse(it), LocalDate.now()).years },
                "birthday" to r.birthday,
                "nation" to r.nation,
                "telephone" to r.telephone,
                "credentialsType" to "1",
                "credentialsNumber" to r.credentialsNumber,
                "education" to r.education,
                "residentType" to r.residentType,
                "registerAddress" to r.registerAddress,
                "address" to r.address,
                "company" to r.address,
                "remark" to r.remark,
                "communityId" to vc.id,
                "communityName" to vc.name,
                "attentions" to r.attentions.map { linkedMapOf("typeName" to it) },
                "houses" to r.houses.mapNotNull { l -> data.houses.find { it.id == l.houseId }?.let { db.livingView(r, l, it) } },
            )
        }
    }

    /** Look-ups and views over the (read-only) resident data. */
    private class Db(val data: Data) {
        class Scope(val org: Org?, val communities: List<Community>)

        fun org(code: String?): Org? = data.organizations.find { it.orgCode == code }

        fun isWithin(org: Org, ancestor: Org): Boolean {
            var o: Org? = org
            while (o != null) {
                if (o === ancestor) return true
                o = org(o.parent)
            }
            return false
        }

        fun streetOf(org: Org?): Org? {
            var o = org
            while (o != null && !o.isStreet) o = org(o.parent)
            return o
        }

        fun communitiesUnder(org: Org): List<Community> =
            data.villageCommunities.filter { vc -> org(vc.orgCode)?.let { isWithin(it, org) } == true }

        /**
         * The request's scope: orgCode (an organisation), else businessCode (an organisation's, or
         * a grid's), else the whole tenant (the root organisation).
         */
        fun scope(c: Call): Scope {
            c.nonBlank("orgCode")?.let { code ->
                val org = org(code) ?: throw Fail("组织机构不存在：$code")
                return Scope(org, communitiesUnder(org))
            }
            c.nonBlank("businessCode")?.let { code ->
                data.organizations.find { it.businessCode == code }?.let { return Scope(it, communitiesUnder(it)) }
                val inGrid = data.villageCommunities.filter { it.gridBusinessCode == code }
                if (inGrid.isEmpty()) throw Fail("未找到业务编码对应的组织：$code")
                return Scope(null, inGrid)
            }
            val root = data.organizations.first { it.parent == null }
            return Scope(root, communitiesUnder(root))
        }

        fun community(id: String): Community =
            data.villageCommunities.find { it.id == id } ?: throw Fail("小区（村）不存在")

        fun areasOf(vc: Community): List<Area> = data.areas.filter { it.communityId == vc.id }

        fun housesOf(vc: Community): List<House> = data.houses.filter { it.communityId == vc.id }

        fun residentsOf(houses: List<House>): List<Resident> {
            val ids = houses.map { it.id }.toSet()
            return data.residents.filter { r -> r.houses.any { it.houseId in ids } }
        }

        private fun yes(flag: Boolean) = if (flag) "是" else "否"

        fun unitOf(house: House): HouseUnit? = data.units.find { it.id == house.unitId }

        fun areaOf(unit: HouseUnit?): Area? = unit?.let { u -> data.areas.find { it.id == u.areaId } }

        /** A house with its marks: a householder, a party member or a care resident living there. */
        fun houseView(house: House): Map<String, Any?> {
            val unit = unitOf(house)
            val area = areaOf(unit)
            val living = data.residents.mapNotNull { r -> r.houses.find { it.houseId == house.id }?.let { r to it } }
            return linkedMapOf(
                "id" to house.id,
                "communityId" to house.communityId,
                "areaId" to area?.id,
                "areaName" to area?.name,
                "unitId" to unit?.id,
                "unitName" to unit?.name,
                "floorId" to unit?.let { "${it.id}-F${house.floorNumber}" },
                "floorNumber" to house.floorNumber,
                "houseNumber" to house.houseNumber,
                "houseStatus" to house.houseStatus,
                "houseMaster" to yes(living.any { it.second.ownerRelation == "01" }),
                "partyMember" to yes(living.any { it.first.partyMember }),
                "care" to yes(living.any { it.first.attentions.isNotEmpty() }),
                "num" to living.size,
            )
        }

        fun standardAddress(house: House): String {
            val vc = data.villageCommunities.find { it.id == house.communityId }
            val unit = unitOf(house)
            val area = areaOf(unit)
            return (vc?.name ?: "") + (area?.name ?: "") + (unit?.name ?: "") + house.houseNumber + (if (unit != null) "室" else "")
        }

        fun livingView(r: Resident, l: Living, house: House): Map<String, Any?> {
            val unit = unitOf(house)
            val area = areaOf(unit)
            val vc = data.villageCommunities.find { it.id == house.communityId }
            return linkedMapOf(
                "id" to "${r.id}-${house.id}",
                "residentId" to r.id,
                "houseId" to house.id,
                "communityId" to house.communityId,
                "communityName" to vc?.name,
                "areaId" to area?.id,
                "areaName" to area?.name,
                "unitId" to unit?.id,
                "unitName" to unit?.name,
                "floorId" to unit?.let { "${it.id}-F${house.floorNumber}" },
                "floorName" to house.floorNumber?.let { "${it}层" },
                "houseNumber" to house.houseNumber,
                "houseType" to vc?.houseType,
                "houseStatus" to house.houseStatus,
                "standardAddress" to standardAddress(house),
                "ownerRelation" to l.ownerRelation,
                "owner" to (l.ownerRelation == "01"),
                "liveWay" to l.liveWay,
                "residentCount" to residentsOf(listOf(house)).size,
                "telephone" to r.telephone,
            )
        }
    }

    private fun envelope(message: String, code: Int?, data: Any?): Map<String, Any?> = linkedMapOf(
        "message" to message,
        "error" to code?.let { linkedMapOf("code" to it.toString(), "message" to message) },
        "data" to data,
    )
}
