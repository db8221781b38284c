/*
 * Runs a password login screen: two text watchers keep the login button and the clear buttons in
 * step with what is typed, and click handlers in the companion object are bound to views in
 * initContent. A login click checks the agreement checkbox and both fields, then hands the
 * credentials to AccountController. The error callback toasts the message, and the success
 * callback decides where the user goes next. An account without a mobile number is sent into a
 * binding flow instead of finishing the login, while a full login posts LoginEvent, closes this
 * screen and the captcha login screen, and runs pending work.
 */
package cn.daltefen.ipshanghai.ui.mine

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import cn.bratetia.android.toast.ToastUtils
import cn.bratetia.android.util.AppUtils
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.UserBody
import cn.daltefen.ipshanghai.databinding.LayoutPasswordLoginInputBinding
import cn.daltefen.ipshanghai.event.LoginEvent
import cn.daltefen.ipshanghai.store.UserBodyDataStore
import cn.daltefen.ipshanghai.ui.AppRouter
import cn.daltefen.ipshanghai.ui.mine.controller.AccountController
import cn.daltefen.ipshanghai.ui.mine.helper.PendingLoginHelper
import cn.daltefen.ipshanghai.ui.mine.onekeylogin.OneKeyLoginUtils
import cn.daltefen.ipshanghai.utils.ToastHelper
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.EventBus
import callback.Consumer1
import callback.Consumer2

class PasswordLoginActivity : MineSwipeCompatActivity<LayoutPasswordLoginInputBinding>() {

    /**
     * Built on first use, which is the first login click that passes the input checks; every later
     * attempt on this screen reuses it.
     */
    private val controller by lazy {
        AccountController()
    }

    companion object {
        /**
         * Reacts to the account field, but also reads the password field, because login needs both
         * fields non-empty; with account "138" and an empty password the button stays disabled
         * while the account clear button shows.
         */
        private class AccountTextWatcher(
            private val binding: LayoutPasswordLoginInputBinding
        ) : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val phoneLength = s?.length ?: 0
                binding.run {
                    btnLogin.isEnabled = phoneLength > 0 && !mLoginPassword.text.isNullOrEmpty()
                    // INVISIBLE rather than GONE keeps the button's layout space while it is
                    // hidden.
                    btnCleanPhone.visibility = if (phoneLength > 0) View.VISIBLE else View.INVISIBLE
                }
            }
        }

        /**
         * Mirror of the account watcher for the password field, reading the account field to
         * decide whether login is enabled.
         */
        private class PasswordTextWatcher(
            private val binding: LayoutPasswordLoginInputBinding
        ) : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val length = s?.length ?: 0
                binding.run {
                    btnLogin.isEnabled = length > 0 && !mLoginAccount.text.isNullOrEmpty()
                    btnClean.visibility = if (length > 0) View.VISIBLE else View.INVISIBLE
                }
            }
        }

        /**
         * Switches to the captcha login screen rather than only closing, opening it before this
         * activity finishes.
         */
        private fun onBackClick(activity: PasswordLoginActivity, v: View) {
            AppRouter.instance.openCaptchaLogin()
            activity.finish()
        }

        private fun onClearPasswordClick(binding: LayoutPasswordLoginInputBinding, v: View) {
            binding.mLoginPassword.text = SpannableStringBuilder("")
        }

        private fun onClearAccountClick(binding: LayoutPasswordLoginInputBinding, v: View) {
            binding.mLoginAccount.text = SpannableStringBuilder("")
        }

        private fun onForgetPasswordClick(binding: LayoutPasswordLoginInputBinding, v: View) {
            // Hands the account field's text to the forgotten-password route, or an empty string
            // when the field has none.
            val phone = binding.mLoginAccount.text?.toString() ?: ""
            AppRouter.instance.openForgetPassword(phone)
        }

        // Fills in a test account and accepts the agreement
        private fun onFillTestAccountClick(binding: LayoutPasswordLoginInputBinding, v: View): Boolean {
            binding.mLoginPassword.text = SpannableStringBuilder.valueOf("your_password")
            binding.mLoginAccount.text = SpannableStringBuilder.valueOf("13000000000")
            binding.checkboxAgreePrivacyPolicy.isChecked = true
            return true
        }

        private fun onLoginClick(
            binding: LayoutPasswordLoginInputBinding,
            activity: PasswordLoginActivity,
            v: View
        ) {
            // Checks run in a fixed order and stop at the first failure: agreement checkbox, then
            // account, then password.
            if (!binding.checkboxAgreePrivacyPolicy.isChecked) {
                ToastUtils.show(activity.getString(R.string.I3))
                return
            }

            val phoneNum = binding.mLoginAccount.text?.toString() ?: ""
            val password = binding.mLoginPassword.text?.toString() ?: ""

            // isBlank is stricter than the watchers' empty test, so a whitespace-only entry such
            // as "  " enables the button but is stopped here with a toast.
            if (phoneNum.isBlank()) {
                ToastUtils.show("请输入手机号或用户名")
                return
            }

            if (password.isBlank()) {
                ToastUtils.show("请输入密码")
                return
            }

            activity.controller.loginWithPassword(
                phoneNum,
                password,
                LoginErrorCallback(),
                LoginSuccessCallback(activity)
            )
        }

        private class LoginErrorCallback : Consumer2<String, Boolean> {
            /**
             * Only the message is shown, as an empty toast text when it is null; the Boolean
             * argument plays no part.
             */
            override fun accept(msg: String?, showDialog: Boolean?) {
                ToastUtils.show(msg ?: "")
            }
        }

        private class LoginSuccessCallback(private val activity: PasswordLoginActivity) :
            Consumer1<UserBody> {
            /**
             * Three outcomes: a null body only toasts a failure and keeps this screen open; a body
             * with a blank mobile ends this screen, passes null to loginUpdate and starts the
             * binding flow with that body; any other body completes the login.
             */
            override fun accept(body: UserBody?) {
                if (body == null) {
                    ToastUtils.show("登录失败")
                } else {
                    if (body.mobile.isNullOrBlank()) {
                        activity.finish()
                        UserBodyDataStore.loginUpdate(null)
                        OneKeyLoginUtils.getInstance()
                            .startBindLogin(body)
                    } else {
                        // The event is posted before this screen finishes, CaptchaLoginActivity is
                        // then closed by class, and pending work runs last.
                        EventBus.getDefault().post(LoginEvent())
                        ToastHelper.instance.showMessage("登录成功")
                        activity.finish()

                        //登录成功后关闭CaptchaLoginActivity页面
                        AppUtils.finishActivityByClass(CaptchaLoginActivity::class.java)

                        // 处理待完成的操作
                        PendingLoginHelper.instanceLazy.runPendingOrToast()
                    }
                }
            }
        }
    }

    override fun initViews() {
        ImmersionBar.with(this,false).init()
    }

    override fun initContent(savedInstanceState: Bundle?) {
        // When contentBinding is null, no listener or agreement text is set up.
        contentBinding?.run {
            txtPhoneCodeLogin.setOnClickListener { v -> onBackClick(this@PasswordLoginActivity, v) }
            mLoginPassword.addTextChangedListener(PasswordTextWatcher(this))
            mLoginAccount.addTextChangedListener(AccountTextWatcher(this))
            btnClean.setOnClickListener { v -> onClearPasswordClick(this, v) }
            txtForgotPassword.setOnClickListener { v -> onForgetPasswordClick(this, v) }

            // The spans index this 18-character string: 5 to 11 covers 《用户协议》 (indices 5–10) and
            // 12 to 18 covers 《隐私政策》 (12–17), leaving 和 at 11 unstyled, so editing the text means
            // recounting these offsets.
            val agreementText = "阅读并同意《用户协议》和《隐私政策》"
            val agreement = SpannableString(agreementText)
            val userAgreementSpan = UserAgreementSpan()
            val privacyPolicySpan = PrivacyPolicySpan()
            agreement.setSpan(userAgreementSpan, 5, 11, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            agreement.setSpan(privacyPolicySpan, 12, 18, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            // The colour comes from these spans because the clickable spans skip ClickableSpan's
            // default link styling.
            val fcs1 = ForegroundColorSpan(Color.parseColor("#0075E6"))
            val fcs2 = ForegroundColorSpan(Color.parseColor("#0075E6"))
            agreement.setSpan(fcs1, 5, 11, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            agreement.setSpan(fcs2, 12, 18, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            textAgreePrivacyPolicy.text = agreement

            // Without LinkMovementMethod, taps on the TextView never reach the ClickableSpan
            // onClick handlers.
            textAgreePrivacyPolicy.movementMethod = LinkMovementMethod.getInstance()

            btnLogin.setOnClickListener { v -> onLoginClick(this, this@PasswordLoginActivity, v) }
            btnCleanPhone.setOnClickListener { v -> onClearAccountClick(this, v) }
        }
    }

    override fun getBindingClass(): Class<LayoutPasswordLoginInputBinding> {
        return LayoutPasswordLoginInputBinding::class.java
    }

    override fun getContentLayoutResId(): Int {
        return R.layout.V2
    }

    /**
     * The empty updateDrawState skips ClickableSpan's default drawing, which applies the link
     * colour and underline, so the text keeps the ForegroundColorSpan colour.
     */
    private class UserAgreementSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            AppRouter.instance.openUserPolicy()
        }

        override fun updateDrawState(ds: TextPaint) {
            // Remove underline
        }
    }

    /**
     * Same styling as UserAgreementSpan; a tap opens the privacy policy route.
     */
    private class PrivacyPolicySpan : ClickableSpan() {
        override fun onClick(widget: View) {
            AppRouter.instance.openPrivacyPolicy()
        }

        override fun updateDrawState(ds: TextPaint) {
            // Remove underline
        }
    }
}
