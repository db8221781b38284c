/*
 * Shows a centered tip dialog that the user cannot cancel, with a title, a description and an
 * optional copy action. Only the close or confirm button dismisses it. Clicks are wired once the
 * view exists. setDescription, showCopyableDescription and setTitleText write straight into the
 * binding, so they take effect only once showTips has created the view. showNow runs its
 * transaction synchronously, so calling them right after showTips works. copyContent is the only
 * shared state: showCopyableDescription sets it and a tap on the copy text reads it.
 */
package cn.daltefen.ipshanghai.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import cn.bratetia.android.toast.ToastUtils
import cn.bratetia.android.util.ClipboardUtils
import cn.bratetia.android.viewbinding.dialog.VBCompatDialog
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.databinding.DialogTipsBinding

class TipsDialog : VBCompatDialog<DialogTipsBinding>() {

    /**
     * This is copied on tap instead of the shown text. It stays an empty string when only
     * setDescription is used, and then the copy view is hidden anyway.
     */
    private var copyContent: String? = ""

    override fun getGenericClass(): Class<DialogTipsBinding> {
        return DialogTipsBinding::class.java
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_tips
    }

    override fun onAfterViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.apply {
            btnClose.setOnClickListener { onCloseClick(it) }
            tvCopy.setOnClickListener { onCopyClick(it) }
            btnConfirm.setOnClickListener { onConfirmClick(it) }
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
            // setCancelable(false) stops cancels from back presses and outside touches. The key
            // listener also returns true for every back key event, down and up alike, so the back
            // key is consumed.
            setCancelable(false)
            setOnKeyListener { dialog, keyCode, event -> isBackKeyEvent(dialog, keyCode, event) }
        }
    }

    /**
     * The dialog and event arguments are ignored and only the key code decides, so every back
     * press is swallowed.
     */
    private fun isBackKeyEvent(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?) =
        keyCode == KeyEvent.KEYCODE_BACK

    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onCopyClick(view: View) {
        ClipboardUtils.copy(copyContent)
        ToastUtils.show("复制成功")
    }

    private fun onConfirmClick(view: View) {
        dismissAllowingStateLoss()
    }

    /**
     * The class simple name is the tag, so every TipsDialog shown on one manager carries the same
     * tag.
     */
    fun showTips(manager: FragmentManager) {
        super.showNow(manager, TipsDialog::class.java.simpleName)
    }

    fun setDescription(description: String?) {
        binding?.apply {
            // The copy action is hidden because copyContent is not reset here and may still hold
            // text from an earlier showCopyableDescription call.
            tvCopy.isVisible = false
            tvDesc.text = description
        }
    }

    /**
     * 复制的内容和现实的文案内容不同
     */
    fun showCopyableDescription(copyContent: String?, description: String?) {
        this.copyContent = copyContent
        binding?.apply {
            tvCopy.isVisible = true
            tvDesc.text = description
        }
    }

    fun setTitleText(title: String) {
        binding?.tvTitle?.text = title
    }
}
