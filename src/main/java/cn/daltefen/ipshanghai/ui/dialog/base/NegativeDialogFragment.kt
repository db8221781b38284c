/*
 * Two-button centered dialog set up in a fluent style. addAction, addCustomAction and
 * their Action variants store texts and listeners in fields and return this. onAfterViewCreated
 * then applies them, together with an optional contentView placed in the container. Everything
 * must be set before the dialog view is created, because later field changes do not reach the
 * buttons. Each button runs its listener if one is set and otherwise dismisses.
 */
package cn.daltefen.ipshanghai.ui.dialog.base

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import cn.bratetia.android.viewbinding.dialog.VBCompatDialog
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.databinding.BaseNegativeDialogFragmentBinding
import cn.daltefen.ipshanghai.ui.dialog.DialogSizeHelper

open class NegativeDialogFragment : VBCompatDialog<BaseNegativeDialogFragmentBinding>(),
    NegativeDialogOps {

    /**
     * Returns a new, unconfigured instance on each call.
     */
    companion object factory {
        fun create(): NegativeDialogFragment {
            return NegativeDialogFragment()
        }
    }

    override fun getGenericClass(): Class<BaseNegativeDialogFragmentBinding> {
        return BaseNegativeDialogFragmentBinding::class.java
    }

    override fun getLayoutResId(): Int {
        return R.layout.base_negative_dialog_fragment
    }

    /**
     * A null text leaves the button label from the layout.
     */
    var positiveText: String? = null
    var negativeText: String? = null

    var positiveListener: View.OnClickListener? = null
    var negativeListener: View.OnClickListener? = null

    /**
     * This is added to the binding's container when the view is created. A View can have only one
     * parent, so it must not already be attached elsewhere.
     */
    var contentView: View? = null

    fun setContentChild(contentView: View?) {
        this.contentView = contentView
    }

    override fun onAfterViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.apply {
            mPositiveBtn.setOnClickListener { onPositiveClick(it) }
            positiveText?.let {
                mPositiveBtn.text = it
            }

            this@NegativeDialogFragment.contentView?.let {
                container.addView(it)
            }

            mNegativeBtn.setOnClickListener {
                onNegativeClick(it)
            }
            negativeText?.let {
                mNegativeBtn.text = it
            }
        }
    }

    /**
     * Subclasses that override onStart must call super to keep the screen-width, centered window
     * sizing.
     */
    @CallSuper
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
        }
    }

    private fun onPositiveClick(view: View) {
        // onClick returns Unit, which is non-null, so dismiss runs only when no listener is set. A
        // listener must dismiss the dialog itself if the dialog should close.
        positiveListener?.onClick(view) ?: dismiss()
    }

    private fun onNegativeClick(view: View) {
        negativeListener?.onClick(view) ?: dismiss()
    }

    /**
     * A null text or listener is stored as is, which brings back the layout label or the default
     * dismiss.
     */
    override fun addAction(
        positiveText: String?,
        listener: View.OnClickListener?
    ): PositiveDialogOps {
        this.positiveText = positiveText
        setPositiveAction(listener)
        return this
    }

    override fun addCustomAction(
        negativeText: String?,
        listener: View.OnClickListener?
    ): NegativeDialogOps {
        this.negativeText = negativeText
        setNegativeAction(listener)
        return this
    }

    override fun setPositiveAction(listener: View.OnClickListener?): PositiveDialogOps {
        positiveListener = listener
        return this
    }

    override fun setNegativeAction(listener: View.OnClickListener?): NegativeDialogOps {
        negativeListener = listener
        return this
    }
}
