// Stand-in for the app's backend (the real server cannot be had here): a small working server on the
// JDK's HTTP server with Gson, answering the paths the app's API interfaces call from a seed data file.
package stubs.backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** 拒绝：回答 {"code":code,"msg":msg} */
internal class Refuse(val code: Int, msg: String) : RuntimeException(msg)

/** 记下的一次上报：路径与请求体各字段（字符串） */
data class Report(val path: String, val fields: Map<String, String>)

/** 一个账号：资料，以及它的书架、收藏、装扮、订单、已领权益 */
internal class User(val id: String, var name: String, var gender: String) {
    var phone = ""
    var teenPwd = ""
    val lists = HashMap<String, MutableList<String>>()
    val assets = ArrayList<JsonObject>()
    val orders = ArrayList<JsonObject>()
    val drawn = HashSet<String>()
    fun list(key: String) = lists.getOrPut(key) { mutableListOf() }
}

/** 一次请求：JSON 请求体与 satoken 对应的账号 */
internal class Req(val body: JsonObject, private val who: User?) {
    fun s(k: String): String = body.get(k)?.takeUnless { it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() } ?: ""
    fun need(k: String): String = s(k).ifEmpty { throw Refuse(400, "缺少参数: $k") }
    fun int(k: String): Int = s(k).ifEmpty { "0" }.toIntOrNull() ?: throw Refuse(400, "参数错误: $k")
    /** 数组或逗号分隔的字符串 */
    fun ids(k: String): List<String> = (body.get(k) as? JsonArray)?.map { it.asString }
        ?: s(k).split(',').map { it.trim() }.filter { it.isNotEmpty() }
    val user: User get() = who ?: throw Refuse(401, "未登录或登录已失效")
    val userOrNull: User? get() = who
}

internal fun JsonObject.str(k: String): String = get(k)?.takeUnless { it.isJsonNull }?.asString ?: ""
internal fun JsonObject.objs(k: String): List<JsonObject> = (get(k) as? JsonArray)?.map { it.asJsonObject } ?: emptyList()
internal fun pick(o: JsonObject, vararg keys: String) = JsonObject().also { r -> keys.forEach { k -> o.get(k)?.let { r.add(k, it) } } }
internal fun arr(items: Iterable<JsonElement>) = JsonArray().also { a -> items.forEach { a.add(it) } }
internal val gson = Gson()
internal fun obj(vararg kv: Pair<String, Any?>) = JsonObject().also { o -> kv.forEach { (k, v) -> o.add(k, gson.toJsonTree(v)) } }

/** 按页码（从 1 起）和每页条数切一页：{"list":[...],"total":n} */
internal fun page(items: List<JsonElement>, num: Int, size: Int): JsonObject {
    if (num < 1 || size < 1) throw Refuse(400, "分页参数错误")
    val from = minOf((num - 1).toLong() * size, items.size.toLong()).toInt()
    return obj("list" to arr(items.subList(from, minOf(items.size, from + size))), "total" to items.size)
}

/**
 * 后端替身：start 在 127.0.0.1 上启动，baseUrl 即应用的 api.base.url；stop 停止。
 * 记下每个路径（相对 baseUrl）最近一次的请求头（名称小写），以及行为上报和广告上报。
 */
class BackendServer private constructor(private val http: HttpServer, private val pool: ExecutorService, internal val seed: JsonObject) {
    val port: Int get() = http.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port$PREFIX"
    val lastHeaders = ConcurrentHashMap<String, Map<String, String>>()
    val behaviors = CopyOnWriteArrayList<Report>()
    val adReports = CopyOnWriteArrayList<Report>()

    internal val users = HashMap<String, User>()
    internal val tokens = HashMap<String, String>()
    internal val devices = HashMap<String, String>()
    internal val codes = HashMap<String, String>()
    internal val records = HashMap<String, String>()
    internal val barrage = seed.objs("barrage").toMutableList()
    internal var serial = 1000
    private val routes = HashMap<String, Req.() -> Any?>()

    init {
        addRoutes()
    }

    internal fun on(path: String, handler: Req.() -> Any?) {
        routes[path] = handler
    }

    fun stop() {
        http.stop(0)
        pool.shutdownNow()
    }

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path
        val rel = path.removePrefix(PREFIX)
        lastHeaders[rel] = ex.requestHeaders.entries.associate { it.key.lowercase() to it.value.joinToString(", ") }
        val route = routes[rel]?.takeIf { path.startsWith(PREFIX) }
        val out = JsonObject()
        try {
            if (route == null) throw Refuse(404, "无此接口: $path")
            val text = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            val body = if (text.isBlank()) JsonObject() else runCatching { JsonParser.parseString(text).asJsonObject }
                .getOrElse { throw Refuse(400, "请求体不是 JSON 对象") }
            val data = synchronized(this) {
                val who = ex.requestHeaders.getFirst("satoken")?.let { tokens[it] }?.let { users[it] }
                Req(body, who).route()
            }
            out.addProperty("code", 200)
            out.addProperty("msg", "success")
            out.add("data", gson.toJsonTree(data))
        } catch (e: Refuse) {
            out.addProperty("code", e.code)
            out.addProperty("msg", e.message)
        } catch (e: Exception) {
            out.addProperty("code", 500)
            out.addProperty("msg", e.toString())
        }
        val bytes = out.toString().toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json;charset=UTF-8")
        ex.sendResponseHeaders(if (route == null) 404 else 200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    companion object {
        const val PREFIX = "/api/comic/"

        /** 启动：port 为 0 时任选空闲端口；dataFile 为空时读类路径 /backend/seed.json */
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 0, dataFile: String? = null): BackendServer {
            val text = if (dataFile != null) File(dataFile).readText()
            else BackendServer::class.java.getResource("/backend/seed.json")!!.readText()
            val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
            val pool = Executors.newCachedThreadPool()
            http.executor = pool
            val server = BackendServer(http, pool, JsonParser.parseString(text).asJsonObject)
            http.createContext("/") { server.handle(it) }
            http.start()
            return server
        }

        /** mvn -q exec:java@backend：端口取 backend.port（默认 8080），数据取 backend.data，一直服务到被终止 */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = start(System.getProperty("backend.port", "8080").toInt(), System.getProperty("backend.data"))
            println(server.baseUrl)
            Thread.currentThread().join()
        }
    }
}
