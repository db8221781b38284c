/*
 * Handles the SMS step of password recovery: the user confirms a phone number, requests a code and
 * submits it, and on success moves to the change-password screen. Watchers on the phone and code
 * fields show their clear buttons and enable submit only when both fields hold text. The
 * countingDown flag guards sending a code; sendCodeCallback sets it and the 60-second
 * countDownTimer clears it, and the timer also rewrites the send button's label each second. Both
 * server calls use RESET_PASSWORD_SMS_TYPE.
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
import cn.daltefen.ipshanghai.databinding.LayoutForgetPasswordInputBinding
import cn.daltefen.ipshanghai.event.LoginEvent
import cn.daltefen.ipshanghai.ui.AppRouter
import cn.daltefen.ipshanghai.ui.mine.controller.AccountController
import com.gyf.immersionbar.ktx.immersionBar
import org.greenrobot.eventbus.EventBus

class ForgetPasswordActivity : MineSwipeCompatActivity<LayoutForgetPasswordInputBinding>() {
    private val controller by lazy { AccountController() }
    /**
     * Lazy, so it reads countDownTimer only when a send succeeds, well after construction has
     * initialized the timer property declared further down. A null message falls back to the
     * default text.
     */
    private val sendCodeCallback by lazy { Consumer1<String> {
        ToastUtils.show(it ?: "已发送，请查看短信")
        countingDown = true
        countDownTimer.start()
    } }

    /**
     * True from a successful send until the timer finishes; while it is true, onSendCodeClick
     * returns without calling the server.
     */
    private var countingDown: Boolean = false

    override fun initViews() {
        immersionBar { }
    }

    override fun initContent(savedInstanceState: Bundle?) {
        // The prefill happens before the watchers are attached, so it does not run them. The
        // clear, submit and send buttons keep their layout states until the first edit.
        val account  = intent?.getStringExtra("USER_ACCOUNT")?:""
        contentBinding?.run {
            mLoginPhone.setText(
                SpannableStringBuilder(account)
            )
            cleanCodeButton.setOnClickListener { onClearCodeClick(this@run, it) }
            cleanPhoneButton.setOnClickListener { onClearPhoneClick(this@run, it) }
            loginButton.setOnClickListener { onSubmitCodeClick(this@run, it) }
            mLoginCode.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    val inputLength = s?.length ?: 0
                    if (inputLength > 0) {
                        cleanCodeButton.visibility = View.VISIBLE
                    } else {
                        cleanCodeButton.visibility = View.INVISIBLE
                    }
                    // Checks the phone field's current text, so submit needs both fields filled;
                    // the phone watcher below applies the mirror check.
                    loginButton.isEnabled = inputLength > 0 && !mLoginPhone.text.isNullOrBlank()
                }
            })
            mLoginPhone.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    val inputLength = s?.length ?: 0
                    if (inputLength > 0) {
                        cleanPhoneButton.visibility = View.VISIBLE
                        // This can re-enable sending during a countdown; the next tick disables it
                        // again, and a tap before it sends nothing.
                        sendCodeText.isEnabled=true
                    } else {
                        cleanPhoneButton.visibility = View.INVISIBLE
                        sendCodeText.isEnabled=false
                    }
                    loginButton.isEnabled = inputLength > 0 && !mLoginCode.text.isNullOrBlank()
                }
            })
            sendCodeText.setOnClickListener { onSendCodeClick(this, it) }
        }
    }

    override fun getBindingClass() = LayoutForgetPasswordInputBinding::class.java

    override fun getContentLayoutResId() = R.layout.layout_forget_password_input


    private fun onClearCodeClick(binding: LayoutForgetPasswordInputBinding, view: View) {
        binding.mLoginCode.setText(SpannableStringBuilder(""))
        binding.cleanCodeButton.visibility = View.INVISIBLE
    }

    private fun onClearPhoneClick(binding: LayoutForgetPasswordInputBinding, view: View) {
        binding.mLoginPhone.setText(SpannableStringBuilder(""))
        binding.cleanPhoneButton.visibility = View.INVISIBLE
    }

    private fun onSubmitCodeClick(binding: LayoutForgetPasswordInputBinding, view: View) {
        val inputPhone =binding.mLoginPhone.text?.toString()?:""
        val inputCode = binding.mLoginCode.text?.toString()?:""
        // Checked again even though the button is enabled only when both fields hold text: a phone
        // made only of spaces passes the phone watcher's length test but fails isBlank here.
        if(inputPhone.isBlank()){
            ToastUtils.show("请输入手机号")
            return
        }
        if(inputCode.isBlank()){
            ToastUtils.show("请输入验证码")
            return
        }
        controller.loginWithVerifyCode(
            RESET_PASSWORD_SMS_TYPE,
            inputPhone,
            inputCode,
            { msg, _ -> ToastUtils.show(msg ?: "验证失败，请重新尝试") },
            {
                EventBus.getDefault().post(LoginEvent())
                // 2 is the value of ChangePasswordActivity.MODE_FROM_FORGET_PASSWORD.
                AppRouter.openChangePassword(2)
                //    关闭密码登录界面
                AppUtils.finishActivityByClass(PasswordLoginActivity::class.java)
                finish()
            }
        )
    }

    private fun onSendCodeClick(binding: LayoutForgetPasswordInputBinding, view: View) {
        val inputPhone =binding.mLoginPhone.text.toString()
        if(inputPhone.isBlank()){
            ToastUtils.show("请输入手机号")
            return
        }
        // Checked after the blank test, so an empty phone still gets its prompt during a
        // countdown.
        if (countingDown) return
        controller.sendVerifyCode(
            RESET_PASSWORD_SMS_TYPE,
            inputPhone,
            sendCodeCallback,
           { msg, _ -> ToastUtils.show(msg ?: "") }
        )
    }
    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops later ticks from touching the binding after the activity is gone.
        countDownTimer.cancel()
    }
    /**
     * Runs for 60 seconds with a tick each second; only sendCodeCallback starts it.
     */
    private val countDownTimer:CountDownTimer = object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            contentBinding?.apply {
                if(sendCodeText.isEnabled) {
                    sendCodeText.isEnabled = false
                }
                // Integer division truncates, so 59400 ms left shows 59 and 999 ms shows 0.
                sendCodeText.text = "${millisUntilFinished / 1000}秒后重发"
            }
        }
        override fun onFinish() {
            // Cleared before the UI update so that the next tap can send again.
            countingDown = false
            contentBinding?.apply {
                sendCodeText.text = "获取验证码"
                sendCodeText.isEnabled = true
            }
        }
    }

    companion object{
       const val RESET_PASSWORD_SMS_TYPE = 3
    }
}
