/*
 * Shows a centered, non-cancellable dialog with an HTML-rendered body, a plain title and one
 * button that closes it. Callers set the text through setContentAndTitle, which only stores it in
 * fields. onAfterViewCreated later copies those fields into the bound views, so the setter must
 * run before the view is built. onStart sizes the window and blocks both outside taps and the back
 * key, which leaves the button as the only way to close.
 */
package cn.daltefen.ipshanghai.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import cn.bratetia.android.viewbinding.dialog.VBCompatDialog
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.databinding.DialogCommonSingleBtnBinding

class CommonSingleBtnDialog : VBCompatDialog<DialogCommonSingleBtnBinding>() {

    private var content: String? = null
    private var title: String? = null


    /**
     * Uses dismissAllowingStateLoss so that closing still works if the host's state has already
     * been saved.
     */
    private fun onCloseClicked(view: View) {
        dismissAllowingStateLoss()
    }

    fun setContentAndTitle(content: String?, title: String?) {
        this.content = content
        this.title = title
    }

    private fun isBackKey(
        dialog: DialogInterface, keyCode: Int, event: KeyEvent
    ): Boolean {
        // Returning true consumes the key, so back never reaches the dialog's default handling.
        return keyCode == KeyEvent.KEYCODE_BACK
    }

    override fun getLayoutResId() = R.layout.Z

    override fun onAfterViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.run {
            agree.setOnClickListener { onCloseClicked(it) }
            // Inside binding?.run, content and title name the views, so the qualified this is
            // needed to reach the fields. A null body becomes an empty string.
            content.text = Html.fromHtml(this@CommonSingleBtnDialog.content ?: "")
            title.text = this@CommonSingleBtnDialog.title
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

    override fun getGenericClass(): Class<DialogCommonSingleBtnBinding> {
        return DialogCommonSingleBtnBinding::class.java
    }
}
