// Stand-in for the app's backend (ApiHosts, not reachable here): a small HTTP server on localhost that keeps its data in memory and answers the POST paths of api/* from that state and the request.
package backend

import cn.daltefen.ipshanghai.data.AboutUsBody
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.data.CollectionCardBody
import cn.daltefen.ipshanghai.data.CommentBody
import cn.daltefen.ipshanghai.data.DownloadBody
import cn.daltefen.ipshanghai.data.GroupDetailBody
import cn.daltefen.ipshanghai.data.LikeBody
import cn.daltefen.ipshanghai.data.WorksDetailBody
import cn.daltefen.ipshanghai.data.LoadConfigBody
import cn.daltefen.ipshanghai.data.MessageBody
import cn.daltefen.ipshanghai.data.OrganizationBody
import cn.daltefen.ipshanghai.data.ResetAccountNoticeBody
import cn.daltefen.ipshanghai.data.ShareBody
import cn.daltefen.ipshanghai.data.UserBody
import cn.daltefen.ipshanghai.network.PageBody
import cn.daltefen.ipshanghai.network.helper.ApiBaseUrl
import cn.daltefen.ipshanghai.network.response.ResponseBody
import cn.daltefen.ipshanghai.network.response.ResponseRecommendBody
import cn.daltefen.ipshanghai.network.response.ResponseUserBody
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
        workRoutes()
        server.createContext("/") { exchange -> exchange.use { answer(it) } }
    }

    /** http://127.0.0.1:port, the value for [ApiBaseUrl.LOCAL_BASE_URL_PROPERTY]. */
    val url: String get() = "http://127.0.0.1:${server.address.port}"

    fun start(): BackendServer = apply { server.start() }

    fun stop() = server.stop(0)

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

    /** Works by materialId; hasLike and hasFavorite are answered per user. */
    val works = ConcurrentHashMap<Long, WorksDetailBody>()

    /** materialId to the forwardType that opens it (1 image, 7 video, 8 audio, 9 article). */
    private val workForward = ConcurrentHashMap<Long, Int>()

    /** Works taken offline: their detail answers [WORK_OFFLINE]. */
    val offlineWorks: MutableSet<Long> = ConcurrentHashMap.newKeySet()

    /** Groups by id, and the ids of their works in order. */
    val groups = ConcurrentHashMap<Long, GroupDetailBody>()
    private val groupWorks = ConcurrentHashMap<Long, MutableList<Long>>()

    /** materialId to all its comments (replies too), oldest first. */
    val comments = ConcurrentHashMap<Long, MutableList<CommentBody>>()
    private val likes = ConcurrentHashMap<Long, MutableSet<Long>>()
    private val commentLikes = ConcurrentHashMap<Long, MutableSet<Long>>()
    private val favorites = ConcurrentHashMap<Long, MutableSet<String>>()

    /** userId to the materialIds it has bought; only a test records a purchase. */
    val purchases = ConcurrentHashMap<Long, MutableSet<Long>>()

    /** Adds a work by this author; its download serves [content]. */
    fun addWork(
        title: String, author: UserBody, forwardType: Int = 1, empowerType: Int = 0,
        content: ByteArray = title.toByteArray()
    ): WorksDetailBody {
        val work = WorksDetailBody().also {
            it.materialId = nextId.getAndIncrement()
            it.title = title
            it.userId = author.userId ?: 0
            it.userInfo = author
            it.materialAuthor = author.nickName
            it.empowerType = empowerType
            it.materialTime = System.currentTimeMillis()
            it.shareInfo = ShareBody().apply {
                this.title = title
                shareUrl = "$url/h5/material?materialId=${it.materialId}"
                qrCodeShareUrl = shareUrl
                authorName = author.nickName
            }
        }
        works[work.materialId] = with(work, "payUrl" to "$url/h5/pay?materialId=${work.materialId}")
        workForward[work.materialId] = forwardType
        files[work.materialId] = content
        return works.getValue(work.materialId)
    }

    /** Adds a group of these works (type 0 image, 1 video, 2 audio). */
    fun addGroup(title: String, type: Int, vararg materialIds: Long): GroupDetailBody {
        val group = GroupDetailBody().also {
            it.title = title
            it.type = type
            it.shareInfo = ShareBody().apply { this.title = title }
        }
        val id = nextId.getAndIncrement()
        group.shareInfo?.shareUrl = "$url/h5/group?groupId=$id"
        groups[id] = group
        groupWorks[id] = materialIds.toMutableList()
        return group
    }

    fun groupId(group: GroupDetailBody): Long = groups.entries.first { it.value === group }.key

    private val files = ConcurrentHashMap<Long, ByteArray>()

    private inline fun <reified T> copyOf(value: T): T = gson.fromJson(gson.toJson(value), T::class.java)

    /** A copy with these fields set (for fields whose setters are private). */
    private inline fun <reified T> with(value: T, vararg fields: Pair<String, Any>): T =
        gson.fromJson(gson.toJsonTree(value).asJsonObject.also { json ->
            fields.forEach { (name, v) -> json.add(name, gson.toJsonTree(v)) }
        }, T::class.java)

    private fun favoriteKey(cardType: Int, id: Long) = "$cardType:$id"

    private fun hasFavorite(account: Account?, cardType: Int, id: Long) =
        account != null && favorites[account.user.userId]?.contains(favoriteKey(cardType, id)) == true

    /** The comment as the asking user sees it: its like, and (top level) its reply count and first replies. */
    private fun commentView(comment: CommentBody, account: Account?): CommentBody {
        val all = comments[comment.materialId].orEmpty()
        val replies = all.filter { it.parentId == comment.commentId }
        return comment.copy(
            hasLike = account != null && commentLikes[account.user.userId]?.contains(comment.commentId) == true,
            childList = if (comment.parentId == 0L) ArrayList(replies.take(2).map { commentView(it, account) }) else null,
            childNum = if (comment.parentId == 0L) replies.size.toString() else null
        )
    }

    private fun workRoutes() {
        route("/app/detail/materialDetail") { call ->
            val id = call.long("materialId") ?: 0
            val work = works[id] ?: return@route fail(NOT_FOUND, "作品不存在")
            if (id in offlineWorks) return@route fail(WORK_OFFLINE, "作品已下线")
            ok(with(work, "commentCount" to comments[id].orEmpty().size).also {
                it.hasLike = call.account != null && likes[call.account.user.userId]?.contains(id) == true
                it.hasFavorite = hasFavorite(call.account, it.cardType, id)
            })
        }
        route("/app/recommend/recommendList") { call ->
            val id = call.long("materialId")
            val filter = call.params.get("filterIds")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asLong }.orEmpty()
            val cards = works.values.filter { it.materialId != id && it.materialId !in filter && it.materialId !in offlineWorks }
                .sortedBy { it.materialId }.map { work ->
                    CardBody().also {
                        it.materialId = work.materialId
                        it.title = work.title ?: ""
                        it.forwardType = workForward[work.materialId] ?: 1
                        it.userInfo = work.userInfo
                        it.likeCount = work.likeCount
                    }
                }
            ok(ResponseRecommendBody().also { it.list = ArrayList(cards) })
        }
        route("/app/like/materialLike", signedIn { call, account ->
            val work = works[call.long("materialId")] ?: return@signedIn fail(NOT_FOUND, "作品不存在")
            synchronized(work) {
                if (likes.getOrPut(account.user.userId!!) { ConcurrentHashMap.newKeySet() }.add(work.materialId)) work.likeCount++
            }
            ok(LikeBody().also { it.likeCount = work.likeCount })
        })
        route("/app/favorite/materialFavorite", signedIn { call, account ->
            val id = call.long("materialId") ?: 0
            val cardType = call.long("cardType")?.toInt() ?: 0
            if (works[id] == null && groups[id] == null) return@signedIn fail(NOT_FOUND, "内容不存在")
            val mine = favorites.getOrPut(account.user.userId!!) { ConcurrentHashMap.newKeySet() }
            if (call.string("cancel") == "true") mine.remove(favoriteKey(cardType, id)) else mine.add(favoriteKey(cardType, id))
            ok<Any>(null)
        })
        route("/app/materialComment/materialCommentList") { call ->
            val id = call.long("materialId") ?: 0
            val parent = call.long("firstCommentId") ?: 0
            val list = comments[id].orEmpty().filter { it.parentId == parent }
            val shown = if (parent == 0L) list.reversed() else list
            ok(page(call, shown.map { commentView(it, call.account) }))
        }
        route("/app/materialComment/submit", signedIn { call, account ->
            val id = call.long("materialId") ?: 0
            if (works[id] == null) return@signedIn fail(NOT_FOUND, "作品不存在")
            val content = call.string("content")?.trim()
            if (content.isNullOrEmpty()) return@signedIn fail(BAD_REQUEST, "请输入评论内容")
            val all = comments.getOrPut(id) { java.util.concurrent.CopyOnWriteArrayList() }
            val quote = call.long("quoteId")?.let { q -> all.firstOrNull { it.commentId == q } }
            val parentId = call.long("parentId") ?: 0
            if (parentId != 0L && all.none { it.commentId == parentId }) return@signedIn fail(NOT_FOUND, "评论不存在")
            val comment = CommentBody(
                clientType = 2, commentFloor = call.long("commentFloor")?.toInt() ?: 0,
                commentId = nextId.getAndIncrement(), content = content, parentId = parentId,
                quoteId = quote?.commentId ?: 0, quoteUserInfo = quote?.userInfo, userInfo = account.user,
                materialId = id, createTime = System.currentTimeMillis().toString(), pubTime = "刚刚"
            )
            all.add(comment)
            ok(commentView(comment, account))
        })
        route("/app/materialComment/del", signedIn { call, account ->
            val commentId = call.long("commentId")
            val list = comments.values.firstOrNull { l -> l.any { it.commentId == commentId } }
                ?: return@signedIn fail(NOT_FOUND, "评论不存在")
            val comment = list.first { it.commentId == commentId }
            if (comment.userInfo?.userId != account.user.userId) return@signedIn fail(DELETE_REFUSED, "只能删除自己的评论")
            list.removeAll { it.commentId == commentId || it.parentId == commentId }
            ok<Any>(null)
        })
        route("/app/materialComment/like", signedIn { call, account ->
            val commentId = call.long("commentId")
            val comment = comments.values.flatten().firstOrNull { it.commentId == commentId }
                ?: return@signedIn fail(NOT_FOUND, "评论不存在")
            synchronized(comment) {
                if (commentLikes.getOrPut(account.user.userId!!) { ConcurrentHashMap.newKeySet() }.add(comment.commentId)) comment.likeCount++
            }
            ok(LikeBody().also { it.likeCount = comment.likeCount })
        })
        route("/app/detail/groupDetail") { call ->
            val id = call.long("groupId") ?: 0
            val group = groups[id] ?: return@route fail(NOT_FOUND, "合集不存在")
            val cards = groupWorks[id].orEmpty().filter { it !in offlineWorks }.mapNotNull { works[it] }.map { work ->
                CollectionCardBody().also {
                    it.materialId = work.materialId
                    it.title = work.title
                    it.coverUrl = work.coverUrl ?: ""
                    it.coverWidth = work.coverWidth
                    it.coverHeight = work.coverHeight
                    it.duration = work.videoExtraInfo?.duration ?: 0
                    it.forwardType = workForward[work.materialId] ?: 1
                }
            }
            ok(copyOf(group).also {
                it.hasFavorite = hasFavorite(call.account, 2, id)
                it.page = page(call, cards)
            })
        }
        route("/app/download/hasBuy", signedIn { call, account ->
            val work = works[call.long("materialId")] ?: return@signedIn fail(NOT_FOUND, "作品不存在")
            val bought = purchases[account.user.userId]?.contains(work.materialId) == true
            ok(DownloadBody(hasBuy = bought, materialUrl = if (bought) fileUrl(work.materialId) else "", suffix = "png"))
        })
        route("/app/download/downloadMaterial", signedIn { call, account ->
            val work = works[call.long("materialId")] ?: return@signedIn fail(NOT_FOUND, "作品不存在")
            if (work.empowerType == 2 && purchases[account.user.userId]?.contains(work.materialId) != true) {
                return@signedIn fail(BUY_FAILED, "请先购买")
            }
            ok(DownloadBody(materialUrl = fileUrl(work.materialId), suffix = "png"))
        })
        route("/app/download/downloadDemo") { call ->
            val work = works[call.long("materialId")] ?: return@route fail(NOT_FOUND, "作品不存在")
            ok(DownloadBody(demoUrl = fileUrl(work.materialId) + "?demo=1", suffix = "png"))
        }
    }

    private fun fileUrl(materialId: Long) = "$url/files/$materialId"

    /** GET /files/{materialId}: the bytes the work's download serves. */
    private fun serveFile(exchange: HttpExchange) {
        val bytes = exchange.requestURI.path.substringAfterLast('/').toLongOrNull()?.let { files[it] }
        if (bytes == null) {
            exchange.sendResponseHeaders(404, -1)
            return
        }
        exchange.responseHeaders.add("Content-Type", "application/octet-stream")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun answer(exchange: HttpExchange) {
        if (exchange.requestMethod == "GET" && exchange.requestURI.path.startsWith("/files/")) return serveFile(exchange)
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
        const val WORK_OFFLINE = 10312
        const val BUY_FAILED = 10318
        const val DELETE_REFUSED = 10000
        const val SESSION_SECONDS = 30 * 24 * 3600

        private var local: BackendServer? = null

        /**
         * Starts a server and points the app's base URL (ApiBaseUrl) at it. ApiClient reads that
         * URL once, so later calls (other tests in the same sandbox) get the same server.
         */
        @JvmStatic
        @Synchronized
        fun startLocal(): BackendServer = local ?: BackendServer().start().also {
            local = it
            System.setProperty(ApiBaseUrl.LOCAL_BASE_URL_PROPERTY, it.url)
        }
    }
}
