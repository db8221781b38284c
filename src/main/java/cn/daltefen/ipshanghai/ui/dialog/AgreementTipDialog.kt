/*
 * Shows a follow-up consent tip that blocks the app until the user agrees or exits. Tapping the
 * policy link reports onPolicyClick and closes the tip, and agreeing reports onAgree and closes
 * it. Exiting closes the tip and finishes the hosting activity without notifying the listener.
 * Like AgreementDialog, it is centered, not cancelable, and swallows the back key.
 */
package cn.daltefen.ipshanghai.ui.dialog

import android.app.Activity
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

import androidx.annotation.CallSuper

import cn.bratetia.android.util.SpannableUtils
import cn.bratetia.android.viewbinding.dialog.VBCompatDialog
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.databinding.DialogAgreementTipBinding

class AgreementTipDialog :
    VBCompatDialog<DialogAgreementTipBinding>() {
    companion object {
        fun create() = AgreementTipDialog()
    }

    private var listener: Listener? = null

    /**
     * Returns this so the listener can be set in the same chain as create().
     */
    fun setListener(l: Listener): AgreementTipDialog {
        this.listener = l
        return this
    }

    override fun getLayoutResId(): Int = R.layout.dialog_agreement_tip

    override fun onAfterViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        binding?.apply {
            cancel.setOnClickListener { handleExit(it) }
            agree.setOnClickListener { handleAgree(it) }
            // The anonymous span reaches listener and dismiss through the outer instance, unlike
            // the nested span classes in AgreementDialog. The line break embedded in the trailing
            // text splits the sentence over two lines.
            val spannableBuilder = SpannableUtils()
            spannableBuilder
                .append("需同意")
                .append("《个人隐私保护政策》")
                .setClickSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            listener?.onPolicyClick()
                            this@AgreementTipDialog.dismiss()
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            ds.color = Color.parseColor("#0075E6")
                            ds.isUnderlineText = false
                        }
                    },
                ).append("后我\n" + "们才能为您提供服务")
            content.text = spannableBuilder.create()
            content.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    @CallSuper
    override fun onStart() {
        super.onStart()
        dialog?.apply {
            window?.attributes?.apply {
                width = DialogSizeHelper.getDialogWidth()
                height = WindowManager.LayoutParams.WRAP_CONTENT
                gravity = Gravity.CENTER
                window?.attributes = this
            }
            setCancelable(false)
            setOnKeyListener { di, keyCode, event -> isBackKey(di, keyCode, event) }
        }
    }

    /**
     * Dismisses first and then finishes the activity the dialog is attached to. The listener is
     * not called on this path.
     */
    private fun handleExit(view: View) {
        dismiss()
        (context as Activity).finish()
    }

    private fun handleAgree(view: View) {
        listener?.onAgree()
        dismiss()
    }

    /**
     * Returns true for the back key so the event is consumed and the dialog stays open. Other keys
     * pass through.
     */
    private fun isBackKey(
        dialogInterface: DialogInterface,
        keyCode: Int,
        event: KeyEvent,
    ) = keyCode == KeyEvent.KEYCODE_BACK

    /**
     * 协议弹窗的回调。
     */
    interface Listener {
        fun onAgree()

        fun onPolicyClick()
    }
}
