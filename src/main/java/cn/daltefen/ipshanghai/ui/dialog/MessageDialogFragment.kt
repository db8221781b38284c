/*
 * Builds a message dialog on top of NegativeDialogFragment. Title and message views are inflated
 * when the object is constructed, filled by the setters, and attached to the base layout's
 * container once that view exists. The action setters override the base versions only to return
 * this type, so calls can be chained. The text setters write straight into the inflated views.
 * setSingleButton only stores a flag, which onViewCreated later reads to hide the negative button
 * and its spacer.
 */
package cn.daltefen.ipshanghai.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import cn.bratetia.android.util.AppUtil
import cn.daltefen.ipshanghai.databinding.DialogMessageBinding
import cn.daltefen.ipshanghai.ui.dialog.base.NegativeDialogFragment

/**
 * 普通消息弹框
 *
 * The context defaults to the application's, so the fragment manager can recreate the dialog.
 */
class MessageDialogFragment(mContext: Context = AppUtil.getContext()) : NegativeDialogFragment() {

    private var singleButton = false

    private val context = mContext
    /**
     * Inflated with no parent, so it holds its own views until onAfterViewCreated adds its root to
     * the container.
     */
    private val messageBinding = DialogMessageBinding.inflate(LayoutInflater.from(context))

    override fun setNegativeAction(listener: View.OnClickListener?): MessageDialogFragment {
        super.setNegativeAction(listener)
        return this
    }

    override fun addCustomAction(
        negativeText: String?,
        listener: View.OnClickListener?
    ): MessageDialogFragment {
        super.addCustomAction(negativeText, listener)
        return this
    }

    override fun setPositiveAction(listener: View.OnClickListener?): MessageDialogFragment {
        super.setPositiveAction(listener)
        return this
    }

    override fun addAction(
        positiveText: String?,
        listener: View.OnClickListener?
    ): MessageDialogFragment {
        super.addAction(positiveText, listener)
        return this
    }

    fun setMessageRes(@StringRes messageRes: Int) {
        messageBinding.tvMessage.text = context.getString(messageRes)
        // The message view is made visible whenever text is set. The title setters leave
        // visibility unchanged.
        messageBinding.tvMessage.visibility = View.VISIBLE
    }

    fun setMessage(message: CharSequence) {
        messageBinding.tvMessage.text = message
        messageBinding.tvMessage.visibility = View.VISIBLE
    }

    fun setSingleButton(single: Boolean = true): MessageDialogFragment {
        singleButton = single
        return this
    }

    fun setTitleTextRes(@StringRes titleRes: Int) {
        messageBinding.tvTitle.text = context.getString(titleRes)
    }

    fun setTitleText(title: CharSequence) {
        messageBinding.tvTitle.text = title
    }

    fun showDialog(fragmentManager: FragmentManager): MessageDialogFragment {
        super.show(fragmentManager, MessageDialogFragment::class.java.simpleName)
        return this
    }

    override fun onAfterViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onAfterViewCreated(view, savedInstanceState)
        messageBinding.apply {
            binding?.container?.addView(root)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flag is read only here, so calling setSingleButton after the view exists does not
        // change the buttons.
        if (singleButton) {
            binding?.mNegativeBtn?.visibility = View.GONE
            binding?.spaceButton?.visibility = View.GONE
        }
    }
}
