// Stand-in for the app's backend, which cannot be had: the records of the stub server's in-memory
// state, loaded from stubs/server/data.json, and the state itself (sessions, SMS codes, uploaded
// files, visits). Every class has defaults for all fields so Gson builds it through the no-arg
// constructor and a field missing from the data file keeps its default.
package stubserver

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.security.SecureRandom
import java.time.LocalDate
import java.time.LocalDateTime

class DepartRec(
    var id: String = "",
    var orgCode: String = "",
    var departName: String = "",
    var parentId: String? = null,
    /** 1 city, 2 street, 3 city department, 4 community, 5 grid (the `types` of /sys/sysDepart/queryList). */
    var orgCusType: String = "",
    var businessCode: String? = null,
)

/** One department a user belongs to, with the identity group and roles held there. */
class UserDepartRec(
    var orgCode: String = "",
    /** `layouts/Group_SJ|ZJ|SZ|SQ|WG`, or null when the user has no identity in that department. */
    var identity: String? = null,
    var roles: List<String> = emptyList(),
)

class UserRec(
    var id: String = "",
    var username: String = "",
    var password: String = "",
    var realname: String = "",
    var phone: String = "",
    /** 1 male, 2 female. */
    var sex: Int = 1,
    var avatar: String? = null,
    var workNo: String? = null,
    var email: String? = null,
    var birthday: String? = null,
    var post: String? = null,
    /** 1 normal, 2 frozen. */
    var status: Int = 1,
    var userIdentity: Int = 1,
    var departs: List<UserDepartRec> = emptyList(),
)

class RoleRec(
    var name: String = "",
    var menus: List<String> = emptyList(),
    var actions: List<String> = emptyList(),
)

class MenuRec(
    var component: String = "",
    var name: String = "",
    var title: String = "",
)

class DictItemRec(
    var text: String = "",
    var value: String = "",
)

class ImGroupRec(
    var id: String = "",
    var name: String = "",
    var category: String = "",
    var sysOrgCode: String? = null,
    var groupTime: String? = null,
    var sculpture: String? = null,
    /** "1" pinned. */
    var sort: String? = "0",
    /** "1" muted. */
    var speakState: String? = "0",
    /** "1" dissolved. */
    var dissolution: String? = "0",
    /** user ids */
    var members: List<String> = emptyList(),
)

class ApkRec(
    var versionCode: Int = 0,
    var versionName: String = "",
    var url: String = "",
    var content: String? = null,
)

class VisitSeedRec(
    var userId: String = "",
    var daysAgo: Long = 0,
)

/** The shape of data.json. Later modules add their own sections here (and read [State.raw]). */
class DataFile(
    var departs: List<DepartRec> = emptyList(),
    var identities: Map<String, String> = emptyMap(),
    var menus: List<MenuRec> = emptyList(),
    var actions: Map<String, String> = emptyMap(),
    var roles: Map<String, RoleRec> = emptyMap(),
    var users: List<UserRec> = emptyList(),
    var imGroups: List<ImGroupRec> = emptyList(),
    var apk: ApkRec? = null,
    var visits: List<VisitSeedRec> = emptyList(),
    var dicts: Map<String, List<DictItemRec>> = emptyMap(),
)

/** A logged-in session: the token's user and the department currently chosen. */
class Session(
    val token: String,
    val userId: String,
    var orgCode: String?,
    val createdAt: LocalDateTime = LocalDateTime.now(),
)

class SmsCode(val phone: String, val code: String, val issuedAt: Long)

class StoredFile(
    val name: String,
    val originalName: String,
    val contentType: String,
    val bytes: ByteArray,
    val uploadedBy: String?,
    val uploadedAt: LocalDateTime = LocalDateTime.now(),
)

/** One user's visits on one day (POST_VISIT); [count] is how many times the app reported it. */
class Visit(
    val userId: String,
    var orgCode: String?,
    val date: LocalDate,
    var count: Int,
    var lastTime: LocalDateTime,
)

class ImCredential(val userId: String, val token: String, val expiredTime: Long)

/**
 * The whole mutable state. All access happens under the server's lock (see [StubServer]), so the
 * collections here are plain.
 */
class State(dataFile: File) {
    val raw: JsonObject
    val data: DataFile

    val departs: MutableList<DepartRec>
    val users: MutableList<UserRec>
    val imGroups: MutableList<ImGroupRec>

    val sessions = LinkedHashMap<String, Session>()
    val smsCodes = LinkedHashMap<String, SmsCode>()
    val files = LinkedHashMap<String, StoredFile>()
    val visits = ArrayList<Visit>()
    val imCredentials = LinkedHashMap<String, ImCredential>()

    private val random = SecureRandom()

    init {
        require(dataFile.isFile) { "stub server data file not found: ${dataFile.absolutePath}" }
        val text = dataFile.readText(Charsets.UTF_8)
        raw = JsonParser.parseString(text).asJsonObject
        data = GsonBuilder().create().fromJson(raw, DataFile::class.java)
        departs = data.departs.toMutableList()
        users = data.users.toMutableList()
        imGroups = data.imGroups.toMutableList()
        val today = LocalDate.now()
        for (seed in data.visits) {
            val user = userById(seed.userId) ?: continue
            val date = today.minusDays(seed.daysAgo)
            visits += Visit(user.id, user.departs.firstOrNull()?.orgCode, date, 1, date.atTime(9, 0))
        }
    }

    // ---- look-ups ----

    fun userById(id: String?): UserRec? = users.find { it.id == id }

    /** The login account may be the user name or the phone number. */
    fun userByAccount(account: String): UserRec? =
        users.find { it.username == account } ?: users.find { it.phone == account }

    fun userByPhone(phone: String): UserRec? = users.find { it.phone == phone }

    fun departByOrgCode(orgCode: String?): DepartRec? = departs.find { it.orgCode == orgCode }

    fun departById(id: String?): DepartRec? = departs.find { it.id == id }

    fun children(depart: DepartRec): List<DepartRec> = departs.filter { it.parentId == depart.id }

    /** True when [orgCode] is [ancestor] itself or lies below it (orgCodes are hierarchical). */
    fun isWithin(orgCode: String?, ancestor: String?): Boolean =
        orgCode != null && ancestor != null && orgCode.startsWith(ancestor)

    fun dictItems(code: String): List<DictItemRec> = data.dicts[code] ?: emptyList()

    /** The text of a dictionary value, for the `*_dictText` fields later lists carry. */
    fun dictText(code: String, value: String?): String? =
        if (value == null) null else dictItems(code).find { it.value == value }?.text

    /** The user's membership for the session's current department (first one if none chosen). */
    fun currentMembership(session: Session): UserDepartRec? {
        val user = userById(session.userId) ?: return null
        return user.departs.find { it.orgCode == session.orgCode } ?: user.departs.firstOrNull()
    }

    // ---- tokens and codes ----

    fun newToken(): String {
        val bytes = ByteArray(20)
        random.nextBytes(bytes)
        return bytes.joinToString("") { "%02x".format(it) }
    }

    fun newSmsCode(): String = "%06d".format(random.nextInt(1_000_000))

    fun randomHex(length: Int): String {
        val sb = StringBuilder()
        while (sb.length < length) sb.append("%x".format(random.nextInt(16)))
        return sb.toString()
    }
}
