/*
 * Lets the user edit a contact text in a dialog and save it through ProfileController. newInstance
 * stores the text in the arguments with newlines turned into "<br />", onAttach copies it into
 * contact, and onViewCreated turns it back into newlines for editing. On submit the edited text is
 * converted to "<br />" again and compared with contact, so unchanged text just closes the dialog.
 * Changed text goes to updateContact, and its success result is passed to the callback given
 * through setCallback.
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
import androidx.core.text.HtmlCompat
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.UserBody
import cn.daltefen.ipshanghai.databinding.DialogFragmentContactBinding
import cn.daltefen.ipshanghai.ui.base.BaseInputDialogFragment
import cn.daltefen.ipshanghai.ui.mine.controller.ProfileController
import cn.daltefen.ipshanghai.utils.ToastUtils
import m.Consumer

class DialogContactFragment : BaseInputDialogFragment() {

    private lateinit var binding: DialogFragmentContactBinding

    /**
     * Created on first use, so a dialog closed without submitting a change never builds one.
     */
    private val controller: ProfileController by lazy {
        ProfileController()
    }

    private var callback: Consumer<UserBody>? = null
    /**
     * Holds the "<br />" form from the arguments, or null if they were missing, which the view
     * code treats as empty.
     */
    private var contact: String? = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        contact = arguments?.getString(KEY_CONTACT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DialogFragmentContactBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.mLayoutTitle.mCancel.setOnClickListener(::onCancelClick)
        binding.mLayoutTitle.mSubmit.setOnClickListener(::onSubmitClick)
        binding.mLayoutTitle.mTitle.text = getString(R.string.string_contact_title)
        binding.mEditContact.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Also runs for the setText below: with "abc" loaded the counter reads "3/200" and
            // submit is enabled, while an empty field disables it. The 200 is only displayed here.
            override fun afterTextChanged(s: Editable?) {
                val length = s?.length ?: 0
                binding.mTextCount.text = "${length}/200"
                binding.mLayoutTitle.mSubmit.isEnabled = length > 0 || false
            }
        })
        binding.mEditContact.run {
            isShowSoftInputOnFocus = true
            requestFocus()
            // Starts disabled so an empty contact keeps submit off; setText re-enables it through
            // the watcher when there is text.
            binding.mLayoutTitle.mSubmit.isEnabled = false
            // The stored contact uses "<br />" for line breaks, so those are shown as newlines
            setText(
                SpannableStringBuilder(
                    (contact ?: "").replace("<br />", "\n")
                )
            )
            isFocusable = true
            requestFocus()
            // Puts the cursor after the loaded text.
            setSelection(text?.length ?: 0)
        }
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onSubmitClick(view: View) {
        // Converting back makes the value comparable with contact: "a\nb" becomes "a<br />b".
        val newContact = binding.mEditContact.text.toString().replace("\n", "<br />")
        if (newContact == contact) {
            dismiss()
            return
        }
        // On success the callback gets the returned body before the toast and close. On failure a
        // non-null message is shown as a toast, and the dialog stays open so the user can retry.
        controller.updateContact(newContact, { body ->
            callback?.accept(body)
            ToastUtils.showSuccess("修改成功")
            dialog?.dismiss()
        }, { message, _ ->
            message?.run {
                ToastUtils.showError(this)
            }
        })
    }

    /**
     * Returns this so it can be chained after newInstance.
     */
    fun setCallback(callback: Consumer<UserBody>?): DialogContactFragment {
        this.callback = callback
        return this
    }

    companion object {

        private const val KEY_CONTACT = "USER_CONTACT"

        fun newInstance(contact: String?): DialogContactFragment {
            return DialogContactFragment().apply {
                arguments = Bundle().apply {
                    // A null contact is stored as an empty string.
                    putString(KEY_CONTACT, contact.orEmpty().replace("\n", "<br />"))
                }
            }
        }

    }

}
