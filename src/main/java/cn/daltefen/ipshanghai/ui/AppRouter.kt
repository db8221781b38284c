/*
 * Routes the app's navigation. Each public method packs its arguments into a Bundle under the keys
 * its target screen reads, then hands it to launchActivity, which starts that screen from the
 * current top activity or, failing that, from the application with a new-task flag. Server-driven
 * jumps enter through handleCard, openWebLink, handleForwardList, forwardByType and handleAdClick.
 * Most of them reduce to a numeric forward type plus a map holding contId and webUrl, and
 * dispatchForward turns that type into a screen, converting contId to Long where needed. Unknown
 * types and unclassifiable ads end in showUpgradeDialog, and publishing runs only inside
 * AuthDialogManager.runAfterAuth.
 */
package cn.daltefen.ipshanghai.ui

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.ArrayMap

import androidx.fragment.app.FragmentActivity

import cn.bratetia.android.logger.Logger
import cn.bratetia.android.util.AppUtils
import cn.daltefen.ipshanghai.App
import cn.daltefen.ipshanghai.MainActivity
import cn.daltefen.ipshanghai.data.AdInfo
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.data.DailyDateInfoBody
import cn.daltefen.ipshanghai.data.UserBody
import cn.daltefen.ipshanghai.data.WebLinkBody
import cn.daltefen.ipshanghai.paper.common.WebViewActivity
import cn.daltefen.ipshanghai.push.PushActivity
import cn.daltefen.ipshanghai.store.ProtoLoadConfigStore
import cn.daltefen.ipshanghai.ui.accredit.AccreditOptionActivity
import cn.daltefen.ipshanghai.ui.act.ActDetailActivity
import cn.daltefen.ipshanghai.ui.act.column.ColumnActivity
import cn.daltefen.ipshanghai.ui.daily.DailyDetailActivity
import cn.daltefen.ipshanghai.ui.home.activity.CategoryCollectionActivity
import cn.daltefen.ipshanghai.ui.home.activity.FollowCollectionActivity
import cn.daltefen.ipshanghai.ui.home.activity.NewsCollectionActivity
import cn.daltefen.ipshanghai.ui.home.activity.SearchActivity
import cn.daltefen.ipshanghai.ui.label.activity.LabelActivity
import cn.daltefen.ipshanghai.ui.mine.AboutActivity
import cn.daltefen.ipshanghai.ui.mine.AccountSettingActivity
import cn.daltefen.ipshanghai.ui.mine.AuthenticationActivity
import cn.daltefen.ipshanghai.ui.mine.BindingPhoneActivity
import cn.daltefen.ipshanghai.ui.mine.CaptchaLoginActivity
import cn.daltefen.ipshanghai.ui.mine.ChangePasswordActivity
import cn.daltefen.ipshanghai.ui.mine.FeedbackActivity
import cn.daltefen.ipshanghai.ui.mine.ForgetPasswordActivity
import cn.daltefen.ipshanghai.ui.mine.MineCollectionActivity
import cn.daltefen.ipshanghai.ui.mine.MineDownloadsActivity
import cn.daltefen.ipshanghai.ui.mine.MineMessageActivity
import cn.daltefen.ipshanghai.ui.mine.MineNikeNameActivity
import cn.daltefen.ipshanghai.ui.mine.MineWorksActivity
import cn.daltefen.ipshanghai.ui.mine.PasswordLoginActivity
import cn.daltefen.ipshanghai.ui.mine.PrivacyPolicyActivity
import cn.daltefen.ipshanghai.ui.mine.PrivacySettingsActivity
import cn.daltefen.ipshanghai.ui.mine.ResetAccountActivity
import cn.daltefen.ipshanghai.ui.mine.ResetAccountConfirmActivity
import cn.daltefen.ipshanghai.ui.mine.SettingUserBodyActivity
import cn.daltefen.ipshanghai.ui.mine.UserPolicyActivity
import cn.daltefen.ipshanghai.ui.mine.income.IncomeCenterActivity
import cn.daltefen.ipshanghai.ui.moblink.LinkBody
import cn.daltefen.ipshanghai.ui.personal.PersonalActivity
import cn.daltefen.ipshanghai.ui.publish.PublishActivity
import cn.daltefen.ipshanghai.ui.splash.SplashActivity
import cn.daltefen.ipshanghai.ui.upgrade.UpgradeAppFragment
import cn.daltefen.ipshanghai.ui.web.WebActivity
import cn.daltefen.ipshanghai.ui.web.smartmedia.SmartMediaAIActivity
import cn.daltefen.ipshanghai.ui.work.ImageWorksDetailActivity
import cn.daltefen.ipshanghai.ui.work.american.AmericanActivity
import cn.daltefen.ipshanghai.ui.work.audio.AudioWorksDetailActivity
import cn.daltefen.ipshanghai.ui.work.collection.audio.AudioCollectionActivity
import cn.daltefen.ipshanghai.ui.work.collection.image.ImageCollectionActivity
import cn.daltefen.ipshanghai.ui.work.collection.video.VideoCollectionActivity
import cn.daltefen.ipshanghai.ui.work.video.VideoWorksDetailActivity
import cn.daltefen.ipshanghai.utils.AdInfoChecker
import cn.daltefen.ipshanghai.utils.AuthDialogManager

import java.io.Serializable

/**
 * app跳转统一管理
 */
object AppRouter {

    /** The router itself, for callers that reach it as an instance. */
    @JvmStatic
    val instance: AppRouter = this

    // region 发布
    fun publishForResult(act: Activity, params: String = "{}", isShowToast: Boolean = true) {
        // The intent is built and started only inside the block handed to
        // AuthDialogManager.runAfterAuth, with isShowToast passed through. The result comes back
        // to act under request code 10001, so act's result handling has to match on that code.
        AuthDialogManager.runAfterAuth(isShowToast) {
            val intent = Intent(act, PublishActivity::class.java)
            intent.putExtra("ext", params)
            act.startActivityForResult(intent, 10001)
        }
    }

    // endregion

    // region 发布
    fun publish(params: String = "{}", isShowToast: Boolean = true) {
        // Sends the same ext payload as publishForResult, but starts from the top activity or the
        // application and asks for no result, again only inside the runAfterAuth block.
        AuthDialogManager.runAfterAuth(isShowToast) {
            val bundle = Bundle()
            bundle.putString("ext", params)
            launchActivity(
                context = AppUtils.getTopActivityOrApp(),
                clazz = PublishActivity::class.java,
                bundle = bundle
            )
        }
    }

    // endregion

    // region 推送
    /**
     * @param extra 推送透传
     */
    fun openPush(extra: String? = null) {
        // A null extra is still put, so the push screen finds the key with a null value.
        val bundle = Bundle()
        bundle.putString("extra", extra)
        launchActivity(AppUtils.getTopActivityOrApp(), PushActivity::class.java, bundle)
    }

    // endregion

    // region 跳到用户基本信息设置
    fun openSettingUserBody(code: Int = 0) {
        val bundle = Bundle()
        // The code travels under the key PUBLISH_ACTIVITY and is 0 when the caller passes nothing.
        bundle.putInt("PUBLISH_ACTIVITY", code)
        launchActivity(
            AppUtils.getTopActivityOrApp(),
            SettingUserBodyActivity::class.java,
            bundle
        )
    }

    // endregion

    // region 认证
    fun openAccredit(params: String = "{}") {
        val bundle = Bundle()
        // params is JSON text, defaulting to an empty object.
        bundle.putString("ext", params)
        launchActivity(
            AppUtils.getTopActivityOrApp(),
            AccreditOptionActivity::class.java,
            bundle
        )
    }

    // endregion

    // region 跳到H5页面
    /**
     * @param adInfo 广告
     */
    fun openWebWithAd(url: String, adInfo: AdInfo? = null) {
        val bundle = Bundle()
        bundle.putString("webUrl", url)
        // adInfo may be null. The web screen then gets null under adInfo, which is what
        // dispatchForward's type 2 and handleForwardList send.
        bundle.putParcelable("adInfo", adInfo)
        launchActivity(AppUtils.getTopActivityOrApp(), WebActivity::class.java, bundle)
    }

    /**
     * 跳到H5页面
     */
    fun openWeb(url: String?) {
        val bundle = Bundle()
        bundle.putString("webUrl", url)
        launchActivity(AppUtils.getTopActivityOrApp(), WebActivity::class.java, bundle)
    }

    // endregion

    // region 跳到H5页面
    fun openWebView(title: String? = null, url: String? = null) {
        val bundle = Bundle()
        bundle.putString("title", title)
        // WebViewActivity gets title and url, not the webUrl key that WebActivity is given.
        bundle.putString("url", url)
        launchActivity(AppUtils.getTopActivityOrApp(), WebViewActivity::class.java, bundle)
    }

    // endregion

    // region 卡片跳转
    /**
     * @param body body
     */
    fun handleCard(body: CardBody?, appendParams: ArrayMap<String, Any>? = null) {
        if (body != null) {
            // The card's materialId and link fill both standard keys, so dispatchForward can use
            // whichever its type needs: contId for detail and collection screens, webUrl for types
            // 2 and 18.
            val jumpParams = ArrayMap<String, Any?>()
            jumpParams["contId"] = body.materialId
            jumpParams["webUrl"] = body.link
            // appendParams go in last, so an entry named contId or webUrl replaces the card's own
            // value.
            appendParams?.let(jumpParams::putAll)
            dispatchForward(body.forwardType, jumpParams)
        } else {
            // A null card only logs, and nothing opens.
            Logger.log("参数错误")
        }
    }

    // endregion

    // region 反馈
    /**
     * @param feedbackType 反馈类型
     * @param id       被反馈的内容id
     */
    fun openFeedback(feedbackType: Int = 1, id: Long = 0) {
        val bundle = Bundle()
        bundle.putInt("feedbackType", feedbackType)
        // contId stays 0 when the feedback is not about one item.
        bundle.putLong("contId", id)
        launchActivity(AppUtils.getTopActivityOrApp(), FeedbackActivity::class.java, bundle)
    }

    // endregion

    // region工具方法
    private fun toBundle(map: Map<String, *>?): Bundle {
        // Converts a forward map into typed extras for the detail screens of types 1, 7, 8 and 9.
        val bundle = Bundle()
        map?.forEach { (key, value) ->
            if (key == "contId") {
                // contId is always turned into a Long through its text, so 42, 42L and "42" all
                // arrive as Long 42. A null value or non-numeric text throws NumberFormatException
                // out of toBundle, and the try blocks in dispatchForward catch it.
                val id = value.toString().toLong()
                bundle.putLong(key, id)
            } else {
                // Branch order matters. Long, Int and String are also Serializable, so they are
                // tested first to keep their typed puts. A value that is both Serializable and
                // Parcelable goes in as Serializable. Null values and any other type are dropped
                // without notice.
                when (value) {
                    is Long -> bundle.putLong(key, value)
                    is Int -> bundle.putInt(key, value)
                    is Double -> bundle.putDouble(key, value)
                    is Float -> bundle.putFloat(key, value)
                    is Boolean -> bundle.putBoolean(key, value)
                    is String -> bundle.putString(key, value)
                    is Serializable -> bundle.putSerializable(key, value)
                    is Parcelable -> bundle.putParcelable(key, value)
                }
            }
        }
        return bundle
    }

    /**
     * 启动Activity
     */
    private fun <T : Activity> launchActivity(
        context: Context?,
        clazz: Class<T>,
        bundle: Bundle? = null,
        l: OnContextReadyListener? = null
    ) {
        // A null context still builds the intent, but the intent is then never started.
        val intent = Intent(context, clazz)

        bundle?.let(intent::putExtras)

        // Any non-Activity context, including the application and null, gets
        // FLAG_ACTIVITY_NEW_TASK, since Android requires it to start an activity from outside an
        // activity.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context?.startActivity(intent)
        // The listener is called right after the start request, not when the screen is shown. It
        // receives the same context, even a null one.
        l?.onContextReady(context)
    }

    /**
     * 处理广告点击
     *
     * @param adInfo 广告
     */
    @JvmStatic
    fun handleAdClick(adInfo: AdInfo) {
        // A deep link is tried first. If parsing or starting throws, for example when no app
        // handles the scheme, the error is printed and handling falls through to the link checks
        // below.
        if (AdInfoChecker.isOneValue(adInfo.isDeepLink)) {
            //isDeepLink 优先打开
            try {
                val uri = Uri.parse(adInfo.schemeUrl)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                // Plain assignment replaces any earlier flags. NEW_TASK lets the start work from
                // the application context.
                intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK)
                AppUtils.getTopActivityOrApp().startActivity(intent)
                return
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (AdInfoChecker.isInternalLinkOne(adInfo)) {
            //走隐藏内链逻辑
            val contId = adInfo.click
            val forwardType = adInfo.forwardType
            val isAPP = adInfo.optType
            //没有forwardType，什么都不干
            if (!TextUtils.isEmpty(forwardType)) {
                // forwardType has to be numeric text here, because Integer.valueOf throws
                // NumberFormatException out of handleAdClick otherwise. Type 2 is a web page and
                // opens with the ad attached. Every other type goes to forwardByType, which puts
                // click under both contId and webUrl.
                if (Integer.valueOf(forwardType!!) == 2) {
                    //是网页走默认内链化处理
                    if (!TextUtils.isEmpty(adInfo.click)) {
                        openWebWithAd(adInfo.click!!, adInfo)
                    }
                } else {
                    forwardByType(contId, forwardType, isAPP)
                }
            }
            // The first internal-link branch always returns here, so it never reaches the upgrade
            // dialog, even when nothing opened.
            return
        } else if (AdInfoChecker.isInternalLinkZero(adInfo)) {
            if (AdInfoChecker.isAdClicked(adInfo)) {
                // A clicked ad whose link contains App.channel is treated as type 18 and opens the
                // smart-media screen with click as webUrl. Other clicked links open in the web
                // screen, and an empty click opens nothing.
                if (adInfo.click?.contains(App.channel) == true) {
                    //是内链直接按H5处理
                    forwardByType(adInfo.click, "18", adInfo.optType)
                    return
                }
                if (!TextUtils.isEmpty(adInfo.click)) {
                    openWebWithAd(adInfo.click!!, adInfo)
                }
            } else {
                // An ad not marked clicked leaves the app: click goes to the system's VIEW handler
                // through openExternalUri.
                openExternalUri(adInfo.click)
            }
            return
        }
        // Reached only when the ad is neither kind of internal link, whether or not a deep link
        // was tried first.
        showUpgradeDialog()
    }

    /**
     * 处理forwardList
     *
     * @param forwardList 跳转数据
     */
    @JvmStatic
    fun handleForwardList(forwardList: ArrayList<String>?) {
        // forwardList is positional: index 0 holds the type, 1 the content id, 3 the URL for type
        // 2. A null list throws at the !!, a missing entry becomes empty text, and an empty type
        // ends the call. For example, ["5", "123"] reaches dispatchForward(5) with contId "123"
        // and opens activity detail 123.
        val forwardType = if (forwardList!!.size >= 1) forwardList[0]!! else ""
        val contId = if (forwardList.size >= 2) forwardList[1]!! else ""
        if (TextUtils.isEmpty(forwardType)) {
            return
        }

        // Integer.valueOf throws on non-numeric type text, and that exception is not caught here.
        if (Integer.valueOf(forwardType) == 2) {
            try {
                // A list shorter than four throws IndexOutOfBoundsException, which is caught and
                // printed, so a type 2 entry without a URL opens nothing.
                val url = forwardList[3]!!
                openWebWithAd(url)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else {
            forwardByType(contId, forwardType, null)
        }
    }

    /**
     * 打开网页
     *
     * @param linkData linkData
     */
    @JvmStatic
    fun openWebLink(linkData: WebLinkBody) {
        // The match also rewrites forwardType on the caller's own WebLinkBody, so that object
        // keeps 18 after the call.
        if (linkData.link?.contains(App.channel) == true) {
            linkData.forwardType = 18
        }
        val forwardParams = ArrayMap<String, Any?>()
        forwardParams["contId"] = linkData.contId
        forwardParams["webUrl"] = linkData.link
        dispatchForward(linkData.forwardType, forwardParams)
    }

    /**
     * 打开标签页面
     *
     * @param id contId
     */
    fun openLabel(id: Long) {
        val bundle = Bundle()
        bundle.putLong("contId", id)
        launchActivity(AppUtils.getTopActivityOrApp(), LabelActivity::class.java, bundle)
    }

    /**
     * 进入首页
     *
     * @param enterMode 进入模式
     */
    fun openHome(enterMode: Int = 0, refresh: Boolean = true, newTask: Boolean = false) {
        val bundle = Bundle()
        // Without refresh the home keeps the tab it shows; newTask starts it from the application.
        if (refresh) bundle.putInt("HOME_ENTER_MODE", enterMode)
        // The application context is not an Activity, so launchActivity adds
        // FLAG_ACTIVITY_NEW_TASK for it.
        val context = if (newTask) AppUtils.getApp() else AppUtils.getTopActivityOrApp()
        launchActivity(context, MainActivity::class.java, bundle)
    }

    /**
     * Enters home in mode 0 with refresh on, from the current top activity.
     */
    fun openDefaultHome() = openHome()

    /**
     * 进入首页
     *
     * @param enterMode 进入模式
     */
    fun openHomeWithModeAndCallback(
        context: Context,
        enterMode: Int,
        l: OnContextReadyListener
    ) {
        val bundle = Bundle()
        bundle.putInt("HOME_ENTER_MODE", enterMode)
        // Unlike openHome, this starts from the caller's own context and always sends the mode. l
        // hears back right after the start request.
        launchActivity(context = context, clazz = MainActivity::class.java, bundle = bundle, l = l)
    }

    /**
     * 进入首页
     *
     * @param l l
     */
    fun openHomeWithCallback(l: OnContextReadyListener?) {
        // No bundle is sent, so the home screen gets no HOME_ENTER_MODE extra.
        launchActivity(
            context = AppUtils.getTopActivityOrApp(),
            clazz = MainActivity::class.java,
            l = l
        )
    }

    /**
     * 进入我的消息
     */
    fun openMineMessage() {
        launchActivity(AppUtils.getTopActivityOrApp(), MineMessageActivity::class.java)
    }

    /**
     * 进入我的收藏
     */
    fun openMineCollection() {
        launchActivity(AppUtils.getTopActivityOrApp(), MineCollectionActivity::class.java)
    }

    /**
     * 进入我的下载
     */
    fun openMineDownloads() {
        launchActivity(AppUtils.getTopActivityOrApp(), MineDownloadsActivity::class.java)
    }

    /**
     * 进入修改显示名
     */
    fun openMineNickname() {
        launchActivity(AppUtils.getTopActivityOrApp(), MineNikeNameActivity::class.java)
    }

    /**
     * 进入我的作品
     */
    fun openMineWorks() {
        launchActivity(AppUtils.getTopActivityOrApp(), MineWorksActivity::class.java)
    }

    fun openPasswordLogin() {
        launchActivity(AppUtils.getTopActivityOrApp(), PasswordLoginActivity::class.java)
    }

    /**
     * 个人主页
     */
    fun openPersonal(userId: Long) {
        val bundle = Bundle()
        // The id travels under USER_ID. dispatchForward's type 14 first reads it from contId and
        // converts it to Long.
        bundle.putLong("USER_ID", userId)
        launchActivity(AppUtils.getTopActivityOrApp(), PersonalActivity::class.java, bundle)
    }

    /**
     * 打开隐私策略页面
     */
    fun openPrivacyPolicy() {
        launchActivity(AppUtils.getTopActivityOrApp(), PrivacyPolicyActivity::class.java)
    }

    /**
     * 进入隐私设置页面
     */
    fun openPrivacySettings() {
        launchActivity(AppUtils.getTopActivityOrApp(), PrivacySettingsActivity::class.java)
    }

    /**
     * 进入重置账号页面
     */
    fun openResetAccount() {
        launchActivity(AppUtils.getTopActivityOrApp(), ResetAccountActivity::class.java)
    }

    /**
     * 进入重置账号确认页面
     */
    fun openResetAccountConfirm() {
        launchActivity(AppUtils.getTopActivityOrApp(), ResetAccountConfirmActivity::class.java)
    }

    /**
     * 进入搜索页面
     */
    fun openSearch() {
        launchActivity(AppUtils.getTopActivityOrApp(), SearchActivity::class.java)
    }

    /**
     * 打开AI新媒体页
     *
     * @param link link
     */
    private fun openSmartMediaAi(link: String) {
        val bundle = Bundle()
        // Reached only from dispatchForward type 18. link is whatever webUrl held, which
        // forwardByType and the ad path fill from click.
        bundle.putString("webUrl", link)
        launchActivity(
            AppUtils.getTopActivityOrApp(),
            SmartMediaAIActivity::class.java,
            bundle
        )
    }

    /**
     * 打开闪屏页
     *
     * @param body body
     */
    fun openSplash(body: LinkBody) {
        val bundle = Bundle()
        // The LinkBody travels as a Parcelable under SPLASH_LINK_BODY.
        bundle.putParcelable("SPLASH_LINK_BODY", body)
        launchActivity(AppUtils.getTopActivityOrApp(), SplashActivity::class.java, bundle)
    }

    /**
     * 打开关于页面
     */
    fun openAbout() {
        launchActivity(AppUtils.getTopActivityOrApp(), AboutActivity::class.java)
    }

    /**
     * 打开用户协议页面
     */
    fun openUserPolicy() {
        launchActivity(AppUtils.getTopActivityOrApp(), UserPolicyActivity::class.java)
    }

    /**
     * 打开账号设置页面
     */
    fun openAccountSetting() {
        launchActivity(AppUtils.getTopActivityOrApp(), AccountSettingActivity::class.java)
    }

    /**
     * 打开视频合集页面
     */
    fun openVideoCollection(contentId: Long) {
        val bundle = Bundle()
        bundle.putLong("contId", contentId)
        launchActivity(
            AppUtils.getTopActivityOrApp(),
            VideoCollectionActivity::class.java,
            bundle
        )
    }

    /**
     * @param params 透传参数
     */
    fun openVideoWorks(params: Map<String, *>?) {
        // Every entry of params is carried over through toBundle, so the detail screen sees contId
        // as a Long plus any appended keys of the supported types.
        launchActivity(
            AppUtils.getTopActivityOrApp(),
            VideoWorksDetailActivity::class.java,
            toBundle(params)
        )
    }

    // endregion 工具方法

    // region 栏目
    /**
     * @param nodeId nodeId
     * @param id     id
     */
    fun openColumn(nodeId: Long, id: Long) {
        val bundle = Bundle()
        bundle.putLong("nodeId", nodeId)
        // The second id travels under activityId, not contId.
        bundle.putLong("activityId", id)
        launchActivity(AppUtils.getTopActivityOrApp(), ColumnActivity::class.java, bundle)
    }
    // endregion

    // region 打开活动
    fun openActDetail(activityId: Long) {
        val bundle = Bundle()
        // The activity id is sent under contId, the same key dispatchForward type 5 reads and
        // converts.
        bundle.putLong("contId", activityId)
        launchActivity(AppUtils.getTopActivityOrApp(), ActDetailActivity::class.java, bundle)
    }

    // endregion 打开活动

    // region 转发 工具方法
    /**
     * 按forwardType分发跳转
     */
    fun dispatchForward(forwardType: Int, params: Map<String, *>?) {
        // Logs every dispatch with its type and params before choosing a screen.
        Logger.log("forwardType：$forwardType， params：${params?.toString()}")
        // Types 3, 13, 15 and 16 ignore params. Types that read contId convert it with
        // toString().toLong(). Null params, a missing key or non-numeric text make that throw, the
        // catch prints it, and nothing opens, not even the upgrade dialog. Types 1, 7, 8 and 9
        // hand the whole map on, while 2 and 18 use webUrl as text. Any number outside 1 to 18
        // shows the upgrade dialog.
        when (forwardType) {
            13 -> {
                // Type 13 enters home in mode 1; type 15 below uses mode 5.
                openHome(1)
            }
            12 -> {
                try {
                    // Types 12 and 6 open the same category screen, 12 with the linear layout
                    // constant and 6 with the staggered one.
                    openCategoryCollection(
                        params?.get("contId").toString().toLong(),
                        CategoryCollectionActivity.linearType
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            11 -> {
                try {
                    openAudioCollection(
                        params?.get("contId").toString().toLong()
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            10 -> {
                try {
                    openImageCollection(
                        params?.get("contId").toString().toLong()
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            9 -> {
                try {
                    openAmerican(params)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
            8 -> {
                try {
                    openAudioWorks(params)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
            7 -> {
                try {
                    openVideoWorks(params)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
            6 -> {
                try {
                    openCategoryCollection(
                        params?.get("contId").toString().toLong(),
                        CategoryCollectionActivity.staggeredType
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            5 -> {
                try {
                    openActDetail(params?.get("contId").toString().toLong())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            4 -> {
                try {
                    openVideoCollection(params?.get("contId").toString().toLong())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            3 -> {
                openNewsCollection()
            }
            2 -> {
                try {
                    // Type 2 opens the plain web screen with no ad attached.
                    openWebWithAd(params?.get("webUrl").toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
            1 -> {
                try {
                    openImageWorks(params)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            14 -> try {
                openPersonal(params?.get("contId").toString().toLong())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            15 -> openHome(5)
            16 -> openMineMessage()
            17 -> try {
                openLabel(params?.get("contId").toString().toLong())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            18 -> try {
                openSmartMediaAi(params?.get("webUrl").toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            else -> showUpgradeDialog()
        }
    }

    /**
     * 跳到H5页面
     *
     * @param share 是否显示分享
     */
    fun openWebShare(url: String?, share: Boolean) {
        val bundle = Bundle()
        bundle.putString("webUrl", url)
        // share travels under web_is_share next to the URL.
        bundle.putBoolean("web_is_share", share)
        launchActivity(AppUtils.getTopActivityOrApp(), WebActivity::class.java, bundle)
    }

    /**
     * 无法识别的跳转，提示升级
     */
    fun showUpgradeDialog() {
        // Only a FragmentActivity on top can host the dialog. With any other top activity, or
        // none, the call does nothing.
        val activity = AppUtils.getTopActivity() as? FragmentActivity ?: return
        val fm = activity.supportFragmentManager
        // whichType 2 is passed as is, with the download address taken from the stored Android
        // version config.
        val upgradeApp = UpgradeAppFragment.newInstance(
            whichType = 2,
            downloadUrl = ProtoLoadConfigStore.getAndroidVersion().downloadAddress
        )
        upgradeApp.show(fm, "UpgradeAppFragment")
    }

    /**
     * 进入音频合集
     */
    fun openAudioCollection(contId: Long) {
        val bundle = Bundle()
        bundle.putLong("contId", contId)
        launchActivity(
            AppUtils.getTopActivityOrApp(),
            AudioCollectionActivity::class.java,
            bundle
        )
    }

    /**
     * @param params 透传参数
     */
    fun openAudioWorks(params: Map<String, *>?) {
        launchActivity(
            AppUtils.getTopActivityOrApp(),
            AudioWorksDetailActivity::class.java,
            toBundle(params)
        )
    }

    /**
     * 认证页面
     *
     * @param businessCode 认证模块标识
     */
    fun openAuthentication(businessCode: Int) {
        val bundle = Bundle()
        bundle.putInt("BUSINESS_CODE", businessCode)
        launchActivity(
            AppUtils.getTopActivityOrApp(),
            AuthenticationActivity::class.java,
            bundle
        )
    }

    /**
     * @param user 用户信息
     */
    fun openBindingPhone(businessCode: Int, user: UserBody?) {
        val bundle = Bundle()
        bundle.putInt("BIND_CODE", businessCode)
        // The user travels under the key SEARCH_TYPE and the code under BIND_CODE.
        bundle.putParcelable("SEARCH_TYPE", user)
        launchActivity(
            AppUtils.getTopActivityOrApp(),
            BindingPhoneActivity::class.java,
            bundle
        )
    }

    fun forwardByType(contId: String?, forwardType: String, optType: String?) {
        // The one string fills both contId and webUrl, so it serves as the numeric id for detail
        // types and as the URL for types 2 and 18. For example, "88" with type "5" opens activity
        // detail 88.
        val forwardParams = ArrayMap<String, Any?>()
        forwardParams["contId"] = contId
        forwardParams["webUrl"] = contId
        // An empty forwardType does nothing. Non-numeric text throws from Integer.valueOf to the
        // caller.
        if (!TextUtils.isEmpty(forwardType))
            dispatchForward(Integer.valueOf(forwardType), forwardParams)
    }

    /**
     * 验证码登录
     */
    fun openCaptchaLogin() {
        launchActivity(AppUtils.getTopActivityOrApp(), CaptchaLoginActivity::class.java)
    }

    /**
     * @param newPasswordType newPasswordType
     */
    fun openChangePassword(newPasswordType: Int) {
        val bundle = Bundle()
        bundle.putInt("USER_NEW_PASSWORD", newPasswordType)
        launchActivity(
            AppUtils.getTopActivityOrApp(),
            ChangePasswordActivity::class.java,
            bundle
        )
    }

    /**
     * @param dailyDateInfoBody 打卡信息
     */
    fun openDailyDetail(dailyDateInfoBody: DailyDateInfoBody) {
        val bundle = Bundle()
        bundle.putParcelable("signDate", dailyDateInfoBody)
        launchActivity(
            AppUtils.getTopActivityOrApp(),
            DailyDetailActivity::class.java,
            bundle
        )
    }

    fun openExternalUri(url: String?) {
        // A null or empty url is ignored.
        if (url.isNullOrEmpty()) {
            return
        }

        val intent = Intent()
        intent.data = Uri.parse(url)
        // This is the same action as Intent.ACTION_VIEW, and the NEW_TASK flag lets the
        // application context start it.
        intent.action = "android.intent.action.VIEW"
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // 跳转浏览器
        try {
            // Only a missing handler is caught; other failures from startActivity reach the
            // caller.
            AppUtils.getTopActivityOrApp().startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * 关注合集
     */
    fun openFollowCollection() {
        launchActivity(AppUtils.getTopActivityOrApp(), FollowCollectionActivity::class.java)
    }

    /**
     * 忘记密码
     *
     * @param userAccount 用户账号
     */
    fun openForgetPassword(userAccount: String) {
        val bundle = Bundle()
        bundle.putString("USER_ACCOUNT", userAccount)
        launchActivity(
            AppUtils.getTopActivityOrApp(),
            ForgetPasswordActivity::class.java,
            bundle
        )
    }

    /**
     * 频道合集
     *
     * @param forwardType 卡片类型
     * @param contId contId
     */
    fun openCategoryCollection(contId: Long, forwardType: Int) {
        val bundle = Bundle()
        // The id and layout kind travel as CHANNEL_ID and CHANNEL_CARD. The parameter named
        // forwardType carries CategoryCollectionActivity's linearType or staggeredType when
        // dispatchForward calls it.
        bundle.putLong("CHANNEL_ID", contId)
        bundle.putInt("CHANNEL_CARD", forwardType)
        launchActivity(
            AppUtils.getTopActivityOrApp(),
            CategoryCollectionActivity::class.java,
            bundle
        )
    }

    /**
     * 新闻合集
     */
    fun openNewsCollection() {
        launchActivity(AppUtils.getTopActivityOrApp(), NewsCollectionActivity::class.java)
    }

    /**
     * 图片合集
     *
     * @param contId 图片Id
     */
    fun openImageCollection(contId: Long) {
        val bundle = Bundle()
        bundle.putLong("contId", contId)
        launchActivity(
            AppUtils.getTopActivityOrApp(),
            ImageCollectionActivity::class.java,
            bundle
        )
    }

    /**
     * @param params 透传参数
     */
    fun openImageWorks(params: Map<String, *>?) {
        launchActivity(
            AppUtils.getTopActivityOrApp(),
            ImageWorksDetailActivity::class.java,
            toBundle(params)
        )
    }

    fun openIncomeCenter() {
        launchActivity(AppUtils.getTopActivityOrApp(), IncomeCenterActivity::class.java)
    }

    /**
     * @param params 透传参数
     */
    fun openAmerican(params: Map<String, *>?) {
        launchActivity(
            AppUtils.getTopActivityOrApp(),
            AmericanActivity::class.java,
            toBundle(params)
        )
    }
    // endregion

    fun openCard(body: CardBody?, extras: ArrayMap<String, Any>? = null) = handleCard(body, extras)

    /**
     * Opens a card with no extra params, so only its materialId and link reach dispatchForward.
     */
    fun openCardDetail(body: CardBody?) = handleCard(body)

    /** A message's 修改作品: the JSON of the work's id becomes the publish screen's ext. */
    fun openWebPage(url: String?) = publish(url ?: "{}")

    fun openSignAuthentication(toSuccessPage: Boolean = false) = openAccredit()

    /** AI drawing → publish: the picture info JSON becomes the publish screen's ext. */
    fun pushRoutePath(params: String) = publish(params)

    /** A tapped push message: its raw JSON goes to the push screen, which routes by its extra. */
    fun routePushMessage(raw: String?) = openPush(raw)
}
