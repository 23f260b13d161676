// Stand-in for the app's backend, which cannot be had. A small working server on the plain JDK
// HttpServer + Gson: in-memory state loaded from stubs/server/data.json, token sessions, and a route
// table under /gw-jxb (the app's UrlManager.BASE_URL_WRAPPER = baseUrl + "/gw-jxb"). Every reply is
// computed from the state and the request; nothing is canned.
//
// Start it alone (after `mvn -q -o test-compile`):
//   java -cp target/test-classes:$HOME/.m2/repository/com/google/code/gson/gson/2.10.1/gson-2.10.1.jar:$HOME/.m2/repository/org/jetbrains/kotlin/kotlin-stdlib/2.2.21/kotlin-stdlib-2.2.21.jar stubserver.StubServerKt 8080
package stubserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

const val GET = "GET"
const val POST = "POST"
const val PUT = "PUT"
const val DELETE = "DELETE"

/** The message and body the app shows when its token is missing or unknown. */
const val TOKEN_INVALID_MESSAGE = "Token失效，请重新登录"

/**
 * A route: the HTTP methods it accepts and its handler. [public] routes need no `X-Access-Token`
 * (login, SMS code, password reset, uploaded files).
 */
class Route(val methods: Set<String>, val public: Boolean, val handler: (Req) -> Reply)

class StubServer(dataFile: File = File("stubs/server/data.json")) {

    val state = State(dataFile)

    /** Routes below the `/gw-jxb` prefix, keyed by path; `{name}` segments match any one segment. */
    val routes = LinkedHashMap<String, Route>()

    /** Routes outside the prefix (uploaded files; later: external services), keyed by full path. */
    val rootRoutes = LinkedHashMap<String, Route>()

    /** Prints one line per request to stdout when true (set by [main]). */
    @Volatile
    var verbose = false

    private var server: HttpServer? = null
    private var executor: ExecutorService? = null
    private val lock = Any()

    val port: Int get() = server?.address?.port ?: error("stub server not started")

    val baseUrl: String get() = "http://127.0.0.1:$port"

    /**
     * Registers a route under `/gw-jxb`. Pass every method the app really sends: the app's
     * `FragmentActivity.http` picks the method from the body alone (POST with one, GET without), so
     * inside an activity a declared PUT goes out as POST and a declared DELETE as GET.
     */
    fun on(path: String, vararg methods: String, public: Boolean = false, handler: (Req) -> Reply) {
        routes[path] = Route(methods.toSet(), public, handler)
    }

    /** Registers a route outside the `/gw-jxb` prefix. */
    fun onRoot(path: String, vararg methods: String, public: Boolean = false, handler: (Req) -> Reply) {
        rootRoutes[path] = Route(methods.toSet(), public, handler)
    }

    fun start(port: Int = 0): StubServer {
        check(server == null) { "stub server already started" }
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        s.createContext("/") { exchange -> handle(exchange) }
        val pool = Executors.newCachedThreadPool { r -> Thread(r, "stub-server").apply { isDaemon = true } }
        s.executor = pool
        s.start()
        server = s
        executor = pool
        return this
    }

    fun stop() {
        server?.stop(0)
        executor?.shutdownNow()
        server = null
        executor = null
    }

    init {
        // Each module adds its routes to the table; later modules add theirs here.
        AccountRoutes.install(this)
        EventRoutes.install(this)
        EventActionRoutes.install(this)
        ResidentRoutes.install(this)
        CommunityRoutes.install(this)
        StatRoutes.install(this)
        PartyRoutes.install(this)
        RouteShareRoutes.install(this)
    }

    // ---- hooks for tests (no SMS can be sent, sessions may need ending) ----

    /** The SMS code last issued for [phone] and not yet used, or null. */
    fun lastSmsCode(phone: String): String? = synchronized(lock) { state.smsCodes[phone]?.code }

    /** Ends every session of [username] so its tokens answer 401. Returns how many ended. */
    fun revokeTokens(username: String): Int = synchronized(lock) {
        val user = state.users.find { it.username == username } ?: return 0
        val gone = state.sessions.values.filter { it.userId == user.id }.map { it.token }
        gone.forEach { state.sessions.remove(it) }
        gone.size
    }

    // ---- dispatch ----

    internal fun handle(exchange: HttpExchange) {
        val reply = try {
            dispatch(exchange)
        } catch (e: Throwable) {
            e.printStackTrace()
            Json.error(500, "操作失败，" + (e.message ?: e.javaClass.simpleName))
        }
        try {
            reply.headers.forEach { (k, v) -> exchange.responseHeaders.add(k, v) }
            exchange.responseHeaders.set("Content-Type", reply.contentType)
            if (exchange.requestMethod.equals("HEAD", true)) {
                exchange.sendResponseHeaders(reply.status, -1)
            } else {
                exchange.sendResponseHeaders(reply.status, if (reply.body.isEmpty()) -1 else reply.body.size.toLong())
                if (reply.body.isNotEmpty()) exchange.responseBody.use { it.write(reply.body) }
            }
        } finally {
            exchange.close()
        }
        if (verbose) println("[stub-server] ${exchange.requestMethod} ${exchange.requestURI} -> ${reply.status}")
    }

    private fun dispatch(exchange: HttpExchange): Reply {
        val method = exchange.requestMethod.uppercase()
        val fullPath = percentDecode(exchange.requestURI.rawPath ?: "/")
        val body = exchange.requestBody.use { it.readBytes() }
        val host = exchange.requestHeaders.getFirst("Host") ?: "127.0.0.1:$port"

        val prefix = listOf("/gw-jxb-test", "/gw-jxb").firstOrNull { fullPath == it || fullPath.startsWith("$it/") }
        val path = if (prefix != null) fullPath.removePrefix(prefix).ifEmpty { "/" } else fullPath
        val table = if (prefix != null) routes else rootRoutes
        // Uploaded files are also served under the prefix, because the app prefixes relative
        // URLs with BASE_URL_WRAPPER (ExtKt.fixUrl).
        val found = match(table, path) ?: (if (prefix != null) match(rootRoutes, path) else null)
            ?: return Json.error(404, "接口不存在：$fullPath")
        val (route, pathParams) = found

        val effectiveMethod = if (method == "HEAD") GET else method
        if (effectiveMethod !in route.methods) {
            return Json.error(405, "请求方式'$method'不支持")
        }

        val req = Req(method, path, parseQuery(exchange.requestURI.rawQuery, plusIsSpace = true), exchange.requestHeaders, body, "http://$host")
        req.pathParams = pathParams

        return synchronized(lock) {
            val token = exchange.requestHeaders.getFirst("X-Access-Token")?.takeIf { it.isNotBlank() }
            req.token = token
            req.session = token?.let { state.sessions[it] }?.takeIf { state.userById(it.userId) != null }
            if (!route.public && req.session == null) {
                Json.reply(401, linkedMapOf("success" to false, "code" to 401, "message" to TOKEN_INVALID_MESSAGE))
            } else {
                try {
                    route.handler(req)
                } catch (f: Fail) {
                    Json.fail(f.message ?: "操作失败", f.code)
                }
            }
        }
    }

    private fun match(table: Map<String, Route>, path: String): Pair<Route, Map<String, String>>? {
        table[path]?.let { return it to emptyMap() }
        val segments = path.trim('/').split('/')
        for ((pattern, route) in table) {
            if ('{' !in pattern) continue
            val ps = pattern.trim('/').split('/')
            if (ps.size != segments.size) continue
            val params = LinkedHashMap<String, String>()
            var ok = true
            for (i in ps.indices) {
                val p = ps[i]
                if (p.startsWith("{") && p.endsWith("}")) params[p.substring(1, p.length - 1)] = segments[i]
                else if (p != segments[i]) { ok = false; break }
            }
            if (ok) return route to params
        }
        return null
    }
}

/** Starts the stub server alone on port args[0] (default 8080) and prints its base URL. */
fun main(args: Array<String>) {
    val port = args.getOrNull(0)?.toIntOrNull() ?: 8080
    val dataFile = File(args.getOrNull(1) ?: "stubs/server/data.json")
    val server = StubServer(dataFile)
    server.verbose = true
    server.start(port)
    println("Stub server running at ${server.baseUrl} (app base: ${server.baseUrl}/gw-jxb). Ctrl-C to stop.")
    Thread.currentThread().join()
}
