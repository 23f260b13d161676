// Stand-in for the app's backend, which cannot be had: the request/reply plumbing of the stub
// server — parsed requests (query, JSON / form / multipart bodies), replies, the response envelope
// `{success, code, message, result, timestamp}` and the page helper that paged lists reuse.
package stubserver

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.Headers
import java.net.URLDecoder

/** One uploaded multipart part. [fileName] is null for a plain form field. */
class Part(val name: String, val fileName: String?, val contentType: String?, val bytes: ByteArray) {
    val text: String get() = String(bytes, Charsets.UTF_8)
}

/** Thrown by handlers to answer `success:false` with [message] (HTTP 200, like the real backend). */
class Fail(message: String, val code: Int = 500) : RuntimeException(message)

class Req(
    val method: String,
    /** The path below the `/gw-jxb` prefix (or the whole path for root routes). */
    val path: String,
    val query: Map<String, String>,
    val headers: Headers,
    val body: ByteArray,
    /** `http://host:port` as the client addressed this server (Host header). */
    val hostUrl: String,
) {
    var pathParams: Map<String, String> = emptyMap()
        internal set
    var session: Session? = null
        internal set
    var token: String? = null
        internal set

    val contentType: String = headers.getFirst("Content-Type") ?: ""

    /** The JSON body as an object; empty for no body, the text `null`, or a non-JSON body. */
    val json: JsonObject by lazy {
        if (body.isEmpty() || contentType.contains("multipart", true) ||
            contentType.contains("x-www-form-urlencoded", true)) return@lazy JsonObject()
        try {
            val el = JsonParser.parseString(String(body, Charsets.UTF_8))
            if (el.isJsonObject) el.asJsonObject else JsonObject()
        } catch (e: Exception) {
            JsonObject()
        }
    }

    /** The body as a JSON element of any kind (array, primitive, null). */
    val jsonElement: JsonElement? by lazy {
        try {
            if (body.isEmpty()) null else JsonParser.parseString(String(body, Charsets.UTF_8))
        } catch (e: Exception) {
            null
        }
    }

    val form: Map<String, String> by lazy {
        if (contentType.contains("x-www-form-urlencoded", true)) parseQuery(String(body, Charsets.UTF_8), plusIsSpace = true)
        else emptyMap()
    }

    val parts: List<Part> by lazy {
        if (contentType.contains("multipart/form-data", true)) parseMultipart(body, contentType) else emptyList()
    }

    /**
     * A request value by name, looked up in the query, then the JSON body, then a form body, then
     * multipart text fields. JSON numbers and booleans come back as their text ("1", "true").
     */
    fun param(name: String): String? {
        query[name]?.let { return it }
        json.get(name)?.let { el ->
            if (el.isJsonNull) return null
            return if (el.isJsonPrimitive) el.asString else el.toString()
        }
        form[name]?.let { return it }
        parts.find { it.name == name && it.fileName == null }?.let { return it.text }
        return null
    }

    /** Like [param] but blank counts as missing. */
    fun nonBlank(name: String): String? = param(name)?.takeIf { it.isNotBlank() }

    fun int(name: String): Int? = param(name)?.trim()?.toDoubleOrNull()?.toInt()

    /** Every name a value came from, for handlers that accept several spellings. */
    fun firstParam(vararg names: String): String? = names.firstNotNullOfOrNull { nonBlank(it) }
}

class Reply(val status: Int, val contentType: String, val body: ByteArray, val headers: Map<String, String> = emptyMap())

object Json {
    /** Nulls are written (the real backend sends them), HTML characters are not escaped. */
    val gson: Gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()

    fun reply(status: Int, value: Any?): Reply =
        Reply(status, "application/json;charset=UTF-8", gson.toJson(value).toByteArray(Charsets.UTF_8))

    fun envelope(success: Boolean, code: Int, message: String, result: Any?): Map<String, Any?> = linkedMapOf(
        "success" to success,
        "message" to message,
        "code" to code,
        "result" to result,
        "timestamp" to System.currentTimeMillis(),
    )

    fun ok(result: Any? = null, message: String = "操作成功！"): Reply = reply(200, envelope(true, 200, message, result))

    /** A business failure: HTTP 200, `success:false`, the message toasted by the app. */
    fun fail(message: String, code: Int = 500): Reply = reply(200, envelope(false, code, message, null))

    /** An HTTP-level error with a JSON envelope body. */
    fun error(status: Int, message: String): Reply = reply(status, envelope(false, status, message, null))
}

/**
 * Paging shared by every paged list: `pageNo` (or `pageNumber`, 1-based, default 1) and `pageSize`
 * (default [defaultSize]; 0 or less means everything on one page). Returns the page envelope's
 * `result`: `{records, total, size, current, pages, searchCount}`.
 */
object Paging {
    fun <T> of(req: Req, all: List<T>, defaultSize: Int = 10): Map<String, Any?> {
        val pageNo = (req.int("pageNo") ?: req.int("pageNumber") ?: 1).coerceAtLeast(1)
        val pageSize = req.int("pageSize") ?: defaultSize
        return of(all, pageNo, pageSize)
    }

    fun <T> of(all: List<T>, pageNo: Int, pageSize: Int): Map<String, Any?> {
        val total = all.size
        val records: List<T>
        val pages: Int
        if (pageSize <= 0) {
            records = if (pageNo == 1) all else emptyList()
            pages = if (total == 0) 0 else 1
        } else {
            val from = ((pageNo - 1).toLong() * pageSize).coerceAtMost(total.toLong()).toInt()
            val to = (from + pageSize).coerceAtMost(total)
            records = all.subList(from, to)
            pages = (total + pageSize - 1) / pageSize
        }
        return linkedMapOf(
            "records" to ArrayList(records),
            "total" to total,
            "size" to pageSize,
            "current" to pageNo,
            "orders" to emptyList<Any>(),
            "optimizeCountSql" to true,
            "searchCount" to true,
            "countId" to null,
            "maxLimit" to null,
            "pages" to pages,
        )
    }
}

/**
 * Parses a query string: percent escapes are decoded, and a `+` is a space when [plusIsSpace] is
 * given (the app's URL-encoded queries and form bodies), else it stays `+`. The first value of a
 * repeated key wins.
 */
fun parseQuery(raw: String?, plusIsSpace: Boolean = false): Map<String, String> {
    val out = LinkedHashMap<String, String>()
    if (raw.isNullOrEmpty()) return out
    for (pair in raw.split('&')) {
        if (pair.isEmpty()) continue
        val eq = pair.indexOf('=')
        val key = percentDecode(if (eq < 0) pair else pair.substring(0, eq), plusIsSpace)
        val value = if (eq < 0) "" else percentDecode(pair.substring(eq + 1), plusIsSpace)
        if (key !in out) out[key] = value
    }
    return out
}

fun percentDecode(s: String, plusIsSpace: Boolean = false): String = try {
    URLDecoder.decode(if (plusIsSpace) s else s.replace("+", "%2B"), "UTF-8")
} catch (e: IllegalArgumentException) {
    s
}

/** A small multipart/form-data reader (RFC 7578) over the whole body. */
fun parseMultipart(body: ByteArray, contentType: String): List<Part> {
    val boundary = contentType.split(';').map { it.trim() }
        .firstOrNull { it.startsWith("boundary=", true) }
        ?.substringAfter('=')?.trim('"') ?: return emptyList()
    val delimiter = "--$boundary".toByteArray(Charsets.ISO_8859_1)
    val crlfDelimiter = "\r\n--$boundary".toByteArray(Charsets.ISO_8859_1)
    val headerEnd = "\r\n\r\n".toByteArray(Charsets.ISO_8859_1)
    val parts = ArrayList<Part>()
    var pos = indexOf(body, delimiter, 0)
    if (pos < 0) return parts
    pos += delimiter.size
    while (pos + 1 < body.size) {
        if (body[pos] == '-'.code.toByte() && body[pos + 1] == '-'.code.toByte()) break
        if (body[pos] == '\r'.code.toByte() && body[pos + 1] == '\n'.code.toByte()) pos += 2
        val hEnd = indexOf(body, headerEnd, pos)
        if (hEnd < 0) break
        val headerText = String(body, pos, hEnd - pos, Charsets.UTF_8)
        val dataStart = hEnd + headerEnd.size
        val next = indexOf(body, crlfDelimiter, dataStart)
        if (next < 0) break
        val data = body.copyOfRange(dataStart, next)
        var name: String? = null
        var fileName: String? = null
        var partType: String? = null
        for (line in headerText.split("\r\n")) {
            val colon = line.indexOf(':')
            if (colon < 0) continue
            val hName = line.substring(0, colon).trim()
            val hValue = line.substring(colon + 1).trim()
            when {
                hName.equals("Content-Disposition", true) -> {
                    name = dispositionParam(hValue, "name")
                    fileName = dispositionParam(hValue, "filename")
                }
                hName.equals("Content-Type", true) -> partType = hValue
            }
        }
        if (name != null) parts += Part(name, fileName, partType, data)
        pos = next + crlfDelimiter.size
    }
    return parts
}

private fun dispositionParam(header: String, key: String): String? {
    val regex = Regex("""(?:^|;)\s*""" + Regex.escape(key) + """\s*=\s*("((?:\\.|[^"\\])*)"|[^;]*)""", RegexOption.IGNORE_CASE)
    val m = regex.find(header) ?: return null
    val quoted = m.groups[2]?.value
    return quoted?.replace(Regex("""\\(.)"""), "$1") ?: m.groups[1]?.value?.trim()
}

private fun indexOf(haystack: ByteArray, needle: ByteArray, from: Int): Int {
    if (needle.isEmpty()) return from
    var i = from.coerceAtLeast(0)
    val last = haystack.size - needle.size
    outer@ while (i <= last) {
        for (j in needle.indices) {
            if (haystack[i + j] != needle[j]) {
                i++
                continue@outer
            }
        }
        return i
    }
    return -1
}
