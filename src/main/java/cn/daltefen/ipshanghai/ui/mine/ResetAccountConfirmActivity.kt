/*
 * Closes the account in three steps. First a code is sent to the stored mobile, then it is
 * verified with loginWithVerifyCode under CANCEL_ACCOUNT_SMS_TYPE, and then closeAccount calls
 * logout. Sending starts a 60-second countdown that keeps the send label disabled. Each step
 * reports failure by toast and stops there, so logout runs only after the code is accepted.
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
import cn.bratetia.android.util.AppUtils
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.databinding.LayoutResetAccountConfirmInputBinding
import cn.daltefen.ipshanghai.store.UserBodyDataStore
import cn.daltefen.ipshanghai.ui.AppRouter
import cn.daltefen.ipshanghai.ui.mine.controller.AccountController
import com.gyf.immersionbar.ktx.immersionBar

/**
 * 注销账号确认: the code sent to the signed-in user's phone confirms the request, then the account
 * is closed (logoff), the stored user cleared and home opened.
 */
class ResetAccountConfirmActivity : MineSwipeCompatActivity<LayoutResetAccountConfirmInputBinding>() {
    private val controller by lazy { AccountController() }

    /**
     * A null server message falls back to the default toast text. The countdown starts only after
     * a successful send.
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
        contentBinding?.run {
            retrievePasswordVerHeader.text = "注销账号"
            tip1Text.text = "注销后账号信息将被清除且无法恢复"
            tip2Text.text = "将给手机${userMobile()}发送验证码"
            resetButton.isEnabled = false
            cleanPhoneIcon.setOnClickListener {
                loginCodeInput.setText(SpannableStringBuilder(""))
                cleanPhoneIcon.visibility = View.INVISIBLE
            }
            loginCodeInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // The reset button is enabled only while the input has text; onResetClick still
                // rejects input of only spaces.
                override fun afterTextChanged(s: Editable?) {
                    val length = s?.length ?: 0
                    cleanPhoneIcon.visibility = if (length > 0) View.VISIBLE else View.INVISIBLE
                    resetButton.isEnabled = length > 0
                }
            })
            sendCodeText.setOnClickListener { onSendCodeClick() }
            resetButton.setOnClickListener { onResetClick(this) }
        }
    }

    override fun getBindingClass() = LayoutResetAccountConfirmInputBinding::class.java

    override fun getContentLayoutResId() = R.layout.c3

    private fun userMobile(): String = UserBodyDataStore.getUserBody()?.mobile ?: ""

    /**
     * With no stored mobile the request is not made, and the user is asked to sign in.
     */
    private fun onSendCodeClick() {
        val mobile = userMobile()
        if (mobile.isBlank()) {
            ToastUtils.show("请先登录")
            return
        }
        controller.sendVerifyCode(
            CANCEL_ACCOUNT_SMS_TYPE,
            mobile,
            sendCodeCallback,
            { msg, _ -> ToastUtils.show(msg ?: "") }
        )
    }

    private fun onResetClick(binding: LayoutResetAccountConfirmInputBinding) {
        val code = binding.loginCodeInput.text?.toString() ?: ""
        if (code.isBlank()) {
            ToastUtils.show("请输入验证码")
            return
        }
        // Uses the same SMS type as the send step. The verified result itself is ignored; only
        // success moves on to closeAccount.
        controller.loginWithVerifyCode(
            CANCEL_ACCOUNT_SMS_TYPE,
            userMobile(),
            code,
            { msg, _ -> ToastUtils.show(msg ?: "验证失败，请重新尝试") },
            { closeAccount() }
        )
    }

    private fun closeAccount() {
        controller.logout(
            { msg, _ -> ToastUtils.show(msg ?: "注销失败") },
            {
                ToastUtils.show("账号已注销")
                // The earlier account screens are finished before home opens, so no screen of the
                // closing flow is left beneath it.
                AppUtils.finishActivityByClass(ResetAccountActivity::class.java)
                AppUtils.finishActivityByClass(AccountSettingActivity::class.java)
                finish()
                AppRouter.openHome(5)
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer so no tick reaches the views after destroy.
        countDownTimer.cancel()
    }

    /**
     * Counts 60 seconds in 1-second ticks. With 30999 ms left the label reads 30秒后重发 because of
     * integer division. onFinish restores the label and re-enables it.
     */
    private val countDownTimer: CountDownTimer = object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            contentBinding?.apply {
                sendCodeText.isEnabled = false
                sendCodeText.text = "${millisUntilFinished / 1000}秒后重发"
            }
        }

        override fun onFinish() {
            contentBinding?.apply {
                sendCodeText.text = "获取验证码"
                sendCodeText.isEnabled = true
            }
        }
    }

    companion object {
        /**
         * Sent as the SMS type both when sending and when verifying the code.
         */
        const val CANCEL_ACCOUNT_SMS_TYPE = 5
    }
}
