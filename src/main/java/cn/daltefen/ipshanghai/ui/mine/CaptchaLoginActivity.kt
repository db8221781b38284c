/*
 * Runs a phone-number and SMS-code login screen. A send click asks AccountController for a code,
 * and the send-success callback starts a 60-second CountDownTimer that relabels and locks the send
 * button until it ends. Text watchers on both fields toggle the clear buttons and enable login
 * only when both fields hold text. The login click rechecks consent and input before calling
 * loginWithVerifyCode. The countingDown flag is shared by the send callback, the timer and the
 * send click, and onDestroy cancels the timer.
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
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import callback.Consumer1
import callback.Consumer2
import cn.bratetia.android.toast.ToastUtils
import cn.bratetia.android.util.AppUtils
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.UserBody
import cn.daltefen.ipshanghai.databinding.LayoutCaptchaLoginInputBinding
import cn.daltefen.ipshanghai.event.LoginEvent
import cn.daltefen.ipshanghai.ui.AppRouter
import cn.daltefen.ipshanghai.ui.mine.controller.AccountController
import cn.daltefen.ipshanghai.ui.mine.helper.PendingLoginHelper
import cn.daltefen.ipshanghai.utils.MessageHelper
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.EventBus

class CaptchaLoginActivity : MineSwipeCompatActivity<LayoutCaptchaLoginInputBinding>() {
  companion object {
    /**
     * Passed as the type argument to both sendVerifyCode and loginWithVerifyCode, so the code is
     * requested and checked under the same type.
     */
    const val CAPTCHA_LOGIN_TYPE: Int = 6
  }

  private val loginController: AccountController by lazy { AccountController() }

  /**
   * Built once and reused for every send, so each successful send runs the same callback that sets
   * countingDown and starts the one shared timer.
   */
  private val sendCodeCallback: Consumer1<String> by lazy { SendCodeCallback(this) }

  /**
   * True from a successful send until the timer's onFinish; while it is true, the send click
   * returns without making a request.
   */
  private var countingDown: Boolean = false

  /**
   * Counts 60000 ms in 1000 ms steps; start() is called only from SendCodeCallback, and onDestroy
   * cancels it.
   */
  private val countDownTimer: CountDownTimer =
    object : CountDownTimer((60 * 1000).toLong(), 1000) {
      override fun onTick(millisUntilFinished: Long) {
        contentBinding?.run {
          // Disabled again on each tick because PhoneInputWatcher re-enables the button whenever
          // the phone text changes and is not empty.
          if (txtSendCode.isEnabled) txtSendCode.isEnabled = false

          // Integer division truncates, so 45500 ms remaining shows 45.
          txtSendCode.text = "${(millisUntilFinished / 1000)}秒后重发"
        }
      }

      override fun onFinish() {
        // Cleared when the countdown ends so the next send click is no longer blocked.
        countingDown = false
        contentBinding?.run {
          txtSendCode.text = "获取验证码"
          txtSendCode.isEnabled = true
        }
      }
    }

  private class SendCodeCallback(private val activity: CaptchaLoginActivity) :
    Consumer1<String> {
    override fun accept(msg: String?) {
      // A null message falls back to a default notice; the countdown starts only on this success
      // path, so a failed send leaves the button usable.
      ToastUtils.showMessage(msg ?: "已发送，请查看短信")
      activity.countingDown = true
      activity.countDownTimer.start()
    }
  }

  private class LoginSuccessCallback(private val activity: CaptchaLoginActivity):
    Consumer1<UserBody> {
    override fun accept(userBody: UserBody?) {
      // A null body skips the event and, since newUser is then not true, still takes the else
      // branch and reports success.
      if (userBody != null) {
        EventBus.getDefault().post(LoginEvent())
      }

      if (userBody?.newUser == true) {
        AppRouter.openMineNickname()
        activity.finish()
      } else {
        MessageHelper.show("登录成功")
        activity.finish()
        // Also closes PasswordLoginActivity, so neither login screen stays on the stack, then
        // hands off to PendingLoginHelper.
        AppUtils.finishActivityByClass(
          cn.daltefen.ipshanghai.ui.mine.PasswordLoginActivity::class.java)
        PendingLoginHelper.getInstanceLazy().runPendingOrToast()
      }
    }
  }

  private class LoginFailureCallback : Consumer2<String, Boolean> {
    override fun accept(message: String?, first: Boolean?) {
      ToastUtils.showMessage(message ?: "登录失败，请重新尝试")
    }
  }

  private class SendCodeFailureCallback: Consumer2<String, Boolean> {
    override fun accept(message: String?, first: Boolean?) {
      // With no message, an empty string is shown.
      ToastUtils.showMessage(message ?: "")
    }
  }

  private class UserAgreementSpan: ClickableSpan() {
    override fun onClick(v: View) {
      cn.daltefen.ipshanghai.ui.AppRouter.openUserPolicy()
    }

    /**
     * Left empty so ClickableSpan's default link color and underline are not applied; the color
     * comes from the ForegroundColorSpan set over the same range.
     */
    override fun updateDrawState(ds: TextPaint) {}
  }

  private class PrivacyPolicySpan: ClickableSpan() {
    override fun onClick(v: View) {
      cn.daltefen.ipshanghai.ui.AppRouter.openPrivacyPolicy()
    }

    override fun updateDrawState(ds: TextPaint) {}
  }

  private class CodeInputWatcher(
    private val binding: LayoutCaptchaLoginInputBinding
  ): android.text.TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
      // length > 0 counts whitespace, while the phone check uses isNullOrBlank, so a code of only
      // spaces still enables login; the click handler then rejects it with isBlank.
      val length = s?.length ?: 0
      if (length > 0) {
        binding.btnCleanCode.visibility = View.VISIBLE
      } else {
        binding.btnCleanCode.visibility = View.INVISIBLE
      }

      // Login needs both fields. Each watcher checks the other field, so the result is right
      // whichever field was edited last.
      binding.btnLogin.isEnabled = length > 0 && !binding.mLoginPhone.text.isNullOrBlank()
    }
  }

  private class PhoneInputWatcher(
    private val binding: LayoutCaptchaLoginInputBinding
  ): android.text.TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
      val length = s?.length ?: 0
      if (length > 0) {
        binding.btnCleanPhone.visibility = View.VISIBLE
      } else {
        binding.btnCleanPhone.visibility = View.INVISIBLE
      }

      binding.btnLogin.isEnabled = length > 0 && !binding.mLoginCode.text.isNullOrBlank()
      // The send button depends only on the phone text; the code field has no effect on it.
      binding.txtSendCode.isEnabled = length > 0
    }
  }

  override fun getBindingClass(): Class<LayoutCaptchaLoginInputBinding> =
    LayoutCaptchaLoginInputBinding::class.java

  override fun getContentLayoutResId(): Int = R.layout.layout_captcha_login_input

  override fun initViews() {
    ImmersionBar.with(this, false).init()
  }

  override fun initContent(savedInstanceState: Bundle?) {
    contentBinding?.run {
      // 返回到账号登录页面
      txtAccountPasswordLogin.setOnClickListener {
        AppRouter.openPasswordLogin()
        finish()
      }

      // 清除验证码输入
      btnCleanCode.setOnClickListener {
        // Setting the text fires CodeInputWatcher, which also disables the login button.
        mLoginCode.text = SpannableStringBuilder("")
        btnCleanCode.visibility = View.INVISIBLE
      }

      // 清除手机号码输入
      btnCleanPhone.setOnClickListener {
        mLoginPhone.text = SpannableStringBuilder("")
        btnCleanPhone.visibility = View.INVISIBLE
      }

      // 设置协议同意样式
      val spanString = SpannableString("阅读并同意《用户协议》和《隐私政策》")
      val spanUserPolicy = UserAgreementSpan()
      val spanPrivacyPolicy = PrivacyPolicySpan()
      // Offsets are UTF-16 indices into the agreement text, with the end exclusive. 5 to 11 covers
      // the first bracketed title including its brackets, and 12 to 18 covers the second. Changing
      // the text means recomputing these offsets.
      spanString.setSpan(spanUserPolicy, 5, 11, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
      spanString.setSpan(spanPrivacyPolicy, 12, 18, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
      val colorSpan1 = ForegroundColorSpan(Color.parseColor("#0075E6"))
      val colorSpan2 = ForegroundColorSpan(Color.parseColor("#0075E6"))
      spanString.setSpan(colorSpan1, 5, 11, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
      spanString.setSpan(colorSpan2, 12, 18, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
      textAgreePrivacyPolicy.text = spanString
      // Without LinkMovementMethod, the ClickableSpans would not receive taps.
      textAgreePrivacyPolicy.movementMethod = LinkMovementMethod.getInstance()

      // 验证登录
      btnLogin.setOnClickListener {
        // Consent is checked before any input, so an unchecked box blocks login even when both
        // fields are filled.
        if (!checkboxAgreePrivacyPolicy.isChecked) {
          ToastUtils.showMessage(getString(R.string.login_agree_policy_tip))
          return@setOnClickListener
        }

        val phone = mLoginPhone.text?.toString() ?: ""
        val code = mLoginCode.text?.toString() ?: ""
        if (phone.isBlank()) {
          ToastUtils.showMessage("请输入手机号")
          return@setOnClickListener
        }

        if (code.isBlank()) {
          ToastUtils.showMessage("请输入验证码")
          return@setOnClickListener
        }

        // Fresh callback objects are created on each click; the success callback holds this
        // activity so it can finish it.
        loginController.loginWithVerifyCode(CAPTCHA_LOGIN_TYPE, phone, code,
          LoginFailureCallback(), LoginSuccessCallback(this@CaptchaLoginActivity))
      }

      // 输入监听
      mLoginCode.addTextChangedListener(CodeInputWatcher(this))
      mLoginPhone.addTextChangedListener(PhoneInputWatcher(this))

      // 发送验证码
      txtSendCode.setOnClickListener {
        val phone = mLoginPhone.text.toString()
        if (phone.isBlank()) {
          ToastUtils.showMessage("请输入手机号")
          return@setOnClickListener
        }

        // Placed after the phone check, so an empty phone still shows a toast during a countdown.
        if (countingDown) return@setOnClickListener

        loginController.sendVerifyCode(CAPTCHA_LOGIN_TYPE, phone, sendCodeCallback,
          SendCodeFailureCallback())
      }
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    // Cancels the countdown so no tick or finish callback runs after the activity is destroyed.
    countDownTimer.cancel()
  }
}
