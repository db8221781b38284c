/*
 * Lets the user bind a new phone number, or replace the current one, with an SMS verification
 * code. initContent reads the bind type and the user from the intent and rejects any type other
 * than the two companion constants; only then does it wire the clear buttons, input watchers,
 * agreement links and the send and submit clicks. A successful code request runs SendCodeCallback,
 * which starts the shared countDownTimer that locks and relabels txtSendCode. Submitting checks
 * the agreement box and both fields, then calls signInWithMobileCode and finishes the activity on
 * success; onDestroy cancels the timer.
 */
package cn.daltefen.ipshanghai.ui.mine

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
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
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.UserBody
import cn.daltefen.ipshanghai.databinding.LayoutBindPhoneNumerInputBinding
import cn.daltefen.ipshanghai.store.UserBodyDataStore
import cn.daltefen.ipshanghai.ui.AppRouter
import cn.daltefen.ipshanghai.ui.mine.controller.AccountController
import com.gyf.immersionbar.ImmersionBar
import callback.Consumer1
import callback.Consumer2

/**
 * 绑定手机号
 *
 */
class BindingPhoneActivity :
    MineSwipeCompatActivity<LayoutBindPhoneNumerInputBinding>() {
    /**
     * User passed in by the caller; submitBinding takes its userId first and falls back to the
     * stored user only when this is null.
     */
    private var user: UserBody? = null
    /**
     * Stays 0 when the extra is missing, and 0 matches neither TYPE_FIRST_BIND nor
     * TYPE_CHANGE_PHONE, so such a launch is rejected in initContent.
     */
    private var bindCode = 0

    private val controller by lazy {
        AccountController()
    }

    private val sendCodeCallback by lazy {
        SendCodeCallback(this@BindingPhoneActivity)
    }

    /**
     * Runs for 60 s in 1 s steps and keeps txtSendCode disabled while it runs. Calling start()
     * again restarts it from 60 s.
     */
    private val countDownTimer = object : CountDownTimer(60000, 1000) {
        override fun onFinish() {
            contentBinding?.run {
                txtSendCode.text = "获取验证码"
                txtSendCode.isEnabled = true
            }
        }

        // Integer division drops the remainder, so 59 400 ms left shows as "59秒后重发".
        override fun onTick(millisUntilFinished: Long) {
            contentBinding?.run {
                if (txtSendCode.isEnabled) {
                    txtSendCode.isEnabled = false
                }
                txtSendCode.text = "${millisUntilFinished / 1000}秒后重发"
            }

        }

    }

    /**
     * Runs after a successful code request; the timer starts only here, not on the click itself.
     */
    class SendCodeCallback(private val activity: BindingPhoneActivity) : Consumer1<String> {
        override fun accept(msg: String?) {
            ToastUtils.show(msg ?: "已发送，请查看短信")
            activity.countDownTimer.start()
        }
    }

    /**
     * The empty updateDrawState stops ClickableSpan from applying its default link colour and
     * underline, so the text is coloured only by the ForegroundColorSpan set in initContent.
     */
    class UserAgreementSpan() : ClickableSpan() {
        override fun onClick(widget: View) {
            AppRouter.openUserPolicy()
        }

        override fun updateDrawState(ds: TextPaint) {
        }
    }

    class PrivacyPolicySpan() : ClickableSpan() {
        override fun onClick(widget: View) {
            AppRouter.openPrivacyPolicy()
        }

        override fun updateDrawState(ds: TextPaint) {
        }
    }

    override fun initViews() {
        val barConfig = ImmersionBar.with(this, false)
        barConfig.init()
    }


    override fun initContent(savedInstanceState: Bundle?) {
        bindCode = intent?.getIntExtra("BIND_CODE", 0) ?: 0
        this.user = intent?.getParcelableExtra("SEARCH_TYPE")
        // When this returns early, no listeners are attached, so none of the screen's buttons
        // respond.
        if (bindCode != TYPE_FIRST_BIND && TYPE_CHANGE_PHONE != bindCode) {
            ToastUtils.show("操作错误")
            return
        }
        contentBinding?.run {
            btnCleanCode.setOnClickListener { clearLoginCode(this, it) }
            btnCleanPhone.setOnClickListener { clearPhoneInput(this, it) }
            // 设置协议和隐私政策的超链接
            val spannableString = SpannableString("阅读并同意《用户协议》和《隐私政策》")
            val agreementSpan: ClickableSpan = UserAgreementSpan()
            val policySpan: ClickableSpan = PrivacyPolicySpan()
            // Offsets are character indices into the fixed text: 5 to 11 covers 《用户协议》 including
            // both brackets, and 12 to 18 covers 《隐私政策》 up to the end of the 18-character string.
            // They must be recomputed if the wording changes.
            spannableString.setSpan(agreementSpan, 5, 11, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            spannableString.setSpan(policySpan, 12, 18, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            val foregroundSpan1 = ForegroundColorSpan(Color.parseColor("#0075E6"))
            val foregroundSpan2 = ForegroundColorSpan(Color.parseColor("#0075E6"))
            spannableString.setSpan(foregroundSpan1, 5, 11, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            spannableString.setSpan(foregroundSpan2, 12, 18, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

            textAgreePrivacyPolicy.text = spannableString
            // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpans,
            // so the links would not open.
            textAgreePrivacyPolicy.movementMethod = LinkMovementMethod.getInstance()
            btnLogin.setOnClickListener { submitBinding(this, this@BindingPhoneActivity, it) }
            mLoginCode.addTextChangedListener(LoginCodeWatcher(this))
            mLoginPhone.addTextChangedListener(PhoneNumberWatcher(this))
            txtSendCode.setOnClickListener { sendVerificationCode(this, this@BindingPhoneActivity, it) }
        }

    }

    companion object {
        // 首次绑定
        val TYPE_FIRST_BIND = 0x01

        // 修改手机号
        val TYPE_CHANGE_PHONE = 0x02
    }

    /**
     * Enables btnLogin only while both fields have text. This field counts any length, while the
     * phone field must not be blank, so a code made only of spaces still enables the button and is
     * then rejected in submitBinding.
     */
    class LoginCodeWatcher(val binding: LayoutBindPhoneNumerInputBinding) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            val length = s?.length ?: 0
            if (length > 0) {
                binding.btnCleanCode.visibility = View.VISIBLE
            } else {
                binding.btnCleanCode.visibility = View.INVISIBLE
            }
            binding.btnLogin.isEnabled =
                (length > 0 && !binding.mLoginPhone.text.isNullOrBlank())
        }
    }

    /**
     * Mirror of LoginCodeWatcher: it checks its own length and whether the code field is blank.
     */
    class PhoneNumberWatcher(val binding: LayoutBindPhoneNumerInputBinding) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            val length = s?.length ?: 0
            if (length > 0) {
                binding.btnCleanPhone.visibility = View.VISIBLE
            } else {
                binding.btnCleanPhone.visibility = View.INVISIBLE
            }
            binding.btnLogin.isEnabled = (
                    length > 0 && !binding.mLoginCode.text.isNullOrBlank()
                    )
        }
    }

    /**
     * Replacing the text also fires LoginCodeWatcher, which sets the same visibility and disables
     * btnLogin.
     */
    private fun clearLoginCode(binding: LayoutBindPhoneNumerInputBinding, view: View) {
        binding.mLoginCode.text = SpannableStringBuilder("")
        binding.btnCleanCode.visibility = View.INVISIBLE
    }

    private fun clearPhoneInput(binding: LayoutBindPhoneNumerInputBinding, view: View) {
        binding.mLoginPhone.text = SpannableStringBuilder("")
        binding.btnCleanPhone.visibility = View.INVISIBLE
    }

    /**
     * Checks run in order: agreement checkbox, then phone, then code. The first failure shows a
     * toast and stops. The same server call is used for both bind types.
     */
    private fun submitBinding(
        binding: LayoutBindPhoneNumerInputBinding,
        activity: BindingPhoneActivity,
        view: View
    ) {
        // 检查协议是否勾选
        if (!binding.checkboxAgreePrivacyPolicy.isChecked) {
            ToastUtils.show(activity.getString(R.string.I3))
            return
        }
        val phone = binding.mLoginPhone.text?.toString() ?: ""
        val code = binding.mLoginCode.text?.toString() ?: ""
        if (phone.isBlank()) {
            ToastUtils.show("请输入新手机号")
            return
        }
        if (code.isBlank()) {
            ToastUtils.show("请输入验证码")
            return
        }
        // Falls back from the intent user to the stored user, then to 0L if neither is present.
        val userId = activity.user?.userId ?: UserBodyDataStore.getUserBody()?.userId ?: 0L
        activity.controller.signInWithMobileCode(
            phone,
            code,
            userId,
            ChangePhoneErrorCallback(),
            ChangePhoneSuccessCallback(activity)
        )
    }

    /**
     * Shows the server message, or a default one when it is null; isAuth is not used.
     */
    class ChangePhoneErrorCallback : Consumer2<String?, Boolean?> {

        override fun accept(msg: String?, isAuth: Boolean?) {
            ToastUtils.show(msg ?: "修改失败，请重新尝试")
        }
    }

    class ChangePhoneSuccessCallback(private val activity: BindingPhoneActivity) :
        Consumer1<UserBody?> {

        /**
         * The returned UserBody is not read; any success closes the screen.
         */
        override fun accept(result: UserBody?) {
            ToastUtils.show("手机号修改成功")
            activity.finish()
        }
    }

    private fun sendVerificationCode(
        binding: LayoutBindPhoneNumerInputBinding,
        activity: BindingPhoneActivity,
        view: View
    ) {
        // Only blankness is checked here; the server decides whether the number is valid.
        val phone = binding.mLoginPhone.text.toString()
        if (phone.isBlank()) {
            ToastUtils.show("请输入新手机号")
            return
        }
        activity.controller.sendVerifyCode(
            6,
            phone,
            activity.sendCodeCallback,
            SendCodeErrorCallback()
        )
    }

    class SendCodeErrorCallback : Consumer2<String?, Boolean?> {

        override fun accept(msg: String?, isAuth: Boolean?) {
            ToastUtils.show(msg ?: "")
        }
    }

    override fun getBindingClass(): Class<LayoutBindPhoneNumerInputBinding> {
        return LayoutBindPhoneNumerInputBinding::class.java
    }

    override fun getContentLayoutResId(): Int {
        return R.layout.r2
    }

    /**
     * Cancelling stops later onTick or onFinish calls from updating a destroyed screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer.cancel()
    }
}
