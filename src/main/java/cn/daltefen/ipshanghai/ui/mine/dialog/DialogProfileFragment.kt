/*
 * Shows an editing dialog for the user's profile text. The starting value is passed to newInstance
 * and read back in onAttach. onViewCreated wires the title-bar buttons, keeps a character counter
 * and the confirm button's enabled state in step with the text, and puts the caret at the end. On
 * confirm, the request is skipped when the text equals the original; otherwise ProfileController
 * sends it, and on success the UserBody goes to the callback before the dialog closes.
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
import callback.Consumer
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.UserBody
import cn.daltefen.ipshanghai.databinding.DialogFragmentProfileBinding
import cn.daltefen.ipshanghai.ui.base.BaseInputDialogFragment
import cn.daltefen.ipshanghai.ui.mine.controller.ProfileController
import cn.daltefen.ipshanghai.utils.ToastUtils

class DialogProfileFragment : BaseInputDialogFragment() {

    companion object{
        /**
         * The bundle key written here must match the one read in onAttach.
         */
        fun newInstance(profile: String) : DialogProfileFragment{
            val dialogFragment = DialogProfileFragment()
            val bundle = Bundle()
            bundle.putString("USER_PROFILE", profile)
            dialogFragment.arguments = bundle
            return dialogFragment
        }
    }

    private var profileCallback: Consumer<UserBody>? = null

    private val controller by lazy { ProfileController() }

    private lateinit var binding : DialogFragmentProfileBinding

    private var userProfile: String? = ""

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        // Elvis binds tighter than ==, so a null text compares as an empty string; unchanged text
        // just closes the dialog with no request.
        if (binding.mEditProfile.text?.toString() ?: "" == userProfile) {
            dismiss()
        } else {
            // On success the result goes to the callback, if one is set, before dismissing; on
            // failure the dialog stays open and only a non-null message is shown.
            controller.updateProfile(binding.mEditProfile.text.toString(), { t ->
                profileCallback?.accept(t)
                ToastUtils.showSuccess("修改成功")
                requireDialog().dismiss()
            }, { msg, _ ->
                msg?.let { ToastUtils.showError(it) }
            })
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        userProfile = arguments?.getString("USER_PROFILE")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogFragmentProfileBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.mLayoutTitle.mTextCancel.setOnClickListener {
            onCancelClick(it)
        }
        binding.mLayoutTitle.mTextConfirm.setOnClickListener {
            onConfirmClick(it)
        }
        binding.mLayoutTitle.mTextTitle.text = getString(R.string.string_setting_profile_title)
        binding.mEditProfile.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val length = s?.length ?: 0
                binding.mTextCount.text = "$length/600"
                // Confirm is enabled only while the field holds at least one character.
                binding.mLayoutTitle.mTextConfirm.isEnabled = length > 0
            }
        })
        binding.mEditProfile.showSoftInputOnFocus = true
        binding.mEditProfile.requestFocus()
        // Confirm starts disabled. Assigning the text on the next line fires afterTextChanged,
        // which enables it again when the original profile is non-empty, for example "abc" gives
        // "3/600" and an enabled button.
        binding.mLayoutTitle.mTextConfirm.isEnabled = false
        binding.mEditProfile.text = SpannableStringBuilder(userProfile)
        binding.mEditProfile.isFocusable = true
        binding.mEditProfile.requestFocus()
        // Moves the caret past the last character so typing appends to the existing profile.
        binding.mEditProfile.setSelection(binding.mEditProfile.text?.length ?: 0)
    }

    /**
     * Returns this so the call can be chained after newInstance.
     */
    fun setProfileCallback(callback: Consumer<UserBody>?): DialogProfileFragment {
        this.profileCallback = callback
        return this
    }
}
