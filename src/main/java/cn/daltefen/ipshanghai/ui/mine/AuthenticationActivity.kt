/*
 * Verifies the signed-in user by SMS code before a phone or password change. initContent reads the
 * business code from the intent, fills in the texts and wires the input. Sending a code starts a
 * 60-second countdown that locks the send label. A verified code opens the change screen for that
 * business code and closes this one. The phone number is read from UserBodyDataStore on each use,
 * not cached.
 */
package cn.daltefen.ipshanghai.ui.mine

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.View
import callback.Consumer1
import cn.bratetia.android.toast.ToastUtils
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.databinding.LayoutAuthenticationInputBinding
import cn.daltefen.ipshanghai.store.UserBodyDataStore
import cn.daltefen.ipshanghai.ui.AppRouter
import cn.daltefen.ipshanghai.ui.mine.controller.AccountController
import com.gyf.immersionbar.ktx.immersionBar

/**
 * 身份验证: a code sent to the signed-in user's phone must be entered before the phone number
 * ([MOBILE]) or the password ([PASSWORD]) may be changed. The business code is also the SMS type.
 */
class AuthenticationActivity : MineSwipeCompatActivity<LayoutAuthenticationInputBinding>() {
    private val controller by lazy { AccountController() }
    /**
     * Any BUSINESS_CODE other than PASSWORD gets the phone-change texts and result, so unknown
     * values behave like MOBILE.
     */
    private var businessCode = MOBILE

    /**
     * After a successful send, a null message falls back to the default text, and the countdown
     * starts.
     */
    private val sendCodeCallback by lazy {
        Consumer1<String> {
            ToastUtils.show(it ?: "已发送，请查看短信")
            countDownTimer.start()
        }
    }

    override fun initViews() {
        immersionBar { }
    }

    override fun initContent(savedInstanceState: Bundle?) {
        businessCode = intent?.getIntExtra("BUSINESS_CODE", MOBILE) ?: MOBILE
        contentBinding?.run {
            retrievePasswordVerHeader.text =
                if (businessCode == PASSWORD) "修改密码需要身份验证" else "修改手机号需要身份验证"
            txtTip2.text = "将给手机${userMobile()}发送验证码"
            btnSure.isEnabled = false
            btnCleanPhone.setOnClickListener {
                loginCode.setText(SpannableStringBuilder(""))
                btnCleanPhone.visibility = View.INVISIBLE
            }
            loginCode.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // The confirm button follows the text length, so it stays disabled until something
                // is typed.
                override fun afterTextChanged(s: Editable?) {
                    val length = s?.length ?: 0
                    btnCleanPhone.visibility = if (length > 0) View.VISIBLE else View.INVISIBLE
                    btnSure.isEnabled = length > 0
                }
            })
            txtSendCode.setOnClickListener { onSendCodeClick() }
            btnSure.setOnClickListener { onSubmitClick(this) }
        }
    }

    override fun getBindingClass() = LayoutAuthenticationInputBinding::class.java

    override fun getContentLayoutResId() = R.layout.p2

    private fun userMobile(): String = UserBodyDataStore.getUserBody()?.mobile ?: ""

    /**
     * Without a stored mobile no code can be sent, so the user is asked to sign in first.
     */
    private fun onSendCodeClick() {
        val mobile = userMobile()
        if (mobile.isBlank()) {
            ToastUtils.show("请先登录")
            return
        }
        controller.sendVerifyCode(
            businessCode,
            mobile,
            sendCodeCallback,
            { msg, _ -> ToastUtils.show(msg ?: "") }
        )
    }

    private fun onSubmitClick(binding: LayoutAuthenticationInputBinding) {
        val code = binding.loginCode.text?.toString() ?: ""
        // isBlank also rejects a code of only spaces, which the length check on the input lets
        // through.
        if (code.isBlank()) {
            ToastUtils.show("请输入验证码")
            return
        }
        controller.loginWithVerifyCode(
            businessCode,
            userMobile(),
            code,
            { msg, _ -> ToastUtils.show(msg ?: "验证失败，请重新尝试") },
            { user ->
                if (businessCode == PASSWORD) {
                    // The PASSWORD path opens the normal change-password mode. The phone path
                    // passes the verified user on to the binding screen.
                    AppRouter.openChangePassword(ChangePasswordActivity.MODE_NORMAL)
                } else {
                    AppRouter.openBindingPhone(BindingPhoneActivity.TYPE_CHANGE_PHONE, user)
                }
                // Finishing here keeps the verification screen off the back stack once the next
                // screen is open.
                finish()
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops ticks from touching the views after destroy.
        countDownTimer.cancel()
    }

    /**
     * Ticks each second for 60 seconds, and the label shows whole seconds by integer division:
     * 42500 ms left shows 42秒后重发. Disabling the label on each tick blocks resends until onFinish.
     */
    private val countDownTimer: CountDownTimer = object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            contentBinding?.apply {
                txtSendCode.isEnabled = false
                txtSendCode.text = "${millisUntilFinished / 1000}秒后重发"
            }
        }

        override fun onFinish() {
            contentBinding?.apply {
                txtSendCode.text = "获取验证码"
                txtSendCode.isEnabled = true
            }
        }
    }

    companion object {
        /** 修改手机号 */
        const val MOBILE = 1

        /** 修改密码 */
        const val PASSWORD = 2
    }
}
