/*
 * Drives the one-tap phone-number login and bind flow on top of the UMVerifyHelper SDK, from one
 * shared instance. The two start methods reset state, register a custom layout and page style,
 * then ask the SDK for a login token. Results come back through TokenResultListener, which uses
 * the shared mode and userBody fields to pick quick login, binding the current account, or a
 * conflict choice. A bind conflict opens DialogConflict, whose buttons change mode and request a
 * fresh token that returns through the same listener. The tokenRequested flag must be set by a
 * button click or a dialog choice before a success callback is acted on.
 */
package cn.daltefen.ipshanghai.ui.mine.onekeylogin

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.core.content.res.ResourcesCompat
import app.ui.view.ThreadUtils
import cn.bratetia.android.logger.Logger
import cn.bratetia.android.toast.ToastUtils
import cn.bratetia.android.util.AppUtils
import cn.bratetia.gson.GsonUtils
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.UserBody
import cn.daltefen.ipshanghai.event.LoginEvent
import cn.daltefen.ipshanghai.network.response.ResponseUserBody
import cn.daltefen.ipshanghai.store.ProtoLoadConfigStore
import cn.daltefen.ipshanghai.ui.AppRouter
import cn.daltefen.ipshanghai.ui.mine.BindingPhoneActivity
import cn.daltefen.ipshanghai.ui.mine.CaptchaLoginActivity
import cn.daltefen.ipshanghai.ui.mine.controller.AccountController
import cn.daltefen.ipshanghai.ui.mine.helper.PendingLoginHelper
import com.umeng.umverify.UMVerifyHelper
import com.umeng.umverify.listener.UMAuthUIControlClickListener
import com.umeng.umverify.listener.UMPreLoginResultListener
import com.umeng.umverify.listener.UMTokenResultListener
import com.umeng.umverify.view.UMAbstractPnsViewDelegate
import com.umeng.umverify.view.UMAuthRegisterXmlConfig
import com.umeng.umverify.view.UMAuthUIConfig
import org.greenrobot.eventbus.EventBus
import consumer.Consumer1
import consumer.Consumer2

class OneKeyLoginUtils {

    /**
     * Set by ClickListener on code 700002 and by the conflict dialog buttons, and cleared by
     * quitLoginPage and onTokenSuccess, so success callbacks with no pending request are dropped.
     */
    private var tokenRequested = false
    private val verifyHelper: UMVerifyHelper
    /**
     * Null during quick login and non-null during binding; errorMessage and the failure routing in
     * onTokenFailed both branch on it.
     */
    private var userBody: UserBody? = null

    // 当前操作类型，取 MODE_* 之一，-1 表示尚未开始
    private var mode = -1

    /**
     * Picks the failure toast by flow: the login text when no user is being bound, the bind text
     * otherwise.
     */
    private val errorMessage: String
        get() = if (userBody == null) {
            "认证失败，请使用手机号验证码登录"
        } else {
            "绑定失败，请使用手机号验证码绑定"
        }

    /**
     * Empty means no captcha-login redirect is pending; onTokenFailed fills it when it opens
     * captcha login and clears it after one second, so repeated failures in that window open the
     * page only once.
     */
    private var requestId = ""

    /**
     * Lazy, so the controller is built only on the first token success that needs it.
     */
    private val controller: AccountController by lazy { AccountController() }

    private val toastConsumer: Consumer2<String, Boolean> by lazy { ToastConsumer() }

    /**
     * Also serves the new-account and original-account modes, which end in a login rather than a
     * bind.
     */
    private val loginSuccessConsumer: Consumer1<UserBody> by lazy {
        LoginSuccessConsumer(this)
    }

    private val bindSuccessConsumer: Consumer1<UserBody> by lazy {
        BindSuccessConsumer(this)
    }

    /**
     * The init block reads this delegate, which creates the inner listener on first access; the
     * same object is passed both to getInstance and to setAuthListener, so every token result
     * reaches it.
     */
    private val tokenListener: UMTokenResultListener by lazy { TokenResultListener() }

    private val clickListener: UMAuthUIControlClickListener by lazy { ClickListener(this) }

    /**
     * Id of the conflicting account chosen with the positive dialog button; MODE_LOGIN_ORIGINAL
     * sends it instead of userBody's id, and it is 0 when that account had no id.
     */
    private var userId: Long = 0


    /**
     * Runs once, since the class is built only through the lazy companion instance, so SDK setup
     * and the page pre-load with a 5000 timeout happen a single time per process.
     */
    init {
        verifyHelper = UMVerifyHelper.getInstance(AppUtils.getApp(), tokenListener)
        val appKey = "YOUR_UMVERIFY_AUTH_SDK_INFO"
        verifyHelper.setAuthSDKInfo(appKey)
        verifyHelper.checkEnvAvailable(2)
        verifyHelper.setUIClickListener(clickListener)
        verifyHelper.setLoggerEnable(true)
        verifyHelper.setAuthListener(tokenListener)
        verifyHelper.accelerateLoginPage(5000, PreLoginListener())
    }


    /**
     * 退出SDK的登录授权页面
     *
     * The bind user and the conflicting user's id stay: a failed bind still opens phone binding,
     * and a conflict's choice still binds or logs in that account.
     */
    private fun quitLoginPage() {
        tokenRequested = false
        verifyHelper.quitLoginPage()
    }

    /**
     * Results of the pre-load started in init are only logged; a failure here does not block
     * startQuickLogin.
     */
    private class PreLoginListener : UMPreLoginResultListener {
        override fun onTokenFailed(vendor: String, ret: String) {
            Logger.debug("UMPreLoginResultListener, onTokenFailed:" + vendor + ", " + ret)
        }

        override fun onTokenSuccess(vendor: String) {
            Logger.debug("UMPreLoginResultListener, onTokenSuccess:$vendor")
        }
    }

    /*
    * 打开一键登录的页面
    * */
    fun startQuickLogin() {
        // Clearing the bind user makes errorMessage and onTokenFailed take the login branch.
        userBody = null

        mode = MODE_QUICK_LOGIN
        requestId = ""
        // Only on API 26 does the page take the orientation of the activity behind it; every other
        // version forces sensor portrait.
        val dialogOrientation =
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) ActivityInfo.SCREEN_ORIENTATION_BEHIND else ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        //移除页面控件
        verifyHelper.removeAuthRegisterViewConfig()

        //移除自定义控件
        verifyHelper.removeAuthRegisterXmlConfig()

        // The extra view X6 opens password login and then closes the SDK page.
        val authRegisterXmlConfig = UMAuthRegisterXmlConfig.Builder()
            .setLayout(
                R.layout.p3, object : UMAbstractPnsViewDelegate() {
                    override fun onViewCreated(view: View?) {
                        view?.findViewById<View>(R.id.X6)?.setOnClickListener {
                            AppRouter.openPasswordLogin()
                            this@OneKeyLoginUtils.quitLoginPage()
                        }
                    }
                }
            )
            .build()
        verifyHelper.addAuthRegisterXmlConfig(authRegisterXmlConfig)

        // Vertical offsets place the logo at 33, the number at 181, the slogan at 215, the privacy
        // line at 325, the button at 383 and the switch text at 451. The agreement URLs are read
        // again on each start.
        val uiConfig = UMAuthUIConfig.Builder()
            .setLightColor(true)
            .setStatusBarColor(Color.parseColor("#FFFFFFFF"))
            .setStatusBarHidden(false)
            .setWebViewStatusBarColor(Color.parseColor("#FFFFFFFF"))
            .setWebNavColor(Color.parseColor("#FFFFFFFF"))
            .setWebNavTextColor(Color.parseColor("#FF333333"))
            .setWebNavTextSize(16)
            .setNavReturnImgPath("icon_top_back_black")
            .setNavText("")
            .setNavColor(Color.parseColor("#FFFFFF"))
            .setLogoHeight(88)
            .setLogoOffsetY(33)
            .setLogoImgPath("logo_137x88_ipsh")
            .setLogoWidth(137)
            .setNumberColor(Color.parseColor("#ff000000"))
            .setNumberSize(20)
            .setNumFieldOffsetY(181)
            .setSloganTextColor(Color.parseColor("#FF999999"))
            .setSloganTextSize(14)
            .setSloganOffsetY(215)
            .setLogBtnText("本机号码一键登录")
            .setLogBtnOffsetY(383)
            .setLogBtnBackgroundDrawable(
                ResourcesCompat.getDrawable(
                    AppUtils.getApp().resources,
                    R.drawable.k,
                    null
                )
            )
            .setLogBtnHeight(44)
            .setSwitchAccText("切换手机号")
            .setSwitchAccTextColor(Color.parseColor("#FF999999"))
            .setSwitchAccTextSize(16)
            .setSwitchOffsetY(451)
            .setCheckBoxHeight(12)
            .setCheckBoxWidth(12)
            .setPrivacyOffsetY(325)
            .setPrivacyTextSize(12)
            .setPrivacyMargin(30)
            .setProtocolLayoutGravity(Gravity.START)
            .setPrivacyOffsetX(0)
            .setVendorPrivacyPrefix("《")
            .setVendorPrivacySuffix("》")
            .setPrivacyBefore("阅读并同意")
            .setCheckedImgPath("icon_12x12_selected")
            .setUncheckedImgPath("icon_12x12_unselected")
            .setAppPrivacyOne("《用户协议》", ProtoLoadConfigStore.getUserAgreementUrl())
            .setAppPrivacyTwo("《隐私政策》", ProtoLoadConfigStore.getPrivacyPolicyUrl())
            .setAuthPageActIn("in_activity", "out_activity")
            .setAuthPageActOut("in_activity", "out_activity")
            .setScreenOrientation(dialogOrientation)
            .create()
        // The style has to be set before getLoginToken opens the page, and the result arrives at
        // tokenListener, not at a return value.
        verifyHelper.setAuthUIConfig(uiConfig)
        verifyHelper.getLoginToken(AppUtils.getApp(), 5000)
    }

    /*
    * 打开一键绑定手机号的页面
    * */
    fun startBindLogin(userBody: UserBody) {
        // Keeping the user lets a failure fall back to phone binding and gives MODE_BIND_EXISTING
        // the id to bind.
        this.userBody = userBody

        mode = MODE_BIND_EXISTING
        requestId = ""
        val dialogOrientation =
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) ActivityInfo.SCREEN_ORIENTATION_BEHIND else ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        //移除页面控件
        verifyHelper.removeAuthRegisterViewConfig()

        //移除自定义控件
        verifyHelper.removeAuthRegisterXmlConfig()

        // The extra view C5 only closes the page and opens nothing else.
        val authRegisterXmlConfig = UMAuthRegisterXmlConfig.Builder()
            .setLayout(
                R.layout.o3, object : UMAbstractPnsViewDelegate() {
                    override fun onViewCreated(view: View?) {
                        view?.findViewById<View>(R.id.C5)?.setOnClickListener {
                            // Closes the auth page.
                            this@OneKeyLoginUtils.quitLoginPage()
                        }
                    }

                }
            )
            .build()
        verifyHelper.addAuthRegisterXmlConfig(authRegisterXmlConfig)

        // It matches the quick-login style except for the back icon, the smaller phone logo and
        // the button text.
        val uiConfig = UMAuthUIConfig.Builder()
            .setLightColor(true)
            .setStatusBarColor(Color.parseColor("#FFFFFFFF"))
            .setStatusBarHidden(false)
            .setNavReturnImgPath("icon_18x18_clean_text")
            .setWebViewStatusBarColor(Color.parseColor("#FFFFFFFF"))
            .setWebNavColor(Color.parseColor("#FFFFFFFF"))
            .setWebNavTextColor(Color.parseColor("#FF333333"))
            .setWebNavTextSize(16)
            .setNavText("")
            .setNavColor(Color.parseColor("#FFFFFF"))
            .setLogoHeight(30)
            .setLogoOffsetY(33)
            .setLogoImgPath("icon_30x30_phone_c8102e")
            .setLogoWidth(30)
            .setNumberColor(Color.parseColor("#ff000000"))
            .setNumberSize(20)
            .setNumFieldOffsetY(181)
            .setSloganTextColor(Color.parseColor("#FF999999"))
            .setSloganTextSize(14)
            .setSloganOffsetY(215)
            .setLogBtnText("一键绑定")
            .setLogBtnOffsetY(383)
            .setLogBtnBackgroundDrawable(
                ResourcesCompat.getDrawable(
                    AppUtils.getApp().resources,
                    R.drawable.k,
                    null
                )
            )
            .setLogBtnHeight(44)
            .setSwitchAccText("切换手机号")
            .setSwitchAccTextColor(Color.parseColor("#FF999999"))
            .setSwitchAccTextSize(16)
            .setSwitchOffsetY(451)
            .setCheckBoxHeight(12)
            .setCheckBoxWidth(12)
            .setPrivacyOffsetY(325)
            .setPrivacyTextSize(12)
            .setPrivacyMargin(30)
            .setProtocolLayoutGravity(Gravity.START)
            .setPrivacyOffsetX(0)
            .setVendorPrivacyPrefix("《")
            .setVendorPrivacySuffix("》")
            .setPrivacyBefore("阅读并同意")
            .setCheckedImgPath("icon_12x12_selected")
            .setUncheckedImgPath("icon_12x12_unselected")
            .setAppPrivacyOne("《用户协议》", ProtoLoadConfigStore.getUserAgreementUrl())
            .setAppPrivacyTwo("《隐私政策》", ProtoLoadConfigStore.getPrivacyPolicyUrl())
            .setAuthPageActIn("in_activity", "out_activity")
            .setAuthPageActOut("in_activity", "out_activity")
            .setScreenOrientation(dialogOrientation)
            .create()
        verifyHelper.setAuthUIConfig(uiConfig)
        verifyHelper.getLoginToken(AppUtils.getApp(), 5000)
    }

    /**
     * 回调监听
     */
    private inner class TokenResultListener : UMTokenResultListener {
        override fun onTokenFailed(s: String?) {
            Logger.info("OneKeyLoginUtils,onTokenFailed $s")
            // The page is closed on every failure before any toast or navigation, so the fallback
            // screen is not hidden behind it.
            this@OneKeyLoginUtils.quitLoginPage()
            s ?: let {
                ToastUtils.show(errorMessage)
                return
            }
            //解析错误信息
            val authBody = GsonUtils.fromJson(s, UmengAuthBody::class.java)

            //没有获取到认证信息
            authBody ?: let {
                ToastUtils.show(errorMessage)
                return
            }

            // Codes 700000 and 700001 end here with no toast and no navigation.
            if (TextUtils.equals(
                    authBody.code,
                    "700000"
                ) || TextUtils.equals(authBody.code, "700001")
            ) {
                return
            }

            //未在绑定流程中时，跳转验证码登录
            userBody ?: let {
                if (AppUtils.getActivityByClass(CaptchaLoginActivity::class.java) == null) {
                    if (requestId.isEmpty()) {
                        AppRouter.openCaptchaLogin()
                        val theRequestId = authBody.requestId
                        requestId = theRequestId ?: ""
                        ThreadUtils.runOnMainThreadDelayed(
                            this@TokenResultListener,
                            1000,
                            Runnable { requestId = "" }
                        )
                    }
                }
                return
            }
            //绑定手机号
            AppRouter.openBindingPhone(BindingPhoneActivity.TYPE_FIRST_BIND, userBody!!)
        }

        /**
         * Receives tokens from the page button and from the conflict dialog's getVerifyToken
         * calls.
         */
        override fun onTokenSuccess(s: String?) {
            Logger.info("OneKeyLoginUtils, onTokenSuccess")
            if (!tokenRequested) {
                Logger.info("这里不是点击按钮的调用，忽略")
                return
            }
            tokenRequested = false
            this@OneKeyLoginUtils.quitLoginPage()

            val authBody = GsonUtils.fromJson(s, UmengAuthBody::class.java)
            authBody ?: let {
                ToastUtils.show(errorMessage)
                return
            }

            // Only code 600000 moves on; any other success code is ignored without a toast.
            if (!TextUtils.equals(authBody.code, "600000")) {
                return
            }

            authBody.token ?: return
            if (authBody.token.orEmpty().isBlank()) {
                return
            }

            // The third argument to bindPhoneWithToken is 0 for the existing account, 1 for the
            // new account and 2 for the original account; an unset mode of -1 reaches the else
            // branch.
            when (mode) {
                MODE_QUICK_LOGIN -> {
                    // 本机号码一键登录
                    controller.loginWithToken(authBody.token ?: "", toastConsumer, loginSuccessConsumer)
                }
                // Only this mode passes BindResultCallback, so only a first bind attempt can open
                // the conflict dialog.
                MODE_BIND_EXISTING -> {
                    // 绑定原账号
                    controller.bindPhoneWithToken(
                        userBody?.userId ?: 0,
                        authBody.token ?: "",
                        0,
                        bindSuccessConsumer,
                        toastConsumer,
                        BindResultCallback(this@OneKeyLoginUtils)
                    )
                }
                // userBody still holds the user from startBindLogin, since quitLoginPage leaves it
                // set.
                MODE_BIND_NEW -> {
                    // 绑定新帐号
                    Logger.info("绑定新帐号")
                    controller.bindPhoneWithToken(
                        userBody?.userId ?: 0,
                        authBody.token ?: "",
                        1,
                        loginSuccessConsumer, toastConsumer, null
                    )
                }
                MODE_LOGIN_ORIGINAL -> {
                    // 登录原帐号
                    Logger.info("登录原帐号")
                    controller.bindPhoneWithToken(
                        userId,
                        authBody.token ?: "",
                        2,
                        loginSuccessConsumer,
                        toastConsumer, null
                    )
                }
                else -> {
                    ToastUtils.show("未知操作，请联系客服")
                }
            }
        }

        /**
         * Ignores the int code, parses the raw response and shows the conflict dialog on the top
         * activity with the returned user.
         */
        private inner class BindResultCallback(
            private val utils: OneKeyLoginUtils
        ) : Consumer2<Int, String> {
            override fun accept(code: Int?, response: String?) {
                val activity = AppUtils.getTopActivity()
                activity ?: let {
                    ToastUtils.show("操作异常")
                    return
                }
                //解析请求结果
                val responseBody = GsonUtils.fromJson(response, ResponseUserBody::class.java)
                responseBody?.userInfo ?: let {
                    ToastUtils.show("绑定失败，请联系客服")
                    return
                }
                // The dialog choices reuse the SDK helper and tokenListener, so their tokens go
                // back through onTokenSuccess.
                utils.showConflictDialog(activity, responseBody.userInfo!!)
            }
        }
    }

    /**
     * Ignores the Boolean; a null message is shown as an empty toast.
     */
    private class ToastConsumer : Consumer2<String, Boolean> {

        override fun accept(code: String?, show: Boolean?) {
            ToastUtils.show(code ?: "")
        }

    }

    private class LoginSuccessConsumer(
        private val utils: OneKeyLoginUtils
    ) : Consumer1<UserBody> {

        /**
         * A null body posts no LoginEvent yet still takes the else branch, showing the success
         * toast and running pending actions.
         */
        override fun accept(body: UserBody?) {
            body?.let {
                EventBus.getDefault().post(LoginEvent())
            }
            if (body?.newUser == true) {
                AppRouter.openMineNickname()
            } else {
                ToastUtils.show("登录成功")
                PendingLoginHelper.getInstanceLazy().runPendingOrToast()
            }
            utils.quitLoginPage()
        }
    }

    private class BindSuccessConsumer(
        private val utils: OneKeyLoginUtils
    ) : Consumer1<UserBody> {

        /**
         * The body is ignored; binding only toasts and closes the page.
         */
        override fun accept(body: UserBody?) {
            ToastUtils.show("绑定成功")
            utils.quitLoginPage()
        }
    }

    private class ClickListener(
        private val utils: OneKeyLoginUtils
    ) : UMAuthUIControlClickListener {

        /**
         * p0 carries the control code: 700001 falls back to binding or captcha login like
         * onTokenFailed does, and 700002 arms tokenRequested so the coming token is used.
         */
        override fun onClick(p0: String?, p1: Context?, p2: String?) {
            Logger.info("OneKeyLoginUtils,onClick, p0:$p0, p2:$p2")
            if (TextUtils.equals("700001", p0)) {
                utils.userBody?.let {
                    AppRouter.openBindingPhone(BindingPhoneActivity.TYPE_FIRST_BIND, it)
                } ?: let {
                    if (AppUtils.getActivityByClass(CaptchaLoginActivity::class.java) == null) {
                        AppRouter.openCaptchaLogin()
                    }
                }
            } else if (TextUtils.equals("700002", p0)) {
                Logger.info("点击登录了")
                utils.tokenRequested = true
            }
        }
    }

    /**
     * Each button changes mode before it requests a token, because onTokenSuccess reads mode when
     * the token arrives.
     */
    private fun showConflictDialog(activity: Activity, userBody: UserBody) {
        val dialog = DialogConflict(activity, R.style.b)
        dialog.show()
        dialog.bindConflictMessage(userBody)
        dialog.setNegativeClickListener(View.OnClickListener {
            // 绑定新帐号
            mode = MODE_BIND_NEW
            Logger.info("绑定新帐号")
            tokenRequested = true
            // getVerifyToken opens no page, so tokenRequested is set here because no 700002 click
            // will set it; the 30000 timeout is longer than the page's 5000.
            verifyHelper.getVerifyToken(30000)
        })

        dialog.setPositiveClickListener(View.OnClickListener {
            //登录原帐号
            mode = MODE_LOGIN_ORIGINAL
            userId = userBody.userId ?: 0
            Logger.info("登录原帐号")
            tokenRequested = true
            verifyHelper.getVerifyToken(30000)
        })
    }

    /**
     * The mode values are only compared with mode in onTokenSuccess; mode starts at -1 when none
     * is set.
     */
    companion object {
        private const val MODE_QUICK_LOGIN = 1
        private const val MODE_BIND_EXISTING = 2
        private const val MODE_BIND_NEW = 3
        private const val MODE_LOGIN_ORIGINAL = 4

        /**
         * The JvmName keeps the property's generated getter from clashing with getInstance on the
         * JVM.
         */
        @get:JvmName("lazyInstance")
        private val instance: OneKeyLoginUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            OneKeyLoginUtils()
        }

        fun getInstance(): OneKeyLoginUtils {
            return instance
        }

    }
}
