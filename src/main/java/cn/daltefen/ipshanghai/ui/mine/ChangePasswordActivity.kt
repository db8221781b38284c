/*
 * Lets the user enter a new password, submits it through AccountController, and then leaves the
 * screen in a way set by the launch mode. initContent reads the mode from the intent, and a
 * watcher on the password field drives the clear and submit buttons. The skip link and a
 * successful change both end in handleBack. In the forget-password mode, handleBack either runs a
 * pending action and closes the login screens, or opens home.
 */
package cn.daltefen.ipshanghai.ui.mine

import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.View
import cn.bratetia.android.toast.ToastUtils
import cn.bratetia.android.util.AppUtils
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.databinding.LayoutChangePasswordInputBinding
import cn.daltefen.ipshanghai.ui.AppRouter
import cn.daltefen.ipshanghai.ui.mine.controller.AccountController
import cn.daltefen.ipshanghai.ui.mine.helper.PendingLoginHelper
import com.gyf.immersionbar.ktx.immersionBar

// 密码修改工作逻辑。
class ChangePasswordActivity : MineSwipeCompatActivity<LayoutChangePasswordInputBinding>() {
    private val controller by lazy { AccountController() }
    /**
     * Holds either MODE_NORMAL or MODE_FROM_FORGET_PASSWORD; initContent sets it before any click
     * handler can read it.
     */
    private var mode = MODE_NORMAL

    override fun initViews() {
        immersionBar { }
    }

    override fun initContent(savedInstanceState: Bundle?) {
        // If the intent or the extra is missing, the mode falls back to MODE_NORMAL.
        mode = intent?.getIntExtra("USER_NEW_PASSWORD", MODE_NORMAL) ?: MODE_NORMAL
        contentBinding?.run {
            // INVISIBLE rather than GONE keeps the skip link's layout space in normal mode.
            txtSkip.visibility = if (MODE_FROM_FORGET_PASSWORD == mode) View.VISIBLE else View.INVISIBLE
            txtSkip.setOnClickListener { handleBack() }
            btnCleanPassword.setOnClickListener { onClearPasswordClick(this, it) }
            // Starts as the watcher below sets it for the empty field.
            btnSure.isEnabled = false
            mLoginPassword.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    val length = s?.length ?: 0
                    btnCleanPassword.visibility = if (length > 0) View.VISIBLE else View.INVISIBLE
                    // Needs at least six characters: "abc12" (5) keeps the button disabled, and
                    // "abc123" (6) enables it.
                    btnSure.isEnabled = length > 5
                }
            })
            btnSure.setOnClickListener { onSubmitClick(this, it) }
        }
    }

    override fun getBindingClass() = LayoutChangePasswordInputBinding::class.java

    override fun getContentLayoutResId() = R.layout.layout_change_password_input

    private fun onClearPasswordClick(binding: LayoutChangePasswordInputBinding, view: View) {
        binding.mLoginPassword.setText(SpannableStringBuilder(""))
    }

    private fun onSubmitClick(binding: LayoutChangePasswordInputBinding, view: View) {
        val changePasswordText = binding.mLoginPassword.text.toString()
        // The first lambda handles failure and shows the message, or an empty toast text if the
        // message is null. The second runs on success and leaves through handleBack, so the mode
        // decides where the user goes.
        controller.changePassword(
            changePasswordText,
            { msg, _ -> ToastUtils.show(msg ?: "") },
            {
                ToastUtils.show("密码修改成功")
                handleBack()
            }
        )
    }

    private fun handleBack() {
        if (mode == MODE_FROM_FORGET_PASSWORD) {
            val pendingLoginHelper = PendingLoginHelper.getInstance()
            // With a pending action, it runs that action and closes this screen plus any open
            // ForgetPasswordActivity and PasswordLoginActivity; without one, it opens home
            // instead.
            if (pendingLoginHelper.getPendingAction() != null) {
                pendingLoginHelper.runPendingOrToast()
                finish()
                //    关闭所有可能打开的界面
                AppUtils.finishActivityByClass(ForgetPasswordActivity::class.java)
                AppUtils.finishActivityByClass(PasswordLoginActivity::class.java)
            } else {
                AppRouter.openHome(5)
            }
        } else {
            finish()
        }
    }

    companion object {
        const val MODE_NORMAL = 1
        const val MODE_FROM_FORGET_PASSWORD = 2
    }
}
