/*
 * Bottom-sheet dialog for editing the contact text. newInstance stores the text with each newline
 * turned into "<br />", and onAttach reads it back; onAfterViewCreated turns the tags back into
 * newlines for the editor. The editor's watcher keeps a length counter and enables the save icon
 * only while the text is not empty. onSaveClick converts the text the same way and just closes
 * when it matches the stored form; otherwise UserProfileController sends it, and on success the
 * consumer from setSaveConsumer gets the returned UserBody before the sheet closes.
 */
package cn.daltefen.ipshanghai.ui.mine.dialog

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.View
import callback.Consumer1
import cn.bratetia.android.toast.ToastUtils
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.UserBody
import cn.daltefen.ipshanghai.databinding.DialogFragmentContactBinding
import cn.daltefen.ipshanghai.ui.mine.controller.UserProfileController

/**
 * Edits the contact text in a bottom sheet. The stored text keeps its line breaks as "<br />", so
 * it is shown as HTML and saved back in that form, and only when it changed.
 */
class DialogContactFragmentBase :
    cn.daltefen.ipshanghai.ui.dialog.base.BottomSheetDialogFragment<DialogFragmentContactBinding>() {
    private var saveConsumer: Consumer1<UserBody>? = null
    /**
     * Holds the text in its "<br />" form, the same form onSaveClick produces, so the two compare
     * directly.
     */
    private var contact: String? = ""

    private val controller by lazy { UserProfileController() }

    /**
     * Returns the fragment so this can be chained after newInstance; the consumer is optional and
     * is called only after a successful update.
     */
    fun setSaveConsumer(consumer: Consumer1<UserBody>?): DialogContactFragmentBase {
        this.saveConsumer = consumer
        return this
    }

    companion object Factory {
        private const val KEY_CONTACT = "USER_CONTACT"

        fun newInstance(contact: String?): DialogContactFragmentBase {
            val fragment = DialogContactFragmentBase()
            val bundle = Bundle()
            // Example: "a\nb" is stored as "a<br />b", and null becomes an empty string.
            bundle.putString(KEY_CONTACT, contact.orEmpty().replace("\n", "<br />"))
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Read from the arguments, which the framework restores when the fragment is recreated.
        contact = arguments?.getString(KEY_CONTACT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ProfileDialogStyle)
    }

    override fun getGenericClass(): Class<DialogFragmentContactBinding> =
        DialogFragmentContactBinding::class.java

    override fun getLayoutResId(): Int = R.layout.d0

    override fun onAfterViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.let { binding ->
            binding.toolbar.ivToolbarBack.setOnClickListener { dismiss() }
            binding.toolbar.ivToolbarRight.setOnClickListener { onSaveClick(binding) }
            binding.toolbar.tvToolbarTitle.text = getString(R.string.string_contact_title)
            // The watcher is added before the initial text is set below, so that assignment
            // already fills the counter.
            binding.editContact.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    val length = s?.length ?: 0
                    binding.descText.text = "$length/200"
                    binding.toolbar.ivToolbarRight.isEnabled = length > 0
                }
            })
            // Disabled first; the assignment below fires afterTextChanged, which enables the icon
            // again when the initial text is not empty.
            binding.toolbar.ivToolbarRight.isEnabled = false
            binding.editContact.text =
                SpannableStringBuilder(contact.orEmpty().replace("<br />", "\n"))
            binding.editContact.requestFocus()
            binding.editContact.setSelection(binding.editContact.text?.length ?: 0)
        }
    }

    private fun onSaveClick(binding: DialogFragmentContactBinding) {
        val newContact = binding.editContact.text?.toString().orEmpty().replace("\n", "<br />")
        // Unchanged text comes back to the stored form: "a<br />b" shows as "a\nb" and converts
        // back to "a<br />b", so nothing is sent.
        if (newContact == contact) {
            dismiss()
            return
        }
        // On failure the sheet stays open with the edited text, and a toast appears only when
        // there is a message.
        controller.updateContactInfo(newContact, { userBody ->
            saveConsumer?.accept(userBody)
            ToastUtils.show("修改成功")
            dismiss()
        }) { fail, _ ->
            fail?.let { ToastUtils.show(it) }
        }
    }
}
