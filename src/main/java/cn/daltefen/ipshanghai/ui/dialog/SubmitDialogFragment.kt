/*
 * Shows a centered, untitled feedback dialog that switches its bound views between a submitting
 * state with progress and a failed state with a retry button. Callers create it, attach a
 * SubmitListener, call showIn, then drive updateProgress, showFailure or showSubmitting. Retry
 * clicks go to the listener, and dismissal notifies it and then drops it.
 */
package cn.daltefen.ipshanghai.ui.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams
import androidx.annotation.CallSuper
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import cn.bratetia.android.viewbinding.dialog.VBCompatDialog
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.databinding.DialogSubmitFeedbackBinding

class SubmitDialogFragment : VBCompatDialog<DialogSubmitFeedbackBinding>() {
    /**
     * Set to null right after onDismissed fires, so the dialog does not keep it past dismissal.
     */
    private var listener: SubmitListener? = null

    interface SubmitListener {
        fun onRetry()

        fun onDismissed()
    }

    private fun onRetryClicked(view: View) {
        listener?.onRetry()
    }

    /**
     * Dismissing leads to onDismiss and so to the listener's onDismissed.
     */
    private fun onCloseClicked(view: View) {
        dismiss()
    }

    fun setListener(listener: SubmitListener?): SubmitDialogFragment {
        this.listener = listener
        return this
    }

    /**
     * Every update goes through binding?., so calls made before the view exists change
     * nothing.
     */
    fun showFailure() {
        binding?.apply {
            retryButton.visibility = View.VISIBLE
            contentText.text = "提交失败"
            contentText.setTextColor(Color.parseColor("#ffc8102e"))
            submitAnimation.isVisible = false
            image.setImageResource(R.mipmap.ic_submit_failed)
        }
    }

    fun showIn(manager: FragmentManager) {
        // showNow commits the transaction immediately rather than scheduling it, and the class
        // simple name serves as the tag.
        showNow(manager, SubmitDialogFragment::class.java.simpleName)
    }

    /**
     * Called from onAfterViewCreated, so every new view starts here: progress at 0 with empty text
     * and retry hidden.
     */
    fun showSubmitting() {
        binding?.apply {
            progressText.text = ""
            progressBar.progress = 0
            contentText.text = "正在提交"
            contentText.setTextColor(Color.parseColor("#ff000000"))
            retryButton.visibility = View.GONE
            image.setImageResource(R.mipmap.ic_submitting)
            submitAnimation.isVisible = true
        }
    }

    /**
     * The value is not clamped: it is shown as a percentage and passed to the bar as is.
     */
    fun updateProgress(process: Int) {
        binding?.apply {
            progressText.text = "$process%"
            progressBar.progress = process
        }
    }

    override fun getGenericClass() = DialogSubmitFeedbackBinding::class.java

    override fun getLayoutResId() = R.layout.dialog_submit_feedback

    /**
     * let runs showSubmitting even when binding is null, and showSubmitting then changes nothing.
     */
    override fun onAfterViewCreated(view: View, savedInstanceState: Bundle?) = binding?.apply {
        retryButton.setOnClickListener(this@SubmitDialogFragment::onRetryClicked)
        cancelButton.setOnClickListener(this@SubmitDialogFragment::onCloseClicked)
    }.let { showSubmitting() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is built, hence in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.SubmitDialogStyle)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismissed()
        listener = null
    }

    @CallSuper
    override fun onStart() {
        super.onStart()
        // Both window calls are skipped if the dialog or its window is null.
        dialog?.window?.setLayout(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        dialog?.window?.setGravity(Gravity.CENTER)
    }

    companion object {
        fun create() = SubmitDialogFragment()
    }
}
