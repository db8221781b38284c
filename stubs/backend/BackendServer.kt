// Stand-in for the app's backend (ApiHosts, not reachable here): a small HTTP server on localhost that keeps its data in memory and answers the POST paths of api/* from that state and the request.
package backend

import cn.daltefen.ipshanghai.data.AboutUsBody
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.data.DeleteWorksBody
import cn.daltefen.ipshanghai.data.LoadConfigBody
import cn.daltefen.ipshanghai.data.MessageBody
import cn.daltefen.ipshanghai.data.OrganizationBody
import cn.daltefen.ipshanghai.data.OssToken
import cn.daltefen.ipshanghai.data.ResetAccountNoticeBody
import cn.daltefen.ipshanghai.data.ShareBody
import cn.daltefen.ipshanghai.data.UserBody
import cn.daltefen.ipshanghai.network.PageBody
import cn.daltefen.ipshanghai.network.helper.ApiBaseUrl
import cn.daltefen.ipshanghai.network.response.ResponseBody
import cn.daltefen.ipshanghai.network.response.ResponseUserBody
import cn.daltefen.ipshanghai.network.response.ResponseWithdrawRecordBody
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlin.random.Random

/**
 * Every answer is a ResponseBody (code 200 on success, else an error code and desc) in the JSON
 * shape of the app's own classes. The session is the `token` cookie that a login sets; paths that
 * need a user answer [NOT_LOGGED_IN] without one. Each group of paths is registered in its own
 * `xxxRoutes()` function; add a group for further screens the same way.
 */
class BackendServer {

    /** A user held by the server, with the password it checks. */
    class Account(val user: UserBody, var password: String?)

    /** One request: its parameters (JSON or form body) and the session's account, if any. */
    class Call(val params: JsonObject, val account: Account?) {
        /** Set by a login: the session token the answer hands out as a cookie. */
        var newToken: String? = null

        fun string(name: String): String? =
            params.get(name)?.takeUnless { it.isJsonNull }?.asString

        fun long(name: String): Long? = string(name)?.toLongOrNull()
    }

    private val gson = Gson()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val routes = HashMap<String, (Call) -> ResponseBody<*>>()
    private val nextUserId = AtomicLong(1000)

    val accounts = ConcurrentHashMap<Long, Account>()
    private val sessions = ConcurrentHashMap<String, Long>()
    private val smsCodes = ConcurrentHashMap<String, String>()
    private val nextId = AtomicLong(1)

    /** userId to the ids of the users it follows. */
    private val follows = ConcurrentHashMap<Long, MutableSet<Long>>()

    /** userId to its messages, newest last; redDot "1" until the list is read. */
    private val messages = ConcurrentHashMap<Long, MutableList<MessageBody>>()

    /** userId to the push device token it registered. */
    val deviceTokens = ConcurrentHashMap<Long, String>()
    val feedbacks = mutableListOf<JsonObject>()

    /** userId to the works it published (materials) and its groups of works, newest last. */
    val userMaterials = ConcurrentHashMap<Long, MutableList<CardBody>>()
    val userGroups = ConcurrentHashMap<Long, MutableList<CardBody>>()

    /** Ids of materials an activity holds: deleting one first asks the author to confirm. */
    val materialsInActivities: MutableSet<Long> = ConcurrentHashMap.newKeySet()

    /** userId to the cards it favourited and downloaded, newest last. */
    val userFavorites = ConcurrentHashMap<Long, MutableList<CardBody>>()
    val userDownloads = ConcurrentHashMap<Long, MutableList<CardBody>>()

    /** An author's income: balance, last quarter's earnings, earnings per quarter, withdrawals. */
    class Income(var balance: String = "0.00", var preQuarterEarnings: String = "0.00") {
        val earnings = mutableListOf<Pair<String, Double>>()
        val withdrawals = mutableListOf<ResponseWithdrawRecordBody>()
    }

    val incomes = ConcurrentHashMap<Long, Income>()
    var withdrawalWwwUrl = "https://www.portal.example/withdrawal"

    var loadConfig = LoadConfigBody().apply {
        userAgreementUrl = "/h5/userAgreement"
        privacyPolicyUrl = "/h5/privacyPolicy"
        personalUrl = "/h5/personalInfo"
    }
    var aboutUs = AboutUsBody("IP Shanghai", "Copyright", "/h5/filing", "filing")
    var cancellationNotice = ResetAccountNoticeBody().apply {
        topTitle = "注销须知"
        introduction = "注销后账号信息将被清除"
    }

    init {
        userRoutes()
        appRoutes()
        followRoutes()
        messageRoutes()
        publishRoutes()
        mineRoutes()
        server.createContext("/") { exchange -> exchange.use { answer(it) } }
    }

    /** http://127.0.0.1:port, the value for [ApiBaseUrl.LOCAL_BASE_URL_PROPERTY]. */
    val url: String get() = "http://127.0.0.1:${server.address.port}"

    fun start(): BackendServer = apply { server.start(); oss.start() }

    fun stop() { server.stop(0); oss.stop() }

    fun route(path: String, handler: (Call) -> ResponseBody<*>) {
        routes[path.trimStart('/')] = handler
    }

    /** Creates a user that can sign in with this mobile and password. */
    fun addUser(mobile: String, password: String?, nickName: String = "用户${mobile.takeLast(4)}"): UserBody {
        val user = UserBody().also {
            it.userId = nextUserId.incrementAndGet()
            it.mobile = mobile
            it.nickName = nickName
            it.userName = mobile
            it.createTime = System.currentTimeMillis()
        }
        accounts[user.userId!!] = Account(user, password)
        return user
    }

    /** The last code sent to this mobile, as the phone would show it. */
    fun smsCode(mobile: String): String? = smsCodes[mobile]

    /** Ends every session of the user, as a sign-in on another device or an expiry would. */
    fun endSessions(userId: Long) {
        sessions.values.removeAll { it == userId }
    }

    private fun findByMobile(mobile: String?): Account? =
        accounts.values.firstOrNull { it.user.mobile == mobile && mobile != null }

    private fun <T> ok(data: T?) = ResponseBody<T>().also {
        it.code = OK
        it.data = data
        it.time = System.currentTimeMillis()
    }

    private fun fail(code: Int, desc: String) = ResponseBody<Any>().also {
        it.code = code
        it.desc = desc
        it.time = System.currentTimeMillis()
    }

    private fun signIn(call: Call, account: Account): ResponseBody<ResponseUserBody> {
        val token = UUID.randomUUID().toString()
        sessions[token] = account.user.userId!!
        account.user.token = token
        call.newToken = token
        return ok(userResponse(account))
    }

    private fun userResponse(account: Account) = ResponseUserBody().also {
        it.userInfo = account.user
        it.shareInfo = ShareBody().apply {
            title = account.user.nickName
            shareUrl = "$url/h5/personal?userId=${account.user.userId}"
        }
    }

    /** Runs the handler with the session's account, or answers [NOT_LOGGED_IN] without one. */
    private fun signedIn(handler: (Call, Account) -> ResponseBody<*>): (Call) -> ResponseBody<*> = { call ->
        call.account?.let { handler(call, it) } ?: fail(NOT_LOGGED_IN, "请先登录")
    }

    /** The page that pageNum and pageSize ask for, from the whole list. */
    private fun <T> page(call: Call, all: List<T>): PageBody<T> {
        val pageNum = call.long("pageNum")?.toInt()?.coerceAtLeast(1) ?: 1
        val pageSize = call.long("pageSize")?.toInt()?.takeIf { it > 0 } ?: 20
        return PageBody<T>().also {
            it.list = ArrayList(all.drop((pageNum - 1) * pageSize).take(pageSize))
            it.pageNum = pageNum
            it.pageSize = pageSize
            it.total = all.size.toLong()
            it.pages = (all.size + pageSize - 1) / pageSize
            it.hasNext = pageNum < it.pages
            it.prevPageNum = pageNum - 1
            it.nextPageNum = pageNum + 1
            it.startTime = System.currentTimeMillis()
        }
    }

    private fun message(userId: Long, title: String, summary: String, fromUserId: Long) {
        messages.getOrPut(userId) { mutableListOf() }.add(MessageBody().also {
            it.msgId = nextId.getAndIncrement()
            it.createTime = System.currentTimeMillis()
            it.title = title
            it.summary = summary
            it.userId = fromUserId
            it.redDot = "1"
        })
    }

    private fun userRoutes() {
        route("/app/user/verifyCode") { call ->
            val mobile = call.string("mobile") ?: return@route fail(BAD_REQUEST, "请输入手机号")
            smsCodes[mobile] = Random.nextInt(100000, 1000000).toString()
            ok<String>(null)
        }
        route("/app/user/loginByCode") { call ->
            val mobile = call.string("mobile")
            if (mobile == null || smsCodes[mobile] == null || smsCodes[mobile] != call.string("verCode")) {
                return@route fail(WRONG_CODE, "验证码错误")
            }
            smsCodes.remove(mobile)
            val account = findByMobile(mobile)
                ?: accounts.getValue(addUser(mobile, null).also { it.newUser = true }.userId!!)
            signIn(call, account)
        }
        route("/app/user/loginByPwd") { call ->
            val account = findByMobile(call.string("mobile"))
            if (account?.password == null || account.password != call.string("pwd")) {
                return@route fail(WRONG_PASSWORD, "账号或密码错误")
            }
            signIn(call, account)
        }
        route("/app/user/userInfo", signedIn { _, account -> ok(userResponse(account)) })
        route("/app/user/userEdit", signedIn { call, account ->
            val user = account.user
            call.string("nickName")?.let { user.nickName = it }
            call.string("profile")?.let { user.profile = it }
            call.string("headImg")?.let { user.headImg = it }
            call.string("contactInfo")?.let { user.contactInfo = it }
            call.string("mailBox")?.let { user.mailBox = it }
            ok(userResponse(account))
        })
        route("/app/user/resetPwd", signedIn { call, account ->
            account.password = call.string("pwd") ?: return@signedIn fail(BAD_REQUEST, "请输入密码")
            ok(userResponse(account))
        })
        route("/app/user/bindMobile") { call ->
            val account = call.long("userId")?.let { accounts[it] } ?: call.account
                ?: return@route fail(NOT_LOGGED_IN, "请先登录")
            val mobile = call.string("mobile")
            if (mobile == null || smsCodes[mobile] != call.string("verCode")) {
                return@route fail(WRONG_CODE, "验证码错误")
            }
            val holder = findByMobile(mobile)
            if (holder != null && holder !== account && call.string("isConfirm") != "1") {
                return@route fail(MOBILE_BOUND, "该手机号已绑定其他账号")
            }
            smsCodes.remove(mobile)
            holder?.takeIf { it !== account }?.user?.mobile = null
            account.user.mobile = mobile
            signIn(call, account)
        }
        route("/app/user/checkCancellation", signedIn { _, _ -> ok<Any>(null) })
        route("/app/user/logoff", signedIn { _, account ->
            accounts.remove(account.user.userId)
            endSessions(account.user.userId!!)
            ok<Any>(null)
        })
        route("/app/user/cancellationNotice") { ok(cancellationNotice) }
        route("/app/user/aboutUsNew") { ok(aboutUs) }
    }

    private fun appRoutes() {
        route("/app/loading") { ok(loadConfig) }
        route("/app/user/logout", signedIn { _, account ->
            endSessions(account.user.userId!!)
            ok<Any>(null)
        })
    }

    private fun followRoutes() {
        route("/app/follow/followUser", signedIn { call, account ->
            val followed = call.long("followUserId")?.let { accounts[it] } ?: return@signedIn fail(BAD_REQUEST, "用户不存在")
            if (follows.getOrPut(account.user.userId!!) { ConcurrentHashMap.newKeySet() }.add(followed.user.userId!!)) {
                message(followed.user.userId!!, "新的关注", "${account.user.nickName}关注了你", account.user.userId!!)
            }
            ok<Any>(null)
        })
        route("/app/follow/unFollowUser", signedIn { call, account ->
            follows[account.user.userId]?.remove(call.long("followUserId"))
            ok<Any>(null)
        })
        route("/app/follow/followUserList", signedIn { call, account ->
            val followed = follows[account.user.userId].orEmpty().mapNotNull { accounts[it]?.user }.map {
                OrganizationBody(it.userId, it.headImg, it.profile, it.nickName, it.isOrg, it.nickName, true)
            }
            ok(page(call, followed))
        })
    }

    private fun messageRoutes() {
        route("/app/personal/redDotCount", signedIn { _, account ->
            ok(messages[account.user.userId].orEmpty().count { it.redDot == "1" }.toLong())
        })
        route("/app/personal/myMsg", signedIn { call, account ->
            val list = messages[account.user.userId].orEmpty().reversed()
            // The page carries copies as they were; the stored ones are read from now on.
            val answer = page(call, list.map { gson.fromJson(gson.toJson(it), MessageBody::class.java) })
            list.forEach { it.redDot = "0" }
            ok(answer)
        })
        route("/app/msgPush/msgPushApn", signedIn { call, account ->
            val token = call.string("deviceToken")
            if (call.string("removeToken") == "true" || token.isNullOrEmpty()) {
                deviceTokens.remove(account.user.userId)
            } else {
                deviceTokens[account.user.userId!!] = token
            }
            ok(deviceTokens[account.user.userId])
        })
        route("/app/feedback/addFeedBack") { call ->
            if (call.string("feedbackContent").isNullOrBlank()) return@route fail(BAD_REQUEST, "请输入反馈内容")
            synchronized(feedbacks) { feedbacks.add(call.params) }
            ok(feedbacks.size.toString())
        }
    }

    /** The object storage the OSS tokens point at. */
    val oss = OssServer()

    private fun publishRoutes() {
        route("/app/oss/getOssToken") {
            ok(OssToken(oss.bucket, oss.issue(), oss.url, oss.bucket))
        }
    }

    /** An answer with its own code that still carries data, as the delete paths give one. */
    private fun <T> refuse(code: Int, desc: String, data: T?) = ResponseBody<T>().also {
        it.code = code
        it.desc = desc
        it.data = data
        it.time = System.currentTimeMillis()
    }

    private fun mineRoutes() {
        route("/app/personal/myMaterial", signedIn { call, account ->
            ok(page(call, userMaterials[account.user.userId].orEmpty().reversed()))
        })
        route("/app/personal/myGroup", signedIn { call, account ->
            ok(page(call, userGroups[account.user.userId].orEmpty().reversed()))
        })
        route("/app/personal/deleteMyMaterialNew", signedIn { call, account ->
            val works = userMaterials[account.user.userId].orEmpty()
            val work = works.firstOrNull { it.materialId == call.long("materialId") }
                ?: return@signedIn fail(BAD_REQUEST, "作品不存在")
            if (work.materialId in materialsInActivities) {
                return@signedIn refuse(DELETE_REFUSED, "请确认删除", DeleteWorksBody("该作品已参加活动，删除后将退出活动，确认删除吗？"))
            }
            userMaterials[account.user.userId]?.remove(work)
            ok<DeleteWorksBody>(null)
        })
        route("/app/personal/deleteMyGroupNew", signedIn { call, account ->
            val group = userGroups[account.user.userId].orEmpty().firstOrNull { it.materialId == call.long("groupId") }
                ?: return@signedIn fail(BAD_REQUEST, "作品集不存在")
            if (group.materialCount > 0) {
                return@signedIn refuse(DELETE_REFUSED, "请确认删除", DeleteWorksBody("作品集中还有${group.materialCount}个作品，确认删除吗？"))
            }
            userGroups[account.user.userId]?.remove(group)
            ok<DeleteWorksBody>(null)
        })
        route("/app/personal/confirmDelete", signedIn { call, account ->
            val userId = account.user.userId
            val removed = call.long("materialId")?.let { id -> userMaterials[userId]?.removeIf { it.materialId == id } } == true ||
                call.long("groupId")?.let { id -> userGroups[userId]?.removeIf { it.materialId == id } } == true
            if (removed) ok<DeleteWorksBody>(null) else fail(BAD_REQUEST, "作品不存在")
        })
        route("/app/channel/editGroup", signedIn { call, account ->
            val group = userGroups[account.user.userId].orEmpty().firstOrNull { it.materialId == call.long("groupId") }
                ?: return@signedIn fail(BAD_REQUEST, "作品集不存在")
            call.string("title")?.let { group.title = it }
            call.string("abstractInfo")?.let { group.abstractInfo = it }
            ok<Any>(null)
        })
        route("/app/personal/myFavorite", signedIn { call, account ->
            ok(page(call, userFavorites[account.user.userId].orEmpty().reversed()))
        })
        route("/app/personal/myDownload", signedIn { call, account ->
            ok(page(call, userDownloads[account.user.userId].orEmpty().reversed()))
        })
        route("/app/withdrawal/earningsRecord", signedIn { call, account ->
            val income = incomes[account.user.userId] ?: Income()
            val records = income.earnings.map { (quarter, earnings) ->
                JsonObject().apply {
                    addProperty("quarter", quarter)
                    addProperty("earnings", earnings)
                }
            }
            ok(JsonObject().apply {
                addProperty("balance", income.balance)
                addProperty("preQuarterEarnings", income.preQuarterEarnings)
                addProperty("withdrawalWwwUrl", withdrawalWwwUrl)
                add("pageInfo", gson.toJsonTree(page(call, records)))
            })
        })
        route("/app/withdrawal/withdrawalRecord", signedIn { call, account ->
            val income = incomes[account.user.userId] ?: Income()
            ok(JsonObject().apply {
                addProperty("balance", income.balance)
                addProperty("withdrawalWwwUrl", withdrawalWwwUrl)
                add("pageInfo", gson.toJsonTree(page(call, income.withdrawals.reversed())))
            })
        })
    }

    private fun answer(exchange: HttpExchange) {
        val text = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val token = exchange.requestHeaders["Cookie"].orEmpty()
            .flatMap { it.split(";") }
            .map { it.trim().split("=", limit = 2) }
            .firstOrNull { it[0] == "token" && it.size == 2 }?.get(1)
        val account = token?.let { sessions[it] }?.let { accounts[it] }
        val call = Call(parse(text), account)
        val handler = routes[exchange.requestURI.path.trimStart('/')]
        val body = when {
            exchange.requestMethod != "POST" -> fail(BAD_REQUEST, "POST only")
            handler == null -> fail(NOT_FOUND, "unknown path ${exchange.requestURI.path}")
            else -> handler(call)
        }
        call.newToken?.let { exchange.responseHeaders.add("Set-Cookie", "token=$it; Path=/; Max-Age=$SESSION_SECONDS") }
        val bytes = gson.toJson(body).toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    /** A JSON object body as it is, or a form body as an object of strings. */
    private fun parse(text: String): JsonObject {
        if (text.trimStart().startsWith("{")) return JsonParser.parseString(text).asJsonObject
        return JsonObject().also { json ->
            text.split("&").filter { it.contains("=") }.forEach {
                val (name, value) = it.split("=", limit = 2)
                json.addProperty(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"))
            }
        }
    }

    companion object {
        const val OK = 200
        const val NOT_LOGGED_IN = 10304
        const val MOBILE_BOUND = 10305
        const val WRONG_PASSWORD = 10301
        const val WRONG_CODE = 10302
        const val BAD_REQUEST = 400
        const val NOT_FOUND = 404
        const val DELETE_REFUSED = 10000
        const val SESSION_SECONDS = 30 * 24 * 3600

        private var local: BackendServer? = null

        /**
         * Starts a server and points the app's base URL (ApiBaseUrl) at it, once per class loader:
         * ApiClient keeps the first base URL it reads, so later calls hand back the same server.
         */
        @JvmStatic
        @Synchronized
        fun startLocal(): BackendServer = local ?: BackendServer().start().also {
            local = it
            System.setProperty(ApiBaseUrl.LOCAL_BASE_URL_PROPERTY, it.url)
        }
    }
}
