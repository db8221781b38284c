/*
 * Shows a centered, non-cancellable contract dialog. Its confirm button runs a caller-supplied
 * callback and its close icon dismisses it. The callback is kept in a field by setConfirmListener
 * and read on each confirm tap, so it can be replaced while the dialog is open. onStart fixes the
 * window size and swallows the back key, so the close icon is the only control here that
 * dismisses. Confirming does not dismiss on its own.
 */
package cn.daltefen.ipshanghai.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import cn.bratetia.android.viewbinding.dialog.VBCompatDialog
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.databinding.DialogElectronicContractBinding
import cn.daltefen.ipshanghai.utils.click.ClickFilter

class ElectronicContractDialog : VBCompatDialog<DialogElectronicContractBinding>() {

    private var confirmListener: (() -> Unit)? = null


    private fun onConfirmClicked(view: View) {
        // A tap that ClickFilter reports as rapid for this view's id is dropped before the
        // callback runs.
        if (ClickFilter.isRapidClick(view.id)) return
        confirmListener?.invoke()
    }

    private fun onCloseClicked(view: View) {
        dismissAllowingStateLoss()
    }

    fun getConfirmListener(): (() -> Unit)? {
        return confirmListener
    }

    fun setConfirmListener(confirmListener: (() -> Unit)?) {
        this.confirmListener = confirmListener
    }

    private fun isBackKey(
        dialog: DialogInterface, keyCode: Int, event: KeyEvent
    ): Boolean {
        // Returning true consumes the back key. Together with setCancelable(false), the dialog
        // stays up on both back presses and outside taps.
        return keyCode == KeyEvent.KEYCODE_BACK
    }

    override fun getLayoutResId() = R.layout.c0

    override fun onAfterViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.run {
            agree.setOnClickListener { onConfirmClicked(it) }
            closeIcon.setOnClickListener { onCloseClicked(it) }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.run {
            window?.run {
                val attr = attributes
                attr.width = DialogSize.getContentWidth()
                attr.height = ViewGroup.LayoutParams.WRAP_CONTENT
                attr.gravity = Gravity.CENTER
                attributes = attr
            }
            setCancelable(false)
            setOnKeyListener { dialogInterface, keyCode, event ->
                return@setOnKeyListener isBackKey(dialogInterface, keyCode, event)
            }
        }
    }

    override fun getGenericClass(): Class<DialogElectronicContractBinding> {
        return DialogElectronicContractBinding::class.java
    }
}
