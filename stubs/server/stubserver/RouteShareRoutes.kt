// Stand-in for AMap's online route-share service, which cannot be reached from here: the short-link
// service the AMap search library (com.amap.api:search 9.7.1, ShareSearch) calls for
// searchDrivingRouteShareUrlAsyn, POST https://m5.amap.com/ws/mapapi/shortaddress/transform. The
// library sends a form `in=…&keyt=openapi&ent=2` whose `in` is Base64 of its XXTEA-enciphered
// (the library's fixed key) `channel=open_api&flag=1&address=<route page>&sign=…&output=json`; the
// route page is `http://wb.amap.com/?r=<start lat>,<start lon>,起点,<end lat>,<end lon>,终点,…`.
// This route reads that page and its start and end coordinates and answers, as the library parses
// it, `{code: "1", message, transfer_url}` with the route page itself as the link (nothing is
// shortened here); an unreadable request or a page without both coordinates gets code "3" (the
// library's "请求参数非法"). m5.amap.com reaches this machine through the test JVM's hosts file
// (stubs/server/hosts) and is served on 127.0.0.1:443 by PartyRoutes.listenOnDefaultPorts, whose
// certificate (stubs/server/score-service.p12) also names m5.amap.com.
package stubserver

import java.util.Base64

object RouteShareRoutes {

    /** The key the search library enciphers its share requests with. */
    private const val KEY = "Yaynpa84IKOfasFx"
    private const val DELTA = -0x61c88647 // 0x9E3779B9, XXTEA's round constant

    fun install(server: StubServer) {
        server.onRoot("/ws/mapapi/shortaddress/transform", POST, public = true) { req ->
            val address = req.nonBlank("in")?.let { decipher(it) }?.let { parseQuery(it, plusIsSpace = true)["address"] }
            val r = address?.substringAfter('?', "")?.let { parseQuery(it)["r"] }?.split(',')
            val coordinates = r?.let { listOf(it.getOrNull(0), it.getOrNull(1), it.getOrNull(3), it.getOrNull(4)) }
            if (coordinates == null || coordinates.any { it?.toDoubleOrNull() == null }) {
                Json.reply(200, linkedMapOf("code" to "3", "message" to "请求参数非法"))
            } else {
                Json.reply(200, linkedMapOf("code" to "1", "message" to "Successful.", "transfer_url" to address))
            }
        }
    }

    /** Base64, then XXTEA deciphering over little-endian words, then the padding count in the last byte. */
    private fun decipher(text: String): String? {
        val data = try { Base64.getDecoder().decode(text) } catch (e: IllegalArgumentException) { return null }
        if (data.size < 8 || data.size % 4 != 0) return null
        val v = words(data)
        val k = words(KEY.toByteArray())
        val n = v.size - 1
        var rounds = 6 + 52 / (n + 1)
        var sum = rounds * DELTA
        var y = v[0]
        while (rounds-- > 0) {
            val e = (sum ushr 2) and 3
            for (p in n downTo 0) {
                val z = v[if (p > 0) p - 1 else n]
                v[p] -= ((z ushr 5) xor (y shl 2)) + ((y ushr 3) xor (z shl 4)) xor ((sum xor y) + (k[(p and 3) xor e] xor z))
                y = v[p]
            }
            sum -= DELTA
        }
        val bytes = ByteArray(v.size * 4) { (v[it / 4] ushr (it % 4 * 8)).toByte() }
        val pad = bytes.last().toInt()
        return if (pad in 1..4) String(bytes, 0, bytes.size - pad, Charsets.UTF_8) else null
    }

    private fun words(bytes: ByteArray) = IntArray(bytes.size / 4) { i ->
        (0 until 4).fold(0) { w, j -> w or ((bytes[i * 4 + j].toInt() and 0xff) shl (j * 8)) }
    }
}
