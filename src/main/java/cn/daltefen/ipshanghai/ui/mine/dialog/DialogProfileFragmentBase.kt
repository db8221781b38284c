/*
 * Bottom-sheet editor for a profile text. The factory stores the starting text in the arguments,
 * onAttach reads it back, and onAfterViewCreated fills the editor with it and wires up the
 * toolbar. A text watcher keeps a character counter and the save button's enabled state in step
 * with the editor. On save, unchanged text just closes the dialog; otherwise
 * UserProfileController.updateProfile runs, and on success the returned UserBody goes to the
 * callback set by withSaveCallback.
 */
package cn.daltefen.ipshanghai.ui.mine.dialog

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.View
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.UserBody
import cn.daltefen.ipshanghai.databinding.DialogFragmentProfileBinding
import cn.daltefen.ipshanghai.ui.mine.controller.UserProfileController
import cn.daltefen.ipshanghai.utils.ToastUtils
import callback.Consumer1

class DialogProfileFragmentBase :
    cn.daltefen.ipshanghai.ui.dialog.base.BottomSheetDialogFragment<DialogFragmentProfileBinding>() {
    /**
     * Receives the UserBody from a successful update; when it is null the update still runs, but
     * nobody is notified.
     */
    private var saveCallback: Consumer1<UserBody>? = null

    /**
     * Starting text read from the arguments; onSaveClick compares the edited text against it.
     */
    private var userProfile: String? = ""

    private val controller by lazy { UserProfileController() }


    /**
     * 更新保存回调
     */
    fun withSaveCallback(callback: Consumer1<UserBody>?): DialogProfileFragmentBase {
        this.saveCallback = callback
        return this
    }

    companion object Factory {
        /**
         * 创建对话框
         */
        fun create(profile: String): DialogProfileFragmentBase {
            val fragment = DialogProfileFragmentBase()
            val bundle = Bundle()
            bundle.putString("USER_PROFILE", profile)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val bundle = arguments
        userProfile = bundle?.getString("USER_PROFILE")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ProfileDialogStyle)
    }

    override fun getGenericClass(): Class<DialogFragmentProfileBinding> =
        DialogFragmentProfileBinding::class.java

    override fun getLayoutResId(): Int =
        R.layout.dialog_fragment_profile

    override fun onAfterViewCreated(view: View, savedInstanceState: Bundle?) {
        this.binding?.let { binding ->
            binding.toolbar.ivToolbarBack.setOnClickListener { onCancelClick(it) }
            binding.toolbar.ivToolbarRight.setOnClickListener { onSaveClick(binding, it) }
            binding.toolbar.tvToolbarTitle.text = getString(R.string.profile_dialog_title)
            // The watcher is added before the text is set below, so filling the editor already
            // fires afterTextChanged. A profile of "hello" shows "5/600" and enables save; an
            // empty one shows "0/600" and leaves save disabled.
            binding.mEditProfile.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                /* 监听输入框内容变化后事件 */
                override fun afterTextChanged(s: Editable?) {
                    val params: Int = s?.length ?: 0
                    binding.descText.text = "$params/600"
                    binding.toolbar.ivToolbarRight.isEnabled = params > 0
                }
            })
            binding.mEditProfile.showSoftInputOnFocus = true
            binding.mEditProfile.requestFocus()
            // Disabled first so that save stays off for an empty starting text; the watcher
            // enables it for non-empty text.
            binding.toolbar.ivToolbarRight.isEnabled = false
            binding.mEditProfile.text = SpannableStringBuilder(userProfile)
            binding.mEditProfile.isFocusable = true
            binding.mEditProfile.requestFocus()
            // Puts the cursor after the last character so that typing continues the existing text.
            binding.mEditProfile.setSelection(binding.mEditProfile.text?.length ?: 0)
        }
    }

    /**
     * 取消
     */
    private fun onCancelClick(view: View) {
        dismiss()
    }

    /**
     * 监听保存点击事件
     */
    private fun onSaveClick(binding: DialogFragmentProfileBinding, view: View) {
        val content = binding.mEditProfile.text?.toString().orEmpty()
        // Unchanged text skips the update and simply closes the dialog.
        if (content == userProfile) {
            dismiss()
            return
        }
        // On success, the new UserBody goes to the save callback, a toast is shown and the dialog
        // closes. On failure, only a message is shown, when one is given, and the dialog stays
        // open for another try.
        controller.updateProfile(binding.mEditProfile.text.toString(), { userBody ->
            saveCallback?.accept(userBody)
            ToastUtils.showMessage("修改成功")
            requireDialog().dismiss()
        }) { fail, _ ->
            fail?.let { cn.bratetia.android.toast.ToastUtils.showToast(it) }
        }
    }
}
