/*
 * Shows a modal, centered consent dialog that the user can leave only by agreeing or disagreeing.
 * Its text is a spannable with two clickable spans that open the privacy policy and user agreement
 * web pages. Both buttons report to the optional Listener and then dismiss the dialog. If no
 * listener has been set through setListener, a tap only dismisses the dialog.
 */
package cn.daltefen.ipshanghai.ui.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager

import cn.bratetia.android.util.SpannableUtils
import cn.bratetia.android.viewbinding.dialog.VBCompatDialog
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.databinding.DialogAgreementBinding
import cn.daltefen.ipshanghai.ui.WebNavigator

class AgreementDialog : VBCompatDialog<DialogAgreementBinding>() {
    companion object {
        fun create() = AgreementDialog()
    }

    private var listener: Listener? = null

    /**
     * Returns this so the listener can be set in the same chain as create().
     */
    fun setListener(listener: Listener): AgreementDialog {
        this.listener = listener
        return this
    }

    override fun getLayoutResId() = R.layout.dialog_agreement

    override fun onAfterViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        binding?.agree?.setOnClickListener { handleAgree(it) }
        binding?.cancel?.setOnClickListener { handleDisagree(it) }
        setupAgreementText()
    }

    override fun onStart() {
        super.onStart()
        // The window attributes are set in onStart because the dialog's window is available after
        // the base start. The width comes from DialogSizeHelper and the height wraps the content.
        dialog?.apply {
            window?.attributes?.apply {
                width = DialogSizeHelper.getDialogWidth()
                height = WindowManager.LayoutParams.WRAP_CONTENT
                gravity = Gravity.CENTER
                window?.attributes = this
            }
            // The dialog is not cancelable and the key listener consumes the back key, so neither
            // back nor an outside touch can close it without a choice.
            setCancelable(false)
            setOnKeyListener { di, keyCode, event -> isBackKey(di, keyCode, event) }
        }
    }

    private fun handleAgree(view: View) {
        listener?.onAgree()
        dismiss()
    }

    private fun handleDisagree(view: View) {
        listener?.onDisagree()
        dismiss()
    }

    private fun isBackKey(
        dialogInterface: DialogInterface,
        keyCode: Int,
        event: KeyEvent,
    ) = keyCode == KeyEvent.KEYCODE_BACK

    /**
     * In the append chain, each click span follows one of the two bracketed titles. Without
     * LinkMovementMethod, a TextView does not pass taps on to its ClickableSpans.
     */
    private fun setupAgreementText() {
        val builder = SpannableUtils()
        builder
            .append("欢迎您使用Sample App！在使用前，请充分阅读并理解")
            .append("《隐私政策》")
            .setClickSpan(PrivacyPolicySpan())
            .append("和")
            .append("《用户使用协议》")
            .setClickSpan(UserAgreementSpan())
            .append("，" + "点击同意按钮代表您已知悉并同意前述协议" + "及以下约定：\n" +
                "1.我们可能会申请照片权限，用于您保存图片、上传图片或视频等；\n" +
                "2.我们可能会申请相机权限，用于您发表信息时拍摄图片或视频等；\n" +
                "3.我们可能会申请麦克风权限，用于您拍摄视频时录制声音；\n" +
                "4.我们可能会申请系统设备权限收集设备信息，用于为您推送消息、确保服务的稳定性等；\n" +
                "上述权限均不会默认开启，我们会在相关的应用场景中向您申请。")
        binding?.content?.text = builder.create()
        binding?.content?.movementMethod = LinkMovementMethod.getInstance()
    }

    private class PrivacyPolicySpan : ClickableSpan() {
        override fun onClick(widget: View) {
            WebNavigator.toWebPage("隐私政策", "https://m.sample-app.example/privacy_policy")
        }

        /**
         * Replaces the default link look with blue text and no underline. UserAgreementSpan uses
         * the same style, so both links look alike.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.color = Color.parseColor("#0075E6")
            ds.isUnderlineText = false
        }
    }

    private class UserAgreementSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            WebNavigator.toWebPage("用户协议", "https://m.sample-app.example/terms_of_use")
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = Color.parseColor("#0075E6")
            ds.isUnderlineText = false
        }
    }

    interface Listener {
        fun onAgree()

        fun onDisagree()
    }
}
