/*
 * Lets the user edit a nickname in a dialog and save it through ProfileController. newInstance
 * puts the current name in the arguments, onAttach copies it into nikeName, and onViewCreated
 * loads it into the edit field with a live length counter. On submit, text equal to nikeName just
 * closes the dialog. Otherwise updateNikeName is called, and its success result reaches the
 * callback set with setCallback. Unlike the contact dialog, the name is stored and sent without
 * any line-break conversion.
 */
package cn.daltefen.ipshanghai.ui.mine.dialog

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.UserBody
import cn.daltefen.ipshanghai.databinding.DialogFragmentNikeNameBinding
import cn.daltefen.ipshanghai.ui.base.BaseInputDialogFragment
import cn.daltefen.ipshanghai.ui.mine.controller.ProfileController
import cn.daltefen.ipshanghai.utils.ToastUtils
import m.Consumer

class DialogNikeNameFragment : BaseInputDialogFragment() {

    private lateinit var binding: DialogFragmentNikeNameBinding

    /**
     * Created on first use, so no controller is built unless a changed name is submitted.
     */
    private val controller: ProfileController by lazy {
        ProfileController()
    }

    private var callback: Consumer<UserBody>? = null
    /**
     * Set in onAttach from the arguments, and null only if they were missing.
     */
    private var nikeName: String? = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        nikeName = arguments?.getString(KEY_NIKE_NAME)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogFragmentNikeNameBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.mLayoutTitle.mCancel.setOnClickListener(::onCancelClick)
        binding.mLayoutTitle.mSubmit.setOnClickListener(::onSubmitClick)
        binding.mLayoutTitle.mTitle.text = getString(R.string.string_setting_nike_name_title)
        binding.mEditNikeName.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Also runs for the setText below: a loaded "Tom" gives "3/20" and enables submit,
            // while clearing the field disables it. The 20 is only displayed here.
            override fun afterTextChanged(s: Editable?) {
                val length = s?.length ?: 0
                binding.mTextCount.text = "${length}/20"
                binding.mLayoutTitle.mSubmit.isEnabled = length > 0 || false
            }
        })
        binding.mEditNikeName.run {
            isShowSoftInputOnFocus = true
            requestFocus()
            // Disabled first so an empty name keeps submit off until the user types.
            binding.mLayoutTitle.mSubmit.isEnabled = false
            setText(SpannableStringBuilder(nikeName))
            isFocusable = true
            requestFocus()
            // Puts the cursor after the loaded name.
            setSelection(text?.length ?: 0)
        }
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onSubmitClick(view: View) {
        // A null field text becomes an empty string before the comparison.
        val newNick = binding.mEditNikeName.text?.toString().orEmpty()
        if (newNick == nikeName) {
            dismiss()
            return
        }
        // On success the callback receives the returned body before the toast and close. On
        // failure a non-null message is shown as a toast, and the dialog stays open.
        controller.updateNikeName(newNick, { body ->
            callback?.accept(body)
            ToastUtils.showSuccess("修改成功")
            requireDialog().dismiss()
        }, { message: String?, _ ->
            message?.run {
                ToastUtils.showError(this)
            }
        })
    }

    /**
     * Returns this so it can be chained after newInstance.
     */
    fun setCallback(callback: Consumer<UserBody>?): DialogNikeNameFragment {
        this.callback = callback
        return this
    }

    companion object {

        private const val KEY_NIKE_NAME = "USER_NIKE_NAME"

        fun newInstance(nikeName: String?): DialogNikeNameFragment {
            return DialogNikeNameFragment().apply {
                arguments = Bundle().apply {
                    // A null name is stored as an empty string, so the field starts blank.
                    putString(KEY_NIKE_NAME, nikeName.orEmpty())
                }
            }
        }

    }

}
