/*
 * Wraps account network requests in callback-style methods. Each method builds RequestParams,
 * subscribes to a UserApi or OrganizationApi call, and reports the outcome through a Consumer1 for
 * data or a Consumer2 carrying a (message, isApi) error pair. Four login-style methods pass the
 * returned user through checkUserAndNotify. For an active user, that helper persists it via
 * UserBodyDataStore and then calls fetchUserInfo, so one successful login starts a second request
 * for the full profile plus a push-token upload. Logged-in state is shared through
 * UserBodyDataStore and ShareBodyDataStore, and sign-out is broadcast as a SignOutEvent on the
 * default EventBus. No method returns a value; results arrive only through the callbacks.
 */
package cn.daltefen.ipshanghai.ui.mine.controller

import app.api.OrganizationApi
import app.api.UserApi
import cn.bratetia.android.logger.Logger
import cn.bratetia.http.exception.HttpException
import cn.daltefen.ipshanghai.data.AboutUsBody
import cn.daltefen.ipshanghai.data.ResetAccountNoticeBody
import cn.daltefen.ipshanghai.data.ShareBody
import cn.daltefen.ipshanghai.data.UserBody
import cn.daltefen.ipshanghai.event.SignOutEvent
import cn.daltefen.ipshanghai.network.response.ResponseUserBody
import cn.daltefen.ipshanghai.store.AppSettingsDataStore
import cn.daltefen.ipshanghai.store.ShareBodyDataStore
import cn.daltefen.ipshanghai.store.UserBodyDataStore
import cn.daltefen.ipshanghai.utils.ErrorHandlingSubscriber
import cn.daltefen.ipshanghai.utils.ObserverSubscriber
import cn.daltefen.ipshanghai.utils.RsaEncryptor
import consumer.Consumer1
import consumer.Consumer2
import org.greenrobot.eventbus.EventBus
import request.RequestParams

/**
 * Keeps no fields, so each method only starts a request and relies on its subscriber's callbacks
 * to deliver the result.
 */
class AccountController {

    /**
     * The password is encrypted with RsaEncryptor and sent as "pwd", and the account is sent as
     * "mobile". On success, checkUserAndNotify may call consumer2 rather than consumer1 when the
     * returned user is null or disabled.
     */
    fun loginWithPassword(
        account: String,
        password: String,
        consumer2: Consumer2<String, Boolean>,
        consumer1: Consumer1<UserBody>
    ) {
        // Only the account is logged; the plain password is never passed to the logger.
        Logger.log("account:$account")
        val params = RequestParams.Builder()
            .put("mobile", account)
            .put("pwd", RsaEncryptor.encrypt(password))
            .build()
        UserApi.updateUser(params).subscribe(object :
            ObserverSubscriber<ResponseUserBody?>() {

            override fun onFailure(throwable: HttpException) {
                consumer2.accept(throwable.message, throwable.isApi)
            }

            override fun onSuccess(body: ResponseUserBody?) {
                checkUserAndNotify(body?.userInfo, consumer1, consumer2)
            }
        })
    }

    /**
     * isConfirm is sent exactly as the caller gives it, together with the verification token. This
     * method uses ErrorHandlingSubscriber and overrides only onApiError for failures, unlike the
     * ObserverSubscriber-based login methods that override onFailure.
     */
    fun bindPhoneWithToken(
        userId: Long,
        token: String,
        isConfirm: Int,
        consumer1: Consumer1<UserBody>,
        consumer2: Consumer2<String, Boolean>,
        apiErrorConsumer: Consumer2<Int, String>?,
    ) {
        val params = RequestParams.Builder()
            .put("isConfirm", isConfirm)
            .put("userId", userId)
            .put("verToken", token)
            .build()
        UserApi.register(params).subscribe(object : ErrorHandlingSubscriber<ResponseUserBody?>() {
            override fun onSuccess(body: ResponseUserBody?) {
                checkUserAndNotify(body?.userInfo, consumer1, consumer2)
            }

            // When apiErrorConsumer is supplied, code 10305 goes to it alone, and because let is
            // inline the return exits onApiError, so consumer2 is skipped. With a null
            // apiErrorConsumer the let block does nothing and 10305 falls through to consumer2
            // like any other code.
            override fun onApiError(throwable: HttpException) {
                // 10305: the mobile number is already bound to another account
                if (throwable.code == 10305) {
                    apiErrorConsumer?.let {
                        it.accept(throwable.code, throwable.message)
                        Logger.log("这里是手机号绑定了其他帐号，忽略异常，走选择更换逻辑")
                        return
                    }
                }
                consumer2.accept(throwable.message, throwable.isApi)
            }
        }
        )
    }

    /**
     * verType is sent as given; signInWithMobileCode hard-codes 4 for the same field. A successful
     * response goes through checkUserAndNotify with errorConsumer2 as its error channel.
     */
    fun loginWithVerifyCode(
        verType: Int,
        mobile: String,
        verCode: String,
        errorConsumer2: Consumer2<String, Boolean>,
        consumer1: Consumer1<UserBody>
    ) {
        val params = RequestParams.Builder()
            .put("mobile", mobile)
            .put("verType", verType)
            .put("verCode", verCode)
            .build()
        UserApi.bindPhone(params).subscribe(object :
            ObserverSubscriber<ResponseUserBody?>() {

            override fun onFailure(throwable: HttpException) {
                errorConsumer2.accept(throwable.message, throwable.isApi)
            }

            override fun onSuccess(body: ResponseUserBody?) {
                checkUserAndNotify(body?.userInfo, consumer1, errorConsumer2)
            }
        })
    }

    /**
     * Only a verification token is sent, with no mobile or password, and the response is handled
     * exactly like the password login.
     */
    fun loginWithToken(
        token: String,
        consumer2: Consumer2<String, Boolean>,
        consumer1: Consumer1<UserBody>
    ) {
        val params = RequestParams.Builder()
            .put("verToken", token)
            .build()
        UserApi.modifyPassword(params).subscribe(object :
            ObserverSubscriber<ResponseUserBody?>() {

            override fun onFailure(throwable: HttpException) {
                consumer2.accept(throwable.message, throwable.isApi)
            }

            override fun onSuccess(body: ResponseUserBody?) {
                checkUserAndNotify(body?.userInfo, consumer1, consumer2)
            }
        })
    }

    /**
     * Only the notice's topTitle and introduction are forwarded; a null body passes null for both
     * arguments.
     */
    fun fetchResetAccountNotice(
        consumer2: Consumer2<String, String>,
        errorConsumer2: Consumer2<String, Boolean>
    ) {
        UserApi.getResetAccountNotice().subscribe(object :
            ObserverSubscriber<ResetAccountNoticeBody?>() {

            override fun onFailure(throwable: HttpException) {
                errorConsumer2.accept(throwable.message, throwable.isApi)
            }

            override fun onSuccess(body: ResetAccountNoticeBody?) {
                consumer2.accept(body?.topTitle, body?.introduction)
            }
        })
    }

    /**
     * On success the stored user is cleared with loginUpdate(null) before SignOutEvent is posted
     * and consumer1 is called, so event listeners already see an empty store. On failure nothing
     * local changes.
     */
    fun logout(
        errorConsumer2: Consumer2<String, Boolean>,
        consumer1: Consumer1<Any?>
    ) {
        UserApi.getDeviceList().subscribe(object : ObserverSubscriber<Any?>() {
            override fun onFailure(throwable: HttpException) {
                errorConsumer2.accept(throwable.message, throwable.isApi)
            }

            override fun onSuccess(body: Any?) {
                UserBodyDataStore.loginUpdate(null)
                EventBus.getDefault().post(SignOutEvent())
                consumer1.accept(body)
            }
        })
    }

    /**
     * Unlike checkUserAndNotify, the returned user is stored without checking mobile or disable,
     * and consumer1 may receive null.
     */
    fun changePassword(
        password: String,
        errorConsumer2: Consumer2<String, Boolean>,
        consumer1: Consumer1<UserBody?>
    ) {
        val encrypt = RsaEncryptor.encrypt(password)
        val params = RequestParams.Builder()
            .put("pwd", encrypt)
            .build()
        UserApi.loginByPassword(params).subscribe(object :
            ObserverSubscriber<ResponseUserBody?>() {

            override fun onFailure(throwable: HttpException) {
                errorConsumer2.accept(throwable.message, throwable.isApi)
            }

            override fun onSuccess(body: ResponseUserBody?) {
                UserBodyDataStore.loginUpdate(body?.userInfo)
                consumer1.accept(body?.userInfo)
            }
        })
    }

    /**
     * consumer1 receives the server's string body unchanged, possibly null.
     */
    fun sendVerifyCode(
        verType: Int,
        mobile: String,
        consumer1: Consumer1<String>,
        consumer2: Consumer2<String, Boolean>
    ) {
        val params = RequestParams.Builder()
            .put("mobile", mobile)
            .put("verType", verType)
            .build()
        UserApi.sendSmsCode(params).subscribe(object : ObserverSubscriber<String?>() {

            override fun onFailure(throwable: HttpException) {
                consumer2.accept(throwable.message, throwable.isApi)
            }

            override fun onSuccess(body: String?) {
                consumer1.accept(body)
            }
        })
    }

    /**
     * Fixed values are sent here: verType 4 and isConfirm 0. bindPhoneWithToken, by contrast,
     * takes isConfirm from its caller and sends a token instead of a code. As in changePassword,
     * the user is stored without any mobile or disable check.
     */
    fun signInWithMobileCode(
        mobile: String,
        verCode: String,
        userId: Long,
        errorConsumer2: Consumer2<String, Boolean>,
        consumer1: Consumer1<UserBody?>
    ) {
        val params = RequestParams.Builder()
            .put("mobile", mobile)
            .put("verCode", verCode)
            .put("verType", 4)
            .put("userId", userId)
            .put("isConfirm", 0)
            .build()
        UserApi.register(params).subscribe(object :
            ObserverSubscriber<ResponseUserBody?>() {

            override fun onFailure(throwable: HttpException) {
                errorConsumer2.accept(throwable.message, throwable.isApi)
            }

            override fun onSuccess(body: ResponseUserBody?) {
                UserBodyDataStore.loginUpdate(body?.userInfo)
                consumer1.accept(body?.userInfo)
            }
        })
    }

    /**
     * Both callbacks default to null, so checkUserAndNotify can call this with no arguments purely
     * for its effects on the stores. It starts two independent requests, the profile fetch and the
     * push-token upload, and neither waits for the other.
     */
    fun fetchUserInfo(
        userConsumer: Consumer2<UserBody?, ShareBody?>? = null,
        errorConsumer2: Consumer2<String, Boolean>? = null
    ) {
        UserApi.userInfo.subscribe(object : ErrorHandlingSubscriber<ResponseUserBody?>() {
            override fun onSuccess(body: ResponseUserBody?) {
                UserBodyDataStore.loginUpdate(body?.userInfo)
                ShareBodyDataStore.putShareBody(body?.shareInfo)
                userConsumer?.accept(body?.userInfo, body?.shareInfo)
            }

            // Any API error here posts a SignOutEvent and hands userConsumer (null, null), so
            // callers must accept a null user. Unlike logout, this path does not clear
            // UserBodyDataStore.
            override fun onApiError(throwable: HttpException) {
                errorConsumer2?.accept(throwable.message, throwable.isApi)
                Logger.log("getUserInfo, code: ${throwable.code}")
                EventBus.getDefault().post(SignOutEvent())
                userConsumer?.accept(null, null)
            }

        })

        // 上传 服务 token
        val params = RequestParams.Builder()
            .put("deviceToken", AppSettingsDataStore.getPushToken())
            .put("removeToken", false)
            .build()
        // The push token from AppSettingsDataStore is sent with removeToken false. The outcome is
        // only logged, so a failed upload never reaches the caller's callbacks.
        OrganizationApi.fetchOrganizationName(params).subscribe(object : ObserverSubscriber<String?>() {
            override fun onFailure(throwable: HttpException) {
                Logger.tag("UmengPushHelper")
                    .debug("Service 注册失败 ,message:${throwable.message} ,isNet:${throwable.isApi}")
            }

            override fun onSuccess(body: String?) {
                Logger.tag("UmengPushHelper").debug("Service 注册成功 ,body:$body ")
            }
        })
    }

    /**
     * The body may be null and is passed to consumer1 as is.
     */
    fun fetchAboutUs(
        consumer1: Consumer1<AboutUsBody?>,
        consumer2: Consumer2<String, Boolean>
    ) {
        UserApi.aboutUs.subscribe(object : ObserverSubscriber<AboutUsBody?>() {
            override fun onFailure(throwable: HttpException) {
                consumer2.accept(throwable.message, throwable.isApi)
            }

            override fun onSuccess(body: AboutUsBody?) {
                consumer1.accept(body)
            }
        })
    }

    /**
     * Success here only calls consumer1; it neither clears UserBodyDataStore nor posts
     * SignOutEvent, unlike logout.
     */
    fun cancelAccount(
        errorConsumer2: Consumer2<String, Boolean>,
        consumer1: Consumer1<Any?>
    ) {
        UserApi.logout().subscribe(object : ObserverSubscriber<Any?>() {
            override fun onFailure(throwable: HttpException) {
                errorConsumer2.accept(throwable.message, throwable.isApi)
            }

            override fun onSuccess(body: Any?) {
                consumer1.accept(body)
            }
        })
    }

    /**
     * Storing and reporting are separate checks. A user with a blank mobile and disable false is
     * not stored and triggers no profile fetch, yet still reaches consumer1. A null disable counts
     * as enabled in both checks.
     */
    private fun checkUserAndNotify(
        user: UserBody?,
        consumer1: Consumer1<UserBody>,
        errorConsumer2: Consumer2<String, Boolean>
    ) {
        // A user with a non-blank mobile that is not disabled is stored and its full profile
        // fetched. A disabled account is not saved locally; the caller only receives the ban
        // error.
        if (!user?.mobile.isNullOrBlank() && user?.disable != true) {
            UserBodyDataStore.loginUpdate(user)
            fetchUserInfo()
        }
        // Branch order matters: null is tested first so that user.disable can be read without a
        // safe call. Both local errors are flagged with isApi true, the same flag server failures
        // carry.
        if (user == null) {
            errorConsumer2.accept("用户信息获取失败", true)
        } else if (user.disable == true) {
            errorConsumer2.accept("当前账户被禁用，请联系客服", true)
        } else {
            consumer1.accept(user)
        }
    }


}
