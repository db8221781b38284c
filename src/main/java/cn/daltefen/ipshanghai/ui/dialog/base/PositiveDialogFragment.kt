/*
 * Single-button centered dialog with the same fluent setup as NegativeDialogFragment.
 * addAction, setPositiveAction and withContentView store values that onAfterViewCreated
 * applies, so they must be called before the view is created. It uses DialogTheme and sizes its
 * window to the screen width minus 48dp on each side. The button runs positiveListener when one is
 * set and otherwise dismisses.
 */
package cn.daltefen.ipshanghai.ui.dialog.base

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import cn.bratetia.android.viewbinding.dialog.VBCompatDialog
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.databinding.BasePositiveDialogFragmentBinding
import screen.ScreenUtils

open class PositiveDialogFragment : VBCompatDialog<BasePositiveDialogFragmentBinding>(),
    PositiveDialogOps {

    companion object Factory {
        fun newInstance(): PositiveDialogFragment {
            return PositiveDialogFragment()
        }
    }

    override fun getGenericClass(): Class<BasePositiveDialogFragmentBinding> {
        return BasePositiveDialogFragmentBinding::class.java
    }

    override fun getLayoutResId(): Int {
        return R.layout.base_positive_dialog_fragment
    }

    /**
     * Protected, so subclasses can read or change the configured text and listener before the view
     * is built.
     */
    protected var positiveText: String? = null

    protected var positiveListener: View.OnClickListener? = null

    var childView: View? = null

    @CallSuper
    fun withContentView(contentView: View?): PositiveDialogOps {
        this.childView = contentView
        return this
    }

    override fun onAfterViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.apply {
            mPositiveBtn.setOnClickListener { onPositiveClick(it) }
            // Unlike NegativeDialogFragment, a null text sets the label to an empty string instead
            // of keeping the layout's text.
            mPositiveBtn.text = positiveText ?: ""
            childView?.let {
                container.addView(it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogTheme)
    }

    @CallSuper
    override fun onStart() {
        super.onStart()
        dialog?.apply {
            window?.let { window ->
                window.attributes = window.attributes.apply {
                    // For example, on a 1080px-wide screen where 48dp is 144px, the width is 1080
                    // - 2*144 = 792px.
                    width =
                        ScreenUtils.screenWidth(requireContext()) - 2 * ScreenUtils.dp2px(
                            48f, requireContext()
                        )
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                    gravity = Gravity.CENTER
                }
            }
        }
    }

    private fun onPositiveClick(view: View) {
        // Same rule as NegativeDialogFragment: with a listener set, the dialog stays open unless
        // the listener dismisses it.
        positiveListener?.onClick(view) ?: dismiss()
    }

    override fun addAction(
        positiveText: String?,
        listener: View.OnClickListener?
    ): PositiveDialogOps {
        this.positiveText = positiveText
        setPositiveAction(listener)
        return this
    }

    override fun setPositiveAction(listener: View.OnClickListener?): PositiveDialogOps {
        positiveListener = listener
        return this
    }
}
