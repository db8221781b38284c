/*
 * Shows a centered payment notice that the user cannot cancel, with a description and a copy
 * button; only the close button dismisses it. Unlike TipsDialog, it keeps its texts in fields.
 * setPayInfo stores them, and onAfterViewCreated copies description into the view, so setPayInfo
 * must run before the dialog is shown to change the visible text. copyContent is read at tap time,
 * so a later setPayInfo still changes what gets copied.
 */
package cn.daltefen.ipshanghai.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import cn.bratetia.android.toast.ToastUtils
import cn.bratetia.android.util.ClipboardUtils
import cn.bratetia.android.viewbinding.dialog.VBCompatDialog
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.databinding.DialogWebPayBinding

class WebPayDialog : VBCompatDialog<DialogWebPayBinding>() {

    /**
     * This is read only once, in onAfterViewCreated; changing it afterwards does not update
     * contentText.
     */
    private var description: String? = ""

    private var copyContent: String? = ""

    override fun getGenericClass(): Class<DialogWebPayBinding> {
        return DialogWebPayBinding::class.java
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_web_pay
    }

    override fun onAfterViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.apply {
            contentText.text = description
            agreeText.setOnClickListener { onCloseClick(it) }
            copyText.setOnClickListener { onCopyClick(it) }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            window?.let { window ->
                window.attributes = window.attributes.apply {
                    width = DialogSizeHelper.instance.screenWidth()
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                    gravity = Gravity.CENTER
                }
            }
            // As in TipsDialog, the dialog cannot be cancelled and the key listener consumes every
            // back key event, so back never closes it.
            setCancelable(false)
            setOnKeyListener { dialog, keyCode, event -> isBackKeyEvent(dialog, keyCode, event) }
        }
    }

    private fun isBackKeyEvent(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?) =
        keyCode == KeyEvent.KEYCODE_BACK

    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onCopyClick(view: View) {
        ClipboardUtils.copy(copyContent)
        ToastUtils.show("复制成功")
    }

    /**
     * 复制的内容和现实的文案内容不同
     */
    fun setPayInfo(copyContent: String?, description: String?) {
        // This only stores values and never touches the binding.
        this.description = description
        this.copyContent = copyContent
    }

}
