// Stand-in for the app's backend (ApiHosts, not reachable here): a small HTTP server on localhost that keeps its data in memory and answers the POST paths of api/* from that state and the request.
package backend

import android.icu.util.ChineseCalendar
import cn.daltefen.ipshanghai.data.AboutUsBody
import cn.daltefen.ipshanghai.data.ActDetailContBody
import cn.daltefen.ipshanghai.data.ActivityBody
import cn.daltefen.ipshanghai.data.ActivityDetailBody
import cn.daltefen.ipshanghai.data.AdUrlBody
import cn.daltefen.ipshanghai.data.AttachBody
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.data.ChannelBody
import cn.daltefen.ipshanghai.data.CollectionCardBody
import cn.daltefen.ipshanghai.data.CommentBody
import cn.daltefen.ipshanghai.data.ContentExtraInfoBody
import cn.daltefen.ipshanghai.data.DailyDateInfoBody
import cn.daltefen.ipshanghai.data.DailySignBody
import cn.daltefen.ipshanghai.data.DailySignInfoBody
import cn.daltefen.ipshanghai.data.DateBody
import cn.daltefen.ipshanghai.data.DeclarationBody
import cn.daltefen.ipshanghai.data.DeleteWorksBody
import cn.daltefen.ipshanghai.data.DownloadBody
import cn.daltefen.ipshanghai.data.GroupBody
import cn.daltefen.ipshanghai.data.GroupDetailBody
import cn.daltefen.ipshanghai.data.GroupMaterialBody
import cn.daltefen.ipshanghai.data.ImageBody
import cn.daltefen.ipshanghai.data.ImageContainerBody
import cn.daltefen.ipshanghai.data.LikeBody
import cn.daltefen.ipshanghai.data.MaterialBody
import cn.daltefen.ipshanghai.data.TagsItem
import cn.daltefen.ipshanghai.data.UploadConfigBody
import cn.daltefen.ipshanghai.data.WorksDetailBody
import cn.daltefen.ipshanghai.data.LoadConfigBody
import cn.daltefen.ipshanghai.data.MessageBody
import cn.daltefen.ipshanghai.data.NodeListBody
import cn.daltefen.ipshanghai.data.OrganizationBody
import cn.daltefen.ipshanghai.data.OssToken
import cn.daltefen.ipshanghai.data.PersonalBody
import cn.daltefen.ipshanghai.data.ResetAccountNoticeBody
import cn.daltefen.ipshanghai.data.ShareBody
import cn.daltefen.ipshanghai.data.TagBody
import cn.daltefen.ipshanghai.data.UserBody
import cn.daltefen.ipshanghai.network.PageBody
import cn.daltefen.ipshanghai.network.helper.ApiBaseUrl
import cn.daltefen.ipshanghai.network.response.ResponseActivityBody
import cn.daltefen.ipshanghai.network.response.ResponseBody
import cn.daltefen.ipshanghai.network.response.ResponseCategoryBody
import cn.daltefen.ipshanghai.network.response.ResponseCommunityBody
import cn.daltefen.ipshanghai.network.response.ResponseDiscoverBody
import cn.daltefen.ipshanghai.network.response.ResponseFollowBody
import cn.daltefen.ipshanghai.network.response.ResponseHomeBody
import cn.daltefen.ipshanghai.network.response.ResponseLabelBody
import cn.daltefen.ipshanghai.network.response.ResponseNewsInformationBody
import cn.daltefen.ipshanghai.network.response.ResponseRecommendBody
import cn.daltefen.ipshanghai.network.response.ResponseUserBody
import cn.daltefen.ipshanghai.network.response.ResponseWithdrawRecordBody
import cn.daltefen.ipshanghai.utils.RsaEncryptor
import com.umeng.umverify.UMVerifyHelper
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.KeyPairGenerator
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.TextStyle
import java.util.Base64
import java.util.Date
import java.util.Locale
import java.util.TreeMap
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import javax.crypto.Cipher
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
    val messages = ConcurrentHashMap<Long, MutableList<MessageBody>>()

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
        homeRoutes()
        activityRoutes()
        dailySignRoutes()
        declarationRoutes()
        followRoutes()
        messageRoutes()
        publishRoutes()
        mineRoutes()
        socialRoutes()
        workRoutes()
        server.createContext("/") { exchange -> exchange.use { answer(it) } }
    }

    /** The app encrypts passwords with the public half ([publicKey]); the server decrypts them. */
    private val keyPair = KeyPairGenerator.getInstance("RSA").apply { initialize(1024) }.generateKeyPair()

    /** Base64 X.509 public key, the value for [RsaEncryptor.PUBLIC_KEY_PROPERTY]. */
    val publicKey: String get() = Base64.getEncoder().encodeToString(keyPair.public.encoded)

    /** The password the app sent (pwd), decrypted; null when it is not one encrypted with [publicKey]. */
    private fun password(call: Call): String? = call.string("pwd")?.let {
        runCatching { String(Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.DECRYPT_MODE, keyPair.private) }.doFinal(Base64.getDecoder().decode(it))) }.getOrNull()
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
        // A new user is new at its first sign-in only.
        return ok(userResponse(account)).also { account.user.newUser = false }
    }

    private fun userResponse(account: Account) = ResponseUserBody().also {
        it.userInfo = copyOf(account.user)
        it.shareInfo = ShareBody().apply {
            title = account.user.nickName
            shareUrl = "$url/h5/personal?userId=${account.user.userId}"
            // the Mine poster and its share title read the author and the QR link
            authorName = account.user.nickName; qrCodeShareUrl = shareUrl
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
        // One-key login: the verify service tells the number its token was handed out for.
        route("/app/user/loginByOneClick") { call ->
            val mobile = call.string("verToken")?.let { UMVerifyHelper.mobileOf(it) } ?: return@route fail(WRONG_CODE, "一键登录失败")
            signIn(call, findByMobile(mobile) ?: accounts.getValue(addUser(mobile, null).also { it.newUser = true }.userId!!))
        }
        route("/app/user/loginByPwd") { call ->
            // The account is its mobile or its user name.
            val account = findByMobile(call.string("mobile")) ?: accounts.values.firstOrNull { it.user.userName == call.string("mobile") }
            if (account?.password == null || account.password != password(call)) {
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
            account.password = password(call) ?: return@signedIn fail(BAD_REQUEST, "请输入密码")
            ok(userResponse(account))
        })
        route("/app/user/bindMobile") { call ->
            val account = call.long("userId")?.let { accounts[it] } ?: call.account
                ?: return@route fail(NOT_LOGGED_IN, "请先登录")
            // By an SMS code, or (one-key bind) by the token of the number the verify service gave.
            val token = call.string("verToken")
            val mobile = if (token != null) UMVerifyHelper.mobileOf(token) else call.string("mobile")
            if (mobile == null || (token == null && smsCodes[mobile] != call.string("verCode"))) {
                return@route fail(WRONG_CODE, "验证码错误")
            }
            val holder = findByMobile(mobile)
            if (holder != null && holder !== account && call.string("isConfirm") != "1") {
                // A one-key bind is told whose the number is, to offer logging in to that account.
                return@route fail(MOBILE_BOUND, if (token == null) "该手机号已绑定其他账号"
                    else gson.toJson(ResponseUserBody().also { it.userInfo = publicUser(holder.user, null) }))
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
        // The config carries today's daily sign (the splash shows it).
        route("/app/loading") {
            val today = LocalDate.now().toString()
            ok(copyOf(loadConfig).also { it.dailySignInfo = DailySignInfoBody().apply { dailySignToday = synchronized(dailySigns) { dailySigns[today] } } })
        }
        route("/app/user/logout", signedIn { _, account ->
            endSessions(account.user.userId!!)
            ok<Any>(null)
        })
    }

    /** The home feed: the top news of the banner, the key points and the cards below them. */
    val homeTop = mutableListOf<CardBody>()
    val homeKeyPoints = mutableListOf<CardBody>()
    val homeCards = mutableListOf<CardBody>()
    var homeAd: AdUrlBody? = null

    /** The news list, the channels with their cards (category and activity lists) and the tags. */
    val news = mutableListOf<CardBody>()
    val channels = ConcurrentHashMap<Int, ChannelBody>()
    val channelCards = ConcurrentHashMap<Int, MutableList<CardBody>>()
    val activities = mutableListOf<CardBody>()
    val tags = ConcurrentHashMap<Long, TagBody>()
    val tagCards = ConcurrentHashMap<Long, MutableList<CardBody>>()

    /** A card as the lists carry it: [forwardType] and [link] say what a tap opens. */
    fun card(title: String, cardMode: Int = 1, forwardType: Int = 1, link: String? = null) = CardBody().also {
        it.title = title
        it.cardMode = cardMode
        it.forwardType = forwardType
        it.link = link ?: nextId.getAndIncrement().toString()
        it.materialId = it.link?.toLongOrNull() ?: 0L
        it.publishTime = System.currentTimeMillis()
        // A card of a work carries its cover.
        it.images = details[it.materialId]?.let { work -> cover(work) }
    }

    private fun homeRoutes() {
        route("/app/index") { call ->
            ok(ResponseHomeBody().also {
                it.pageInfo = page(call, homeCards.toList())
                it.topList = ArrayList(homeTop)
                it.keyPointList = ArrayList(homeKeyPoints)
                it.adInfo = homeAd
            })
        }
        route("/app/informationList") { call ->
            ok(ResponseNewsInformationBody().also { it.pageInfo = page(call, news.toList()) })
        }
        route("/app/channel/categoryList") { call ->
            val channelId = call.long("channelId")?.toInt() ?: return@route fail(BAD_REQUEST, "频道不存在")
            val channel = channels[channelId] ?: return@route fail(BAD_REQUEST, "频道不存在")
            ok(ResponseCategoryBody().also {
                it.channelInfo = channel
                it.pageInfo = page(call, channelCards[channelId].orEmpty().toList())
            })
        }
        route("/app/channel/activityList") { call ->
            // Without a channel the list holds every activity.
            val channelId = call.long("channelId")?.toInt()
            ok(ResponseActivityBody().also {
                it.channelInfo = channelId?.let { id -> channels[id] }
                it.pageInfo = page(call, channelId?.let { id -> channelCards[id].orEmpty() } ?: activities.toList())
            })
        }
        route("/app/channel/tagPage") { call ->
            val tagId = call.long("tagId")
            val tag = tagId?.let { tags[it] } ?: return@route fail(BAD_REQUEST, "标签不存在")
            ok(ResponseLabelBody().also {
                it.tagInfo = tag
                it.pageInfo = page(call, tagCards[tagId].orEmpty().toList())
                it.shareInfo = ShareBody().apply {
                    title = tag.name
                    shareUrl = "$url/h5/tag?tagId=$tagId"
                }
            })
        }
    }

    /** Activities by id, their tabs by tabId, the column (node) names and works, and the votes cast. */
    val activityDetails = ConcurrentHashMap<Long, ActivityDetailBody>()
    val activityTabs = ConcurrentHashMap<Long, ActDetailContBody>()
    val nodeNames = ConcurrentHashMap<Long, String>()
    val nodeCards = ConcurrentHashMap<Long, MutableList<CardBody>>()

    /** userId to the "activityId/materialId" pairs it voted for; a work takes one vote a user. */
    val votes = ConcurrentHashMap<Long, MutableSet<String>>()

    private fun activityRoutes() {
        route("/app/detail/activityDetail") { call ->
            // Its tabInfo is the first tab as tabDetail answers it for this viewer.
            call.long("activityId")?.let { activityDetails[it] }?.let { detail ->
                ok(copyOf(detail).also { d -> d.tabList?.firstOrNull()?.tabId?.let { activityTabs[it] }?.let { d.tabInfo = tabView(it, call.account) } })
            } ?: fail(WORK_OFFLINE, "活动已下线")
        }
        route("/app/detail/tabDetail") { call ->
            call.long("tabId")?.let { activityTabs[it] }?.let { ok(tabView(it, call.account)) } ?: fail(BAD_REQUEST, "栏目不存在")
        }
        route("/app/detail/nodeMaterialList") { call ->
            val nodeId = call.long("nodeId") ?: return@route fail(BAD_REQUEST, "栏目不存在")
            val name = nodeNames[nodeId] ?: return@route fail(BAD_REQUEST, "栏目不存在")
            // The node's activity is the one whose tab holds the node.
            val activityId = activityTabs.values.firstOrNull { tab -> tab.nodeList.orEmpty().any { it.nodeId == nodeId } }?.activityId
            ok(NodeListBody().also {
                it.nodeName = name
                it.page = page(call, nodeCards[nodeId].orEmpty().map { card -> copyOf(card).also { c -> c.hasVote = hasVoted(call.account, activityId, c.materialId) } })
            })
        }
        route("/app/detail/vote", signedIn { call, account ->
            val key = "${call.long("activityId")}/${call.long("materialId")}"
            if (!votes.getOrPut(account.user.userId!!) { ConcurrentHashMap.newKeySet() }.add(key)) {
                return@signedIn fail(ALREADY_VOTED, "已投过票")
            }
            ok(votes.values.count { it.contains(key) })
        })
    }

    /** The tab with the viewer's votes on its columns' works. */
    private fun tabView(tab: ActDetailContBody, account: Account?) = copyOf(tab).also { t ->
        t.nodeList?.forEach { node -> node.materialList?.forEach { it.hasVote = hasVoted(account, t.activityId, it.materialId) } }
    }

    private fun hasVoted(account: Account?, activityId: Long?, materialId: Long) =
        account != null && votes[account.user.userId].orEmpty().contains("$activityId/$materialId")

    /** The daily signs by date, "yyyy-MM-dd". */
    val dailySigns = TreeMap<String, DailySignBody>()

    /** A daily sign card for that day, held under its date, with the day's week, Chinese calendar names and share link. */
    fun addDailySign(year: Int, month: Int, day: Int, author: String): DailySignBody {
        val date = "%04d-%02d-%02d".format(year, month, day)
        val local = LocalDate.of(year, month, day)
        val lunar = ChineseCalendar(Date.from(local.atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant()))
        val yearCycle = lunar.get(ChineseCalendar.YEAR) - 1
        val lunarMonth = lunar.get(ChineseCalendar.MONTH) + 1
        val lunarDay = lunar.get(ChineseCalendar.DAY_OF_MONTH)
        // 7 January 2000 was a 甲子 day; a month's stem follows the year's stem.
        val dayCycle = Math.floorMod(local.toEpochDay() - LocalDate.of(2000, 1, 7).toEpochDay(), 60L).toInt()
        fun ganZhi(stem: Int, branch: Int) = "${"甲乙丙丁戊己庚辛壬癸"[stem % 10]}${"子丑寅卯辰巳午未申酉戌亥"[branch % 12]}"
        val info = DailyDateInfoBody("%02d".format(day), ganZhi(dayCycle, dayCycle) + "日", null,
            ganZhi(yearCycle % 5 * 2 + lunarMonth + 1, lunarMonth + 1) + "月", ganZhi(yearCycle, yearCycle) + "年",
            when (lunarDay) { 20 -> "二十"; 30 -> "三十"; else -> "${"初十廿"[(lunarDay - 1) / 10]}${"一二三四五六七八九十"[(lunarDay - 1) % 10]}" },
            (if (lunar.get(ChineseCalendar.IS_LEAP_MONTH) == 1) "闰" else "") + "正二三四五六七八九十冬腊"[lunarMonth - 1] + "月",
            "%02d".format(month), null, local.dayOfWeek.getDisplayName(TextStyle.FULL, Locale.CHINA), year)
        val share = ShareBody().apply { title = "我的上海 | ${year}年${month}月${day}日"; shareUrl = "$url/h5/dailySign?signDate=$date"; qrCodeShareUrl = shareUrl }
        return DailySignBody(authorName = author, dateInfo = info, shareInfo = share).also { synchronized(dailySigns) { dailySigns[date] = it } }
    }

    private fun dateBody(date: String?) =
        date?.split("-")?.let { DateBody(it[1], it[0], it[2]) }

    private fun dailySignRoutes() {
        route("/app/dailySign/getDailySign") { call ->
            synchronized(dailySigns) { dailySigns[call.string("signDate")] }?.let { ok(it) }
                ?: fail(BAD_REQUEST, "当日没有签到卡")
        }
        route("/app/dailySign/getDailySignList") { call ->
            val signDate = call.string("signDate") ?: return@route fail(BAD_REQUEST, "请选择日期")
            synchronized(dailySigns) {
                // The asked day, then every earlier day, newest first.
                ok(mapOf(
                    "dailySignToday" to dailySigns[signDate],
                    "allHistoryDailySign" to dailySigns.headMap(signDate, false).descendingMap().values.toList()
                ))
            }
        }
        route("/app/dailySign/getDailySignCalendar") { call ->
            val year = call.long("year")?.toInt() ?: return@route fail(BAD_REQUEST, "请选择月份")
            val month = call.long("month")?.toInt() ?: return@route fail(BAD_REQUEST, "请选择月份")
            val prefix = "%04d-%02d-".format(year, month)
            synchronized(dailySigns) {
                ok(mapOf(
                    "currentMonth" to DateBody("%02d".format(month), "%04d".format(year), null),
                    "days" to dailySigns.keys.filter { it.startsWith(prefix) }.map { it.substring(prefix.length) },
                    "minMonth" to dateBody(dailySigns.keys.firstOrNull()),
                    "maxMonth" to dateBody(dailySigns.keys.lastOrNull())
                ))
            }
        }
    }

    /** userId to the declarations (申报) it filed, each naming its activity. */
    val declarations = ConcurrentHashMap<Long, MutableList<DeclarationBody>>()

    /** Files a declaration for the user; applyStatus "1" draft .. "5" rejected. */
    fun addDeclaration(userId: Long, activityId: Long, applyName: String, applyStatus: String): DeclarationBody {
        val record = gson.fromJson(gson.toJsonTree(mapOf(
            "applyId" to nextId.getAndIncrement().toString(),
            "applyNo" to "SB%06d".format(nextId.get()),
            "activityId" to activityId.toString(),
            "applyName" to applyName,
            "applyStatus" to applyStatus
        )), DeclarationBody::class.java)
        declarations.getOrPut(userId) { mutableListOf() }.add(record)
        return record
    }

    private fun declarationRoutes() {
        route("/app/declaration/recordList", signedIn { call, account ->
            val activityId = call.string("activityId")
            ok(ArrayList(declarations[account.user.userId].orEmpty().filter { it.activityId == activityId }))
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
            // The page carries copies as they were; the stored ones on it are read from now on.
            val answer = page(call, list.map { gson.fromJson(gson.toJson(it), MessageBody::class.java) })
            val shown = answer.list.orEmpty().map { it.msgId }.toSet()
            list.filter { it.msgId in shown }.forEach { it.redDot = "0" }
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

    /** A published work, its author and the channel it went to. */
    class Material(val userId: Long, val body: MaterialBody, val channelId: Long? = null)

    val materials = ConcurrentHashMap<Long, Material>()
    var uploadConfig = UploadConfigBody().apply {
        openTrade = true
        openUploadSelectActivity = false
        videoChannelId = 1
        picChannelId = 2
        designChannelId = 3
    }

    /** Campaigns a work can join. */
    val joinActivities = mutableListOf<ActivityBody>()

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
        route("/app/joinActivity/joinActivityList") { call -> ok(page(call, joinActivities.toList())) }
        // The sheet lists, adds and edits the user's groups of its type, the same ones My works shows.
        route("/app/upload/groupList", signedIn { call, account ->
            ok(page(call, ownGroups(account).filter { it.value.type == groupType(call) }
                .map { (id, group) -> GroupBody(id.toInt(), group.title.orEmpty(), group.abstractInfo.orEmpty()) }))
        })
        route("/app/upload/addGroup", signedIn { call, account ->
            val title = call.string("title")?.takeIf { it.isNotBlank() } ?: return@signedIn fail(BAD_REQUEST, "请输入图组名称")
            val group = addGroup(title, groupType(call)).also { it.abstractInfo = call.string("abstractInfo").orEmpty() }
            groupOwners[groupId(group)] = GroupOwner(account.user.userId!!)
            ok<String>(null)
        })
        route("/app/upload/editGroup", signedIn { call, account ->
            val group = ownGroup(account, call.long("groupId")) ?: return@signedIn fail(BAD_REQUEST, "图组不存在")
            group.title = call.string("title") ?: group.title
            group.abstractInfo = call.string("abstractInfo").orEmpty()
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
        // The in-house analytics batches (AnalyticsApiClient posts them to the API host)
        route("/log/batch") { call -> logBatches.add(call.params); ok<Any>(null) }
    }

    /** publish: the analytics batches received, each {"logList": [...]} as posted. */
    val logBatches = CopyOnWriteArrayList<JsonObject>()

    private fun usedTags(): List<String> = materials.values.flatMap { m -> m.body.tagsItems.orEmpty().mapNotNull { it.tagName } }
        .groupingBy { it }.eachCount().entries.sortedByDescending { it.value }.map { it.key }

    /**
     * The works of a submit, one per item of materialSubmitList (a photo group gives several), each
     * new or an edit of the user's own materialId; title and cover are required.
     */
    private fun submitMaterial(call: Call, account: Account): ResponseBody<*> {
        val userId = account.user.userId!!
        if (userId !in signedUsers) return fail(NOT_AUTHORIZED, "请先完成创作者授权")
        val items = call.params.getAsJsonArray("materialSubmitList")?.map { it.asJsonObject }.orEmpty()
        if (items.isEmpty()) return fail(BAD_REQUEST, "请选择素材")
        val bodies = items.map { gson.fromJson(it, MaterialBody::class.java) }
        for (body in bodies) {
            if (body.title.isNullOrBlank()) return fail(BAD_REQUEST, "请输入标题")
            if (body.coverUrl.isNullOrEmpty()) return fail(BAD_REQUEST, "请上传素材")
            if (body.materialId != null && materials[body.materialId!!]?.userId != userId) return fail(BAD_REQUEST, "作品不存在")
        }
        val group = ownGroup(account, call.long("groupId"))
        bodies.zip(items).forEach { (body, item) ->
            val existing = body.materialId?.let { materials[it] }
            body.materialId = body.materialId ?: nextId.getAndIncrement()
            // The work is in the group it was (re)published into.
            groupWorks.values.forEach { it.remove(body.materialId!!) }
            if (group != null) groupWorks[call.long("groupId")!!]?.add(body.materialId!!)
            body.type = call.long("type")?.toInt()
            body.activityId = call.long("activityId") ?: existing?.body?.activityId
            body.activityTitle = joinActivities.firstOrNull { it.activityId == body.activityId }?.activityShowName
            body.groupId = call.long("groupId")?.toInt()
            body.groupTitle = group?.title
            body.materialAuthor = item.get("authorName")?.asString
            body.tagsItems = item.getAsJsonArray("tagNames")?.map { TagsItem(null, it.asString) }?.toMutableList()
            materials[body.materialId!!] = Material(userId, body, call.long("channelId"))
            auditStatuses[body.materialId!!] = 1
            // Its detail (My works lists it) is what was submitted, an uploaded key as its address; an edit keeps its likes.
            fun address(key: String?) = key?.takeIf { it.isNotEmpty() && !it.startsWith("http") }?.let { "${oss.url}/${oss.bucket}/$it" } ?: key
            details[body.materialId!!] = gson.fromJson(gson.toJsonTree(body), WorksDetailBody::class.java).also {
                it.coverUrl = address(body.coverUrl)
                it.pictureExtraInfo?.let { picture -> picture.originSrc = address(picture.originSrc).orEmpty() }
                it.userId = userId
                it.userInfo = account.user
                it.cardType = 1
                it.materialTime = body.materialTime ?: System.currentTimeMillis()
                it.likeCount = details[body.materialId!!]?.likeCount ?: 0
            }
            workForward.putIfAbsent(body.materialId!!, if (body.type == 1) 7 else 1)
        }
        return ok(bodies.joinToString(",") { it.materialId.toString() })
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
            // Every signed-in user may apply for the creator licence
            ok(mapOf("hasSignAuth" to (account.user.userId in signedUsers), "hasSelectOrg" to true))
        })
        route("/app/upload/authOptionList") {
            ok(mapOf("authOptionFree" to "公益性授权：作品可被免费使用", "authOptionPay" to "商业授权：作品按定价授权使用"))
        }
        route("/app/upload/freeAuthInfo") { ok("公益性授权协议：授权平台及用户以非商业目的免费使用作品") }
        route("/app/upload/signAuth", signedIn { call, account ->
            val userId = account.user.userId!!
            // No licence chosen yet answers authType 1, the app's licence and subject choice
            val authType = call.long("authType")?.toInt() ?: authChoices[userId]
                ?: return@signedIn ok(mapOf("authType" to 1))
            authChoices[userId] = authType
            if (authType == 1) {
                signedUsers.add(userId)
                account.user.authType = 1
                return@signedIn ok(mapOf("authType" to 1))
            }
            val contractId = UUID.randomUUID().toString().replace("-", "")
            contracts[contractId] = userId
            ok(mapOf("authType" to 2, "url" to "$url/h5/contract?contractId=$contractId&isOrg=${call.string("isOrg") ?: authType}"))
        })
        route("/h5/contract/sign") { call ->
            val userId = contracts.remove(call.string("contractId")) ?: return@route fail(BAD_REQUEST, "合同不存在")
            signedUsers.add(userId)
            accounts[userId]?.user?.authType = authChoices[userId]
            ok<Any>(null)
        }
        route("/app/upload/hasSignFinish", signedIn { _, account -> ok(account.user.userId in signedUsers) })
    }

    private fun isFollowing(viewer: Account?, userId: Long?) =
        viewer != null && follows[viewer.user.userId].orEmpty().contains(userId)

    /** What anyone may see of a user, with the viewer's follow state. */
    private fun publicUser(user: UserBody, viewer: Account?) = UserBody().also {
        it.userId = user.userId
        it.nickName = user.nickName
        it.headImg = user.headImg
        it.profile = user.profile
        it.isOrg = user.isOrg
        it.ipPlace = user.ipPlace
        it.hasFollow = isFollowing(viewer, user.userId)
    }

    private fun organization(user: UserBody, viewer: Account?) = OrganizationBody(
        user.userId, user.headImg, user.profile, user.nickName, user.isOrg, user.nickName, isFollowing(viewer, user.userId)
    )

    /** materialType of a work by the forwardType that opens it: 1 video, 2 image, 3 audio, 5 article. */
    private fun materialType(materialId: Long) = when (workForward[materialId]) { 7 -> 1; 8 -> 3; 9 -> 5; else -> 2 }

    /** The work's card as this viewer sees it: author, like count and own like. */
    private fun cardFor(work: WorksDetailBody, viewer: Account?) = CardBody().also { card ->
        card.materialId = work.materialId
        card.title = work.title ?: ""
        card.abstractInfo = work.abstractInfo
        card.forwardType = workForward[work.materialId] ?: 1
        card.materialType = materialType(work.materialId)
        card.publishTime = work.materialTime
        card.shareInfo = work.shareInfo
        accounts[work.userId]?.let { card.userInfo = publicUser(it.user, viewer) }
        card.likeCount = work.likeCount
        card.hasLike = viewer != null && likes[viewer.user.userId]?.contains(work.materialId) == true
        card.commentCount = comments[work.materialId].orEmpty().size
        // Every work takes comments here.
        card.hasComment = true
        card.images = cover(work)
    }

    /** The work's cover as the cards carry it (both sizes), or null when it has none. */
    private fun cover(work: WorksDetailBody) = work.coverUrl?.takeIf { it.isNotEmpty() }?.let { url ->
        val image = ImageBody().apply { src = url; width = work.coverWidth; height = work.coverHeight }
        ImageContainerBody().apply { m_big = image; m_small = image }
    }

    /** The works that pass [filter], newest first, as cards for this viewer. */
    private fun cards(viewer: Account?, filter: (WorksDetailBody) -> Boolean) =
        details.values.filter { it.materialId !in offlineWorks && filter(it) }
            .sortedByDescending { it.materialId }.map { cardFor(it, viewer) }

    /** Users the viewer does not follow (and not the viewer), people or organizations. */
    private fun recommended(viewer: Account?, org: Boolean?) = accounts.values
        .filter { it !== viewer && !isFollowing(viewer, it.user.userId) }
        .filter { org == null || ((it.user.isOrg ?: 0) == 1) == org }
        .sortedBy { it.user.userId }
        .map { organization(it.user, viewer) }

    /** Who made a group of [groups] (in the publish sheet), and when; My works lists a user's own. */
    class GroupOwner(val userId: Long, val time: Long = System.currentTimeMillis())

    val groupOwners = ConcurrentHashMap<Long, GroupOwner>()

    /** The user's own groups by id, oldest first. */
    private fun ownGroups(account: Account) =
        groups.filterKeys { groupOwners[it]?.userId == account.user.userId }.toSortedMap()

    private fun ownGroup(account: Account, groupId: Long?) = groupId?.let { ownGroups(account)[it] }

    /** The group type (0 image, 1 video) of the publish sheet's type (2 photo, 1 video). */
    private fun groupType(call: Call) = if (call.long("type") == 1L) 1 else 0

    /** A group as My works and My favourites list it: its works' type and count, published (no review step here). */
    private fun groupCard(id: Long, group: GroupDetailBody) = CardBody().also {
        it.materialId = id
        it.title = group.title.orEmpty()
        it.abstractInfo = group.abstractInfo
        it.forwardType = when (group.type) { 1 -> 4; 2 -> 11; else -> 10 }
        it.materialType = when (group.type) { 1 -> 1; 2 -> 3; else -> 2 }
        it.materialCount = groupWorks[id].orEmpty().size
        it.auditStatus = 2
        it.publishTime = groupOwners[id]?.time ?: 0
    }

    /** Ids of materials an activity holds: the server refuses to delete them, giving the reason. */
    val materialsInActivities: MutableSet<Long> = ConcurrentHashMap.newKeySet()

    /** userId to the works it downloaded, newest last. */
    val userDownloads = ConcurrentHashMap<Long, MutableList<Long>>()

    /** An author's income: balance, last quarter's earnings, earnings per quarter, withdrawals. */
    class Income(var balance: String = "0.00", var preQuarterEarnings: String = "0.00") {
        val earnings = mutableListOf<Pair<String, Double>>()
        val withdrawals = mutableListOf<ResponseWithdrawRecordBody>()
    }

    val incomes = ConcurrentHashMap<Long, Income>()
    var withdrawalWwwUrl = "https://www.portal.example/withdrawal"

    /** An answer with its own code that still carries data, as the delete paths give one. */
    private fun <T> refuse(code: Int, desc: String, data: T?) = ResponseBody<T>().also {
        it.code = code
        it.desc = desc
        it.data = data
        it.time = System.currentTimeMillis()
    }

    /** materialId to its audit status: 1 under review (a submitted work), 3 rejected; a work without one is published (2). */
    val auditStatuses = ConcurrentHashMap<Long, Int>()

    /** A work of [details] as a card of the lists, with its time, cover and author as this viewer sees them. */
    private fun workCard(id: Long, viewer: Account?) = details[id]?.let { work ->
        CardBody().also {
            it.materialId = id
            it.title = work.title.orEmpty()
            it.forwardType = workForward[id] ?: 1
            it.authorId = work.userId.toInt()
            it.materialType = materialType(id)
            it.auditStatus = auditStatuses[id] ?: 2
            it.publishTime = work.materialTime
            it.images = cover(work)
            accounts[work.userId]?.let { author -> it.userInfo = publicUser(author.user, viewer) }
        }
    }

    private fun mineRoutes() {
        route("/app/personal/myMaterial", signedIn { call, account ->
            ok(page(call, details.values.filter { it.userId == account.user.userId }.sortedBy { it.materialId }.reversed().mapNotNull { workCard(it.materialId, account) }))
        })
        route("/app/personal/myGroup", signedIn { call, account ->
            ok(page(call, ownGroups(account).map { (id, group) -> groupCard(id, group) }.reversed()))
        })
        route("/app/personal/deleteMyMaterialNew", signedIn { call, account ->
            val work = details[call.long("materialId")]?.takeIf { it.userId == account.user.userId }
                ?: return@signedIn fail(BAD_REQUEST, "作品不存在")
            if (work.materialId in materialsInActivities) {
                return@signedIn refuse(DELETE_REFUSED, "无法删除", DeleteWorksBody("该作品已参加活动，无法删除"))
            }
            details.remove(work.materialId)
            groupWorks.values.forEach { it.remove(work.materialId) }
            ok<DeleteWorksBody>(null)
        })
        route("/app/personal/deleteMyGroupNew", signedIn { call, account ->
            val id = call.long("groupId")
            val group = ownGroup(account, id)?.let { groupCard(id!!, it) } ?: return@signedIn fail(BAD_REQUEST, "作品集不存在")
            if (group.materialCount > 0) {
                return@signedIn refuse(DELETE_REFUSED, "无法删除", DeleteWorksBody("作品集中还有${group.materialCount}个作品，无法删除"))
            }
            groups.remove(id)
            ok<DeleteWorksBody>(null)
        })
        // The screen's pre-check before it asks the user: refuses with the reason, deletes nothing.
        route("/app/personal/confirmDelete", signedIn { call, account ->
            val userId = account.user.userId
            val work = call.long("materialId")?.let { id -> details[id]?.takeIf { it.userId == userId } }
            val group = call.long("groupId")?.let { id -> ownGroup(account, id)?.let { groupCard(id, it) } }
            when {
                work != null && work.materialId in materialsInActivities -> refuse(DELETE_REFUSED, "无法删除", DeleteWorksBody("该作品已参加活动，无法删除"))
                group != null && group.materialCount > 0 -> refuse(DELETE_REFUSED, "无法删除", DeleteWorksBody("作品集中还有${group.materialCount}个作品，无法删除"))
                work != null || group != null -> ok<DeleteWorksBody>(null)
                else -> fail(BAD_REQUEST, "作品不存在")
            }
        })
        route("/app/channel/editGroup", signedIn { call, account ->
            val group = ownGroup(account, call.long("groupId")) ?: return@signedIn fail(BAD_REQUEST, "作品集不存在")
            call.string("title")?.let { group.title = it }
            call.string("abstractInfo")?.let { group.abstractInfo = it }
            ok<Any>(null)
        })
        route("/app/personal/myFavorite", signedIn { call, account ->
            val cards = favorites[account.user.userId].orEmpty().toList().reversed().mapNotNull { key ->
                val (cardType, id) = key.split(":").map { it.toLong() }
                // Each card carries the type it was favourited under, which un-favouriting sends back.
                (if (cardType == 2L) groups[id]?.let { groupCard(id, it) } else workCard(id, account))?.also { it.cardType = cardType.toInt() }
            }
            ok(page(call, cards))
        })
        route("/app/personal/myDownload", signedIn { call, account ->
            ok(page(call, userDownloads[account.user.userId].orEmpty().reversed().mapNotNull { workCard(it, account) }))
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

    private fun socialRoutes() {
        route("/app/channel/community") { call ->
            ok(ResponseCommunityBody().also {
                it.users = ArrayList(recommended(call.account, false))
                it.organization = ArrayList(recommended(call.account, true))
                it.pageInfo = page(call, cards(call.account) { true })
            })
        }
        route("/app/channel/follow", signedIn { call, account ->
            val followed = follows[account.user.userId].orEmpty()
            ok(ResponseFollowBody().also {
                it.myFollows = ArrayList(followed.mapNotNull { id -> accounts[id]?.let { a -> organization(a.user, account) } })
                it.recommends = ArrayList(recommended(account, null))
                it.pageInfo = page(call, cards(account) { work -> work.userId in followed })
            })
        })
        route("/app/channel/discover") { call ->
            ok(ResponseDiscoverBody().also {
                it.channels = ArrayList(channels.values.sortedBy { channel -> channel.channelId })
                it.dailySign = synchronized(dailySigns) { dailySigns.lastEntry()?.value }
                // The first card's list is the 活动 Activity section.
                it.pageInfo = page(call, listOf(CardBody().apply { childList = ArrayList(activities.take(9)) }))
            })
        }
        route("/app/channel/search") { call ->
            val key = call.string("searchKey")?.trim()
            if (key.isNullOrEmpty()) return@route fail(BAD_REQUEST, "请输入搜索内容")
            val type = call.long("searchType")?.toInt() ?: 0
            ok(page(call, cards(call.account) {
                (type == 0 || materialType(it.materialId) == type) &&
                    (it.title.orEmpty().contains(key, true) || it.abstractInfo.orEmpty().contains(key, true))
            }))
        }
        route("/app/channel/personalPage") { call ->
            val user = call.long("userId")?.let { accounts[it] }?.user ?: return@route fail(NOT_FOUND, "用户不存在")
            ok(PersonalBody().also {
                it.userInfo = publicUser(user, call.account)
                it.pageInfo = page(call, cards(call.account) { work -> work.userId == user.userId })
                it.shareInfo = ShareBody().apply {
                    title = user.nickName; shareUrl = "$url/h5/personal?userId=${user.userId}"
                    // The share sheet and poster of the page read the author and the QR link
                    authorName = user.nickName; authorHeadImg = user.headImg; authorProfile = user.profile; qrCodeShareUrl = shareUrl
                }
            })
        }
    }

    /** Works by materialId; hasLike and hasFavorite are answered per user. */
    val details = ConcurrentHashMap<Long, WorksDetailBody>()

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

    /** Adds a work by this author; its download serves [content] (an article's text), its sample download [sample]. */
    fun addWork(
        title: String, author: UserBody, forwardType: Int = 1, empowerType: Int = 0,
        content: ByteArray = title.toByteArray(), sample: ByteArray = "$title 样图".toByteArray(), price: String = "100"
    ): WorksDetailBody {
        val work = WorksDetailBody().also {
            it.materialId = nextId.getAndIncrement()
            it.title = title
            it.userId = author.userId ?: 0
            it.userInfo = author
            it.materialAuthor = author.nickName
            it.empowerType = empowerType
            it.materialTime = System.currentTimeMillis()
            // A work is favourited as card type 1 (a group as 2); an image work carries its
            // picture (the detail screen shows it, else its empty state).
            it.cardType = 1
            // A paid work shows its sample.
            if (forwardType == 1) it.pictureExtraInfo = cn.daltefen.ipshanghai.data.PictureBody().apply { name = title; originSrc = "$url/files/${it.materialId}" + if (empowerType == 2) "?demo=1" else "" }
            if (forwardType == 9) it.contentExtraInfo = ContentExtraInfoBody().apply { this.content = String(content) }
            if (empowerType == 2) it.empowerPrice = price
            it.shareInfo = ShareBody().apply {
                this.title = title
                shareUrl = "$url/h5/material?materialId=${it.materialId}"
                qrCodeShareUrl = shareUrl
                authorName = author.nickName
            }
        }
        details[work.materialId] = with(work, "payUrl" to "$url/h5/pay?materialId=${work.materialId}", "priceText" to if (empowerType == 2) "¥${work.empowerPrice}" else "")
        workForward[work.materialId] = forwardType
        files[work.materialId] = content
        samples[work.materialId] = sample
        return details.getValue(work.materialId)
    }

    /** Adds an attachment with this content to an article; its download serves the content. */
    fun addAttachment(article: WorksDetailBody, name: String, content: ByteArray): AttachBody = AttachBody().also {
        it.attachId = nextId.getAndIncrement()
        it.name = name
        it.size = content.size.toLong()
        it.originSrc = "$url/files/${it.attachId}"
        files[it.attachId] = content
        article.contentExtraInfo?.let { info -> info.attachList = ArrayList(info.attachList.orEmpty() + it) }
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
    private val samples = ConcurrentHashMap<Long, ByteArray>()

    /** The keys handed out with paid works' originals, each to the work it opens. */
    private val fileKeys = ConcurrentHashMap<String, Long>()

    private inline fun <reified T> copyOf(value: T): T = gson.fromJson(gson.toJson(value), T::class.java)

    /** A copy with these fields set (for fields whose setters are private). */
    private inline fun <reified T> with(value: T, vararg fields: Pair<String, Any>): T =
        gson.fromJson(gson.toJsonTree(value).asJsonObject.also { json ->
            fields.forEach { (name, v) -> json.add(name, gson.toJsonTree(v)) }
        }, T::class.java)

    private fun favoriteKey(cardType: Int, id: Long) = "$cardType:$id"

    private fun hasFavorite(account: Account?, cardType: Int, id: Long) =
        account != null && favorites[account.user.userId]?.contains(favoriteKey(cardType, id)) == true

    /** The comment as the asking user sees it: its like, its and its quote's author tag, and (top level) its replies and their count. */
    private fun commentView(comment: CommentBody, account: Account?): CommentBody {
        val all = comments[comment.materialId].orEmpty()
        val replies = all.filter { it.parentId == comment.commentId }
        val authorId = details[comment.materialId]?.userId
        fun tagged(user: UserBody?) = user?.let { copyOf(it).also { u -> u.author = u.userId == authorId } }
        return comment.copy(
            userInfo = tagged(comment.userInfo), quoteUserInfo = tagged(comment.quoteUserInfo),
            hasLike = account != null && commentLikes[account.user.userId]?.contains(comment.commentId) == true,
            childList = if (comment.parentId == 0L) ArrayList(replies.map { commentView(it, account) }) else null,
            childNum = if (comment.parentId == 0L) replies.size.toString() else null
        )
    }

    private fun workRoutes() {
        route("/app/detail/materialDetail") { call ->
            val id = call.long("materialId") ?: 0
            val work = details[id] ?: return@route fail(NOT_FOUND, "作品不存在")
            if (id in offlineWorks) return@route fail(WORK_OFFLINE, "作品已下线")
            val firstComments = comments[id].orEmpty().filter { it.parentId == 0L }.reversed().take(3).map { commentView(it, call.account) }
            // The activity it joined (a submitted work's).
            val joined = joinActivities.filter { a -> a.activityId == materials[id]?.body?.activityId }
            ok(with(work, "commentCount" to comments[id].orEmpty().size, "commentList" to firstComments, "activityList" to joined).also {
                it.hasLike = call.account != null && likes[call.account.user.userId]?.contains(id) == true
                it.hasFavorite = hasFavorite(call.account, it.cardType, id)
                // The author as this viewer sees it, the work's group with its works.
                accounts[work.userId]?.let { author -> it.userInfo = publicUser(author.user, call.account) }
                groupWorks.entries.firstOrNull { (groupId, ids) -> id in ids && groups.containsKey(groupId) }?.let { (groupId, _) ->
                    it.groupId = groupId
                    it.groupTitle = groups[groupId]?.title
                    it.groupMaterialList = ArrayList(groupCards(groupId).map { card -> gson.fromJson(gson.toJsonTree(card), GroupMaterialBody::class.java) })
                }
            })
        }
        route("/app/recommend/recommendList") { call ->
            val id = call.long("materialId")
            val filter = call.params.get("filterIds")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asLong }.orEmpty()
            val cards = details.values.filter { it.materialId != id && it.materialId !in filter && it.materialId !in offlineWorks }
                .sortedBy { it.materialId }.map { work -> cardFor(work, call.account) }
            ok(ResponseRecommendBody().also { it.list = ArrayList(cards) })
        }
        route("/app/like/materialLike", signedIn { call, account ->
            val work = details[call.long("materialId")] ?: return@signedIn fail(NOT_FOUND, "作品不存在")
            synchronized(work) {
                if (likes.getOrPut(account.user.userId!!) { ConcurrentHashMap.newKeySet() }.add(work.materialId)) work.likeCount++
            }
            ok(LikeBody().also { it.likeCount = work.likeCount })
        })
        route("/app/favorite/materialFavorite", signedIn { call, account ->
            val id = call.long("materialId") ?: 0
            val cardType = call.long("cardType")?.toInt() ?: 0
            if (details[id] == null && groups[id] == null) return@signedIn fail(NOT_FOUND, "内容不存在")
            val mine = favorites.getOrPut(account.user.userId!!) { ConcurrentHashMap.newKeySet() }
            if (call.string("cancel") == "true") mine.remove(favoriteKey(cardType, id)) else mine.add(favoriteKey(cardType, id))
            ok<Any>(null)
        })
        route("/app/materialComment/materialCommentList") { call ->
            val id = call.long("materialId") ?: 0
            // The top-level comments, newest first; the one firstCommentId names comes first.
            val first = call.long("firstCommentId")
            val list = comments[id].orEmpty().filter { it.parentId == 0L }.reversed().sortedByDescending { it.commentId == first }
            ok(page(call, list.map { commentView(it, call.account) }))
        }
        route("/app/materialComment/submit", signedIn { call, account ->
            val id = call.long("materialId") ?: 0
            if (details[id] == null) return@signedIn fail(NOT_FOUND, "作品不存在")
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
                materialId = id, createTime = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(Date()), pubTime = "刚刚"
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
            ok(copyOf(group).also {
                it.hasFavorite = hasFavorite(call.account, 2, id)
                it.page = page(call, groupCards(id))
            })
        }
        route("/app/download/hasBuy", signedIn { call, account ->
            val work = details[call.long("materialId")] ?: return@signedIn fail(NOT_FOUND, "作品不存在")
            val bought = purchases[account.user.userId]?.contains(work.materialId) == true
            val attach = attachment(work, call)
            ok(DownloadBody(hasBuy = bought, materialUrl = if (!bought) "" else attach?.originSrc ?: fileUrl(work.materialId), suffix = suffix(work, attach)))
        })
        route("/app/download/downloadMaterial", signedIn { call, account ->
            val work = details[call.long("materialId")] ?: return@signedIn fail(NOT_FOUND, "作品不存在")
            if (work.empowerType == 2 && purchases[account.user.userId]?.contains(work.materialId) != true) {
                return@signedIn fail(BUY_FAILED, "请先购买")
            }
            userDownloads.getOrPut(account.user.userId!!) { mutableListOf() }.add(work.materialId)
            val attach = attachment(work, call)
            ok(DownloadBody(materialUrl = attach?.originSrc ?: fileUrl(work.materialId), suffix = suffix(work, attach)))
        })
        route("/app/download/downloadDemo") { call ->
            val work = details[call.long("materialId")] ?: return@route fail(NOT_FOUND, "作品不存在")
            // A submitted work's sample is its cover.
            ok(DownloadBody(demoUrl = "$url/files/${work.materialId}?demo=1", suffix = if (samples.containsKey(work.materialId)) suffix(work, null) else suffix(work, null, work.coverUrl)))
        }
    }

    /** The attachment of the work (an article's) that attachId names, if any. */
    private fun attachment(work: WorksDetailBody, call: Call) =
        call.long("attachId")?.let { id -> work.contentExtraInfo?.attachList?.firstOrNull { it.attachId == id } }

    /** The suffix of a download: its file's extension, else its type's (mp4 video, mp3 audio, png picture). */
    private fun suffix(work: WorksDetailBody, attach: AttachBody?, file: String? = attach?.name ?: listOfNotNull(work.videoExtraInfo?.fileUrl, work.musicExtraInfo?.fileUrl, work.pictureExtraInfo?.originSrc).firstOrNull { it.isNotEmpty() }) =
        file?.substringAfterLast('/')?.substringBefore('?')?.substringAfterLast('.', "")?.takeIf { it.isNotEmpty() }
            ?: when (workForward[work.materialId]) { 7 -> "mp4"; 8 -> "mp3"; else -> "png" }

    /** The works of a group that are online, as its lists show them (a track's length from its music). */
    private fun groupCards(groupId: Long) = groupWorks[groupId].orEmpty().filter { it !in offlineWorks }.mapNotNull { details[it] }.map { work ->
        CollectionCardBody().also {
            it.materialId = work.materialId
            it.title = work.title
            it.coverUrl = work.coverUrl ?: ""
            it.coverWidth = work.coverWidth
            it.coverHeight = work.coverHeight
            it.duration = work.videoExtraInfo?.duration ?: work.musicExtraInfo?.duration ?: 0
            it.forwardType = workForward[work.materialId] ?: 1
        }
    }

    /** The address of a work's original; a paid work's carries a key of its own, handed out to a buyer only. */
    private fun fileUrl(materialId: Long): String {
        if (details[materialId]?.empowerType != 2) return "$url/files/$materialId"
        val key = UUID.randomUUID().toString().replace("-", "")
        fileKeys[key] = materialId
        return "$url/files/$materialId?key=$key"
    }

    /**
     * GET or HEAD /files/{materialId}: the bytes the work's download serves, its sample with demo=1; a paid
     * work's original only with a key of [fileUrl]. A Range of bytes is answered with that part (206).
     */
    private fun serveFile(exchange: HttpExchange) {
        val id = exchange.requestURI.path.substringAfterLast('/').toLongOrNull()
        val query = exchange.requestURI.query.orEmpty().split("&")
        val bytes = when {
            "demo=1" in query -> samples[id] ?: submittedFile(id, demo = true)
            details[id]?.empowerType == 2 && query.none { it.startsWith("key=") && fileKeys[it.removePrefix("key=")] == id } ->
                return exchange.sendResponseHeaders(403, -1)
            else -> files[id] ?: submittedFile(id, demo = false)
        }
        if (bytes == null) {
            exchange.sendResponseHeaders(404, -1)
            return
        }
        val range = exchange.requestHeaders.getFirst("Range")?.let { Regex("bytes=(\\d+)-(\\d*)").matchEntire(it.trim()) }
        val from = range?.groupValues?.get(1)?.toInt()?.coerceAtMost(bytes.size) ?: 0
        val to = range?.groupValues?.get(2)?.toIntOrNull()?.coerceAtMost(bytes.size - 1) ?: (bytes.size - 1)
        val length = (to - from + 1).coerceAtLeast(0)
        exchange.responseHeaders.add("Content-Type", "application/octet-stream")
        exchange.responseHeaders.add("Accept-Ranges", "bytes")
        if (range != null) exchange.responseHeaders.add("Content-Range", "bytes $from-$to/${bytes.size}")
        // A HEAD answer carries its length in this header alone.
        exchange.responseHeaders.add("Content-Length", length.toString())
        val head = exchange.requestMethod == "HEAD"
        exchange.sendResponseHeaders(if (range != null) 206 else 200, if (head || length == 0) -1 else length.toLong())
        if (!head) exchange.responseBody.write(bytes, from, length)
    }

    /**
     * A submitted work's file, kept on the OSS stand-in at the address its detail shows: the video
     * or the photo, and as its sample its cover (the stand-in has no watermarking).
     */
    private fun submittedFile(id: Long?, demo: Boolean) = details[id]
        ?.let { if (demo) it.coverUrl else listOfNotNull(it.videoExtraInfo?.fileUrl, it.pictureExtraInfo?.originSrc).firstOrNull { url -> url.isNotEmpty() } }
        ?.substringAfter("${oss.url}/${oss.bucket}/", "")?.takeIf { it.isNotEmpty() }?.let { oss.file(it)?.readBytes() }

    private fun answer(exchange: HttpExchange) {
        if (exchange.requestMethod in setOf("GET", "HEAD") && exchange.requestURI.path.startsWith("/files/")) return serveFile(exchange)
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

    // The ad server. Ads by name; GET /ads/{name} answers the ad as the XML that api.AdApi reads.
    val ads = ConcurrentHashMap<String, cn.daltefen.ipshanghai.data.AdInfo>()

    fun adUrl(name: String) = "$url/ads/$name"

    init {
        server.createContext("/ads/") { exchange ->
            exchange.use {
                val ad = ads[it.requestURI.path.substringAfterLast('/')]
                if (ad == null) return@use it.sendResponseHeaders(404, -1)
                val xml = java.io.ByteArrayOutputStream().also { out -> org.simpleframework.xml.core.Persister().write(ad, out) }.toByteArray()
                it.responseHeaders.add("Content-Type", "text/xml; charset=utf-8")
                it.sendResponseHeaders(200, xml.size.toLong())
                it.responseBody.write(xml)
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
        const val ALREADY_VOTED = 10320
        const val BUY_FAILED = 10318
        const val DELETE_REFUSED = 10000
        const val NOT_AUTHORIZED = 10401
        const val SESSION_SECONDS = 30 * 24 * 3600

        private var local: BackendServer? = null

        /**
         * Starts a server and points the app's base URL (ApiBaseUrl) and password key (RsaEncryptor)
         * at it, once per class loader: ApiClient keeps the first base URL it reads, so later calls
         * hand back the same server.
         */
        @JvmStatic
        @Synchronized
        fun startLocal(): BackendServer = (local ?: BackendServer().start().also { local = it }).also {
            // Set at each call: another class loader's server may have taken the settings meanwhile.
            System.setProperty(ApiBaseUrl.LOCAL_BASE_URL_PROPERTY, it.url)
            System.setProperty(RsaEncryptor.PUBLIC_KEY_PROPERTY, it.publicKey)
        }
    }
}
