/*
 * Account settings screen. It shows the stored user's mobile number and sends taps on to profile
 * editing, account closing, mobile authentication and password change. Logout first asks for
 * confirmation in a MessageDialogFragment, whose confirm action calls UserProfileController.logout
 * with SignOutCallback and LogoutFailureCallback. A successful logout posts a SignOutEvent, closes
 * this screen and opens home. A password change first shows a NegativeDialogFragment naming the
 * displayed phone number, and only then opens authentication.
 */
package cn.daltefen.ipshanghai.ui.mine

import android.os.Bundle
import android.view.LayoutInflater
import callback.Consumer1
import callback.Consumer2
import cn.bratetia.android.toast.ToastUtils
import cn.bratetia.android.viewbinding.activity.VBSwipeCompatActivity
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.databinding.ActivityAccountSettingBinding
import cn.daltefen.ipshanghai.databinding.DialogLayoutNoticeBinding
import cn.daltefen.ipshanghai.event.SignOutEvent
import cn.daltefen.ipshanghai.store.UserBodyDataStore
import cn.daltefen.ipshanghai.ui.AppRouter
import cn.daltefen.ipshanghai.ui.dialog.MessageDialogFragment
import cn.daltefen.ipshanghai.ui.dialog.base.NegativeDialogFragment
import cn.daltefen.ipshanghai.ui.mine.controller.UserProfileController
import cn.daltefen.ipshanghai.utils.ToastHelper
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.EventBus
import viewholder.ItemViewHolder

class AccountSettingActivity : VBSwipeCompatActivity<ActivityAccountSettingBinding>() {

    private val controller by lazy(AccountControllerFactory)

    override fun getLayoutResId(): Int {
        return R.layout.b
    }

    override fun getGenericClass(): Class<ActivityAccountSettingBinding> {
        return ActivityAccountSettingBinding::class.java
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the number is refreshed after returning from the edit or
        // authentication screens; if no user body is stored, the old text stays, and a null mobile
        // shows as empty.
        UserBodyDataStore.getUserBody()?.let {
            binding?.txtPhoneNumber?.text = it.mobile ?: ""
        }
    }

    override fun onSaveState(savedInstanceState: Bundle?) {
        binding?.apply {
            ItemViewHolder(actionBar.root).apply {
                setTitle(getString(R.string.l2))
                setBackClickListener {
                    finish()
                }
                setBackVisible(true)
            }
            ImmersionBar.with(this@AccountSettingActivity, false).run {
                fitsSystemWindows(true)
                statusBarColor(R.color.t)
                statusBarDarkFont(true)
                init()
            }
            btnLoginOut.setOnClickListener {
                // A new dialog is built on each tap.
                val messageDialog = MessageDialogFragment(this@AccountSettingActivity).apply {
                    setMessage("确定要退出吗？")
                    setTitleText("温馨提示")
                    addCustomAction("取消") {
                        dismiss()
                    }
                    addAction("确认退出") {
                        dismiss()
                        // The dialog is dismissed before the logout request starts, so the outcome
                        // is reported only through the two callbacks.
                        controller.logout(SignOutCallback(this@AccountSettingActivity), LogoutFailureCallback())
                    }
                }
                messageDialog.showDialog(supportFragmentManager)
            }
            btnEditAccountInfo.setOnClickListener {
                AppRouter.openSettingUserBody()
            }
            btnCloseAccount.setOnClickListener {
                AppRouter.openResetAccount()
            }
            constraintLayout.setOnClickListener {
                // The phone row opens authentication in MOBILE mode, while the password dialog
                // below opens it in PASSWORD mode.
                AppRouter.openAuthentication(AuthenticationActivity.MOBILE)
            }
            btnEditAccountPassword.setOnClickListener {
                val viewBinding = DialogLayoutNoticeBinding.inflate(LayoutInflater.from(this@AccountSettingActivity))
                val dialog = cn.daltefen.ipshanghai.ui.dialog.base.NegativeDialogFragment.factory.create()
                    .apply {
                        // The notice takes the number from txtPhoneNumber at tap time, so it shows
                        // whatever onResume last set.
                        viewBinding.txtNotice.text =
                            "将给手机${txtPhoneNumber.text}发送验证码".also {
                                // Sets the dialog title while the notice string is being built.
                                viewBinding.dialogTitle.text = "修改密码需要身份验证"
                            }
                        addAction("确定") {
                            AppRouter.openAuthentication(AuthenticationActivity.PASSWORD)
                            dismiss()
                        }
                        addCustomAction("取消") {
                            dismiss()
                        }
                        // The inflated notice layout becomes the dialog's content.
                        setContentChild(viewBinding.root)
                    }
                dialog.show(supportFragmentManager, "AccountSettingActivity")
            }
        }
    }

    // 创建账号控制器对象
    private object AccountControllerFactory : () -> UserProfileController {
        /**
         * Used as the lazy initializer, so a single UserProfileController is created, on the first
         * access to controller.
         */
        override fun invoke(): UserProfileController {
            return UserProfileController()
        }
    }

    /**
     * 退出账号
     */
    class SignOutCallback(private val activity: AccountSettingActivity) : Consumer1<Any?> {
        /**
         * Shows a toast, posts SignOutEvent on the default EventBus to any registered subscribers,
         * then finishes this screen and opens home with argument 5.
         */
        override fun accept(t: Any?) {
            ToastHelper.showMessage("退出成功")
            EventBus.getDefault().post(SignOutEvent())
            activity.finish()
            AppRouter.openHome(5)
        }
    }

    /**
     * 退出账号，请求失败 回调
     */
    class LogoutFailureCallback: Consumer2<String, Boolean> {
        override fun accept(errorMessage: String?, isDisconnectNetwork: Boolean?) {
            // Shows the server's message when there is one, or a generic logout-failed message
            // when it is null; the toast is the same whatever isDisconnectNetwork holds.
            ToastUtils.toast(errorMessage ?: "退出失败")
        }
    }

}
