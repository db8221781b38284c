/*
 * Bottom-sheet dialog for editing the nickname. newInstance passes the name through the fragment
 * arguments, and the editor shows it with the cursor at its end. A watcher shows the length
 * against 20 and enables the save icon only while the text is not empty. onSaveClick closes
 * without a request when the text equals the name the dialog opened with. Otherwise,
 * UserProfileController.updateNickName sends the text, and on success the consumer from
 * setSaveConsumer receives the updated UserBody before the sheet closes.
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
import cn.daltefen.ipshanghai.databinding.DialogFragmentNikeNameBinding
import cn.daltefen.ipshanghai.ui.mine.controller.UserProfileController

/**
 * Edits the nickname in a bottom sheet; the new name is saved only when it differs from the one
 * passed to newInstance.
 */
class DialogNikeNameFragmentBase :
    cn.daltefen.ipshanghai.ui.dialog.base.BottomSheetDialogFragment<DialogFragmentNikeNameBinding>() {
    private var saveConsumer: Consumer1<UserBody>? = null
    /**
     * Stays empty until onAttach reads the argument; newInstance stores null as an empty string.
     */
    private var nikeName: String? = ""

    private val controller by lazy { UserProfileController() }

    /**
     * Chainable after newInstance; without a consumer, a successful save still shows the toast and
     * closes.
     */
    fun setSaveConsumer(consumer: Consumer1<UserBody>?): DialogNikeNameFragmentBase {
        this.saveConsumer = consumer
        return this
    }

    companion object Factory {
        private const val KEY_NIKE_NAME = "USER_NIKE_NAME"

        fun newInstance(nikeName: String?): DialogNikeNameFragmentBase {
            val fragment = DialogNikeNameFragmentBase()
            val bundle = Bundle()
            bundle.putString(KEY_NIKE_NAME, nikeName.orEmpty())
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        nikeName = arguments?.getString(KEY_NIKE_NAME)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before the dialog itself is created.
        setStyle(STYLE_NORMAL, R.style.ProfileDialogStyle)
    }

    override fun getGenericClass(): Class<DialogFragmentNikeNameBinding> =
        DialogFragmentNikeNameBinding::class.java

    override fun getLayoutResId(): Int = R.layout.e0

    override fun onAfterViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.let { binding ->
            binding.toolbar.ivToolbarBack.setOnClickListener { dismiss() }
            binding.toolbar.ivToolbarRight.setOnClickListener { onSaveClick(binding) }
            binding.toolbar.tvToolbarTitle.text = getString(R.string.string_setting_nike_name_title)
            // Registered before the text is assigned, so the counter reflects the initial name
            // right away.
            binding.editNikeName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    val length = s?.length ?: 0
                    binding.descText.text = "$length/20"
                    binding.toolbar.ivToolbarRight.isEnabled = length > 0
                }
            })
            // Disabled before the text is set so the watcher decides: afterTextChanged runs on the
            // assignment and turns the icon on for a non-empty name.
            binding.toolbar.ivToolbarRight.isEnabled = false
            binding.editNikeName.text = SpannableStringBuilder(nikeName)
            binding.editNikeName.requestFocus()
            // Puts the cursor after the last character; for "Tom" the selection is 3.
            binding.editNikeName.setSelection(binding.editNikeName.text?.length ?: 0)
        }
    }

    private fun onSaveClick(binding: DialogFragmentNikeNameBinding) {
        val newNick = binding.editNikeName.text?.toString().orEmpty()
        // Compared with the name the dialog opened with, so restoring it by typing sends nothing.
        if (newNick == nikeName) {
            dismiss()
            return
        }
        // On success the consumer gets the UserBody; on failure the sheet stays open and a toast
        // appears when the message is non-null.
        controller.updateNickName(newNick, { userBody ->
            saveConsumer?.accept(userBody)
            ToastUtils.show("修改成功")
            dismiss()
        }) { fail, _ ->
            fail?.let { ToastUtils.show(it) }
        }
    }
}
