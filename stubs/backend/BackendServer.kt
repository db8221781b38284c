// Stand-in for the app's backend (ApiHosts, not reachable here): a small HTTP server on localhost that keeps its data in memory and answers the POST paths of api/* from that state and the request.
package backend

import cn.daltefen.ipshanghai.data.AboutUsBody
import cn.daltefen.ipshanghai.data.ActivityBody
import cn.daltefen.ipshanghai.data.GroupBody
import cn.daltefen.ipshanghai.data.MaterialBody
import cn.daltefen.ipshanghai.data.TagsItem
import cn.daltefen.ipshanghai.data.UploadConfigBody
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
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Base64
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

    /** A published work and its author. */
    class Material(val userId: Long, val body: MaterialBody)

    val materials = ConcurrentHashMap<Long, Material>()
    var uploadConfig = UploadConfigBody().apply {
        openTrade = true
        openUploadSelectActivity = false
        videoChannelId = 1
        picChannelId = 2
        designChannelId = 3
    }

    /** Campaigns a work can join. */
    val activities = mutableListOf<ActivityBody>()

    /** userId to its groups (collections). */
    private val groups = ConcurrentHashMap<Long, MutableList<GroupBody>>()

    /** videoId to the object key its file goes to. */
    private val videos = ConcurrentHashMap<String, String>()

    /** userId to the licence it chose (1 free, 2 paid), and the users whose contract is signed. */
    private val authChoices = ConcurrentHashMap<Long, Int>()
    val signedUsers: MutableSet<Long> = ConcurrentHashMap.newKeySet()

    /** contractId of a web signing page to its user. */
    private val contracts = ConcurrentHashMap<String, Long>()

    private fun publishRoutes() {
        route("/app/oss/getOssToken") {
            ok(OssToken(oss.bucket, oss.issue(), oss.url, oss.bucket))
        }
        route("/app/upload/getUploadSysConfig") { ok(uploadConfig) }
        route("/app/joinActivity/joinActivityList") { call -> ok(page(call, activities.toList())) }
        route("/app/upload/groupList", signedIn { call, account ->
            ok(page(call, groups[account.user.userId].orEmpty().toList()))
        })
        route("/app/upload/addGroup", signedIn { call, account ->
            val title = call.string("title")?.takeIf { it.isNotBlank() } ?: return@signedIn fail(BAD_REQUEST, "请输入图组名称")
            groups.getOrPut(account.user.userId!!) { mutableListOf() }
                .add(GroupBody(nextId.getAndIncrement().toInt(), title, call.string("abstractInfo").orEmpty()))
            ok<String>(null)
        })
        route("/app/upload/editGroup", signedIn { call, account ->
            val list = groups[account.user.userId].orEmpty()
            val index = list.indexOfFirst { it.groupId.toLong() == call.long("groupId") }
            if (index < 0) return@signedIn fail(BAD_REQUEST, "图组不存在")
            groups.getValue(account.user.userId!!)[index] =
                list[index].copy(title = call.string("title") ?: list[index].title, abstractInfo = call.string("abstractInfo").orEmpty())
            ok<String>(null)
        })
        // Tags already given to works: those that start with the typed word, and the most used ones.
        route("/app/label/associate") { call ->
            val word = call.string("beginWord").orEmpty()
            val filter = call.params.getAsJsonArray("filterWords")?.map { it.asString }.orEmpty()
            ok(ArrayList(usedTags().filter { it.startsWith(word) && it !in filter }))
        }
        route("/app/label/recommend") { call ->
            val pictures = call.params.getAsJsonArray("imageUrls")?.map { it.asString }?.filter { it.isNotEmpty() }.orEmpty()
            ok(if (pictures.isEmpty()) arrayListOf() else ArrayList(usedTags().take(10)))
        }
        route("/app/upload/priceInfo") { ok("定价为作品单次授权价格，平台按比例结算") }
        route("/app/upload/getUploadMaterial", signedIn { call, account ->
            val material = materials[call.long("materialId")]?.takeIf { it.userId == account.user.userId }
                ?: return@signedIn fail(BAD_REQUEST, "作品不存在")
            ok(material.body)
        })
        route("/app/upload/uploadMaterial", signedIn { call, account -> submitMaterial(call, account) })
        route("/app/oss/createUploadVideo", signedIn { call, account ->
            val fileName = call.string("fileName")?.takeIf { it.isNotBlank() } ?: return@signedIn fail(BAD_REQUEST, "文件名为空")
            val videoId = UUID.randomUUID().toString().replace("-", "")
            val key = "video/${account.user.userId}/$videoId/${fileName.substringAfterLast('/')}"
            videos[videoId] = key
            val credentials = oss.issue()
            fun base64(json: JsonObject) = Base64.getEncoder().encodeToString(json.toString().toByteArray())
            ok(mapOf(
                "videoId" to videoId,
                "uploadAddress" to base64(JsonObject().apply {
                    addProperty("Endpoint", oss.url); addProperty("Bucket", oss.bucket); addProperty("FileName", key)
                }),
                "uploadAuth" to base64(JsonObject().apply {
                    addProperty("AccessKeyId", credentials.accessKeyId)
                    addProperty("AccessKeySecret", credentials.accessKeySecret)
                    addProperty("SecurityToken", credentials.securityToken)
                    addProperty("Expiration", credentials.expiration)
                })
            ))
        })
        // The source file, "Normal" once it is stored ("Uploading" until then).
        route("/app/oss/getVideoInfo") { call ->
            val key = videos[call.string("videoId")] ?: return@route fail(BAD_REQUEST, "视频不存在")
            val file = oss.file(key)
            ok(mapOf("mezzanine" to mapOf(
                "videoId" to call.string("videoId"),
                "fileName" to key.substringAfterLast('/'),
                "fileURL" to "${oss.url}/${oss.bucket}/$key",
                "duration" to (file?.let { mp4Seconds(it) } ?: 0.0).toString(),
                "width" to 0, "height" to 0,
                "status" to if (file != null) "Normal" else "Uploading"
            )))
        }
        authRoutes()
    }

    private fun usedTags(): List<String> = materials.values.flatMap { m -> m.body.tagsItems.orEmpty().mapNotNull { it.tagName } }
        .groupingBy { it }.eachCount().entries.sortedByDescending { it.value }.map { it.key }

    /** The work of a submit (new, or an edit of the user's own materialId); title and cover are required. */
    private fun submitMaterial(call: Call, account: Account): ResponseBody<*> {
        val userId = account.user.userId!!
        if (userId !in signedUsers) return fail(NOT_AUTHORIZED, "请先完成创作者授权")
        val item = call.params.getAsJsonArray("materialSubmitList")?.firstOrNull()?.asJsonObject
            ?: return fail(BAD_REQUEST, "请选择素材")
        val body = gson.fromJson(item, MaterialBody::class.java)
        if (body.title.isNullOrBlank()) return fail(BAD_REQUEST, "请输入标题")
        if (body.coverUrl.isNullOrEmpty()) return fail(BAD_REQUEST, "请上传素材")
        val existing = body.materialId?.let { materials[it] }
        if (body.materialId != null && existing?.userId != userId) return fail(BAD_REQUEST, "作品不存在")
        body.materialId = body.materialId ?: nextId.getAndIncrement()
        body.type = call.long("type")?.toInt()
        body.activityId = call.long("activityId") ?: existing?.body?.activityId
        body.activityTitle = activities.firstOrNull { it.activityId == body.activityId }?.activityShowName
        body.groupId = call.long("groupId")?.toInt()
        body.groupTitle = groups[userId].orEmpty().firstOrNull { it.groupId == body.groupId }?.title
        body.materialAuthor = item.get("authorName")?.asString
        body.tagsItems = item.getAsJsonArray("tagNames")?.map { TagsItem(null, it.asString) }?.toMutableList()
        materials[body.materialId!!] = Material(userId, body)
        return ok(body.materialId.toString())
    }

    /** Seconds of an MP4 file from its movie header (mvhd), or null. */
    private fun mp4Seconds(file: java.io.File): Double? {
        val bytes = file.readBytes()
        val at = String(bytes, Charsets.ISO_8859_1).indexOf("mvhd").takeIf { it >= 0 } ?: return null
        val buffer = java.nio.ByteBuffer.wrap(bytes, at + 4, bytes.size - at - 4)
        val version = buffer.get().toInt()
        buffer.position(buffer.position() + 3 + if (version == 1) 16 else 8)
        val timescale = buffer.int
        val duration = if (version == 1) buffer.long else buffer.int.toLong() and 0xffffffffL
        return if (timescale > 0) duration.toDouble() / timescale else null
    }

    /**
     * Creator authorisation: a free licence is signed by choosing it; a paid one through the web
     * contract page, whose signing posts /h5/contract/sign. Until then hasSignFinish answers false.
     */
    private fun authRoutes() {
        route("/app/upload/hasUserAuth", signedIn { _, account ->
            ok(mapOf("hasSignAuth" to (account.user.userId in signedUsers),
                "hasSelectOrg" to authChoices.containsKey(account.user.userId)))
        })
        route("/app/upload/authOptionList") {
            ok(mapOf("authOptionFree" to "公益性授权：作品可被免费使用", "authOptionPay" to "商业授权：作品按定价授权使用"))
        }
        route("/app/upload/freeAuthInfo") { ok("公益性授权协议：授权平台及用户以非商业目的免费使用作品") }
        route("/app/upload/signAuth", signedIn { call, account ->
            val userId = account.user.userId!!
            val authType = call.long("authType")?.toInt() ?: authChoices[userId]
                ?: return@signedIn fail(BAD_REQUEST, "请选择授权方式")
            authChoices[userId] = authType
            if (authType == 1) {
                signedUsers.add(userId)
                return@signedIn ok(mapOf("authType" to 1))
            }
            val contractId = UUID.randomUUID().toString().replace("-", "")
            contracts[contractId] = userId
            ok(mapOf("authType" to 2, "url" to "$url/h5/contract?contractId=$contractId&isOrg=${call.string("isOrg") ?: authType}"))
        })
        route("/h5/contract/sign") { call ->
            val userId = contracts.remove(call.string("contractId")) ?: return@route fail(BAD_REQUEST, "合同不存在")
            signedUsers.add(userId)
            ok<Any>(null)
        }
        route("/app/upload/hasSignFinish", signedIn { _, account -> ok(account.user.userId in signedUsers) })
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
        const val NOT_AUTHORIZED = 10401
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
