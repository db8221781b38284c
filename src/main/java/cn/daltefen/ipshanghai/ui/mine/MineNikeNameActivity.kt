/*
 * Lets the user type a nickname and save it through UserProfileController, or skip this step.
 * Skip, close and a successful save all end in skipText's click handler. That handler runs
 * PendingLoginHelper's pending action if one exists, or otherwise opens home with 5. A text
 * watcher shows the clear icon and enables the confirm button only while the field has text. The
 * views are set up only when contentBinding is non-null.
 */
package cn.daltefen.ipshanghai.ui.mine

import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.View
import cn.bratetia.android.toast.ToastUtils
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.UserBody
import cn.daltefen.ipshanghai.databinding.LayoutNikeNameInputBinding
import cn.daltefen.ipshanghai.ui.AppRouter
import cn.daltefen.ipshanghai.ui.mine.controller.UserProfileController
import cn.daltefen.ipshanghai.ui.mine.helper.PendingLoginHelper
import com.gyf.immersionbar.ImmersionBar
import callback.Consumer1
import callback.Consumer2

/**
 * 昵称页面
 */
class MineNikeNameActivity : MineSwipeCompatActivity<LayoutNikeNameInputBinding>() {

    private val controller by lazy { UserProfileController() }

    override fun initContent(savedInstanceState: Bundle?) {
        contentBinding?.let { binding ->
            binding.skipText.setOnClickListener {
                // AppRouter.openHome(5) runs when getPendingAction() returns null.
                PendingLoginHelper.instance.getPendingAction()?.let {
                    PendingLoginHelper.instance.runPendingOrToast()
                } ?: AppRouter.openHome(5)
            }
            // The close button reuses the skip handler, so closing and skipping lead to the same
            // place.
            binding2?.closeButton?.setOnClickListener { binding.skipText.callOnClick() }
            binding.deleteImage.setOnClickListener { binding.mEditNikeName.text = SpannableStringBuilder("") }
            binding.mEditNikeName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    val length = s?.length ?: 0
                    // INVISIBLE rather than GONE keeps the icon's space, so the field does not
                    // shift when the icon appears.
                    binding.deleteImage.visibility = if (length > 0) View.VISIBLE else View.INVISIBLE
                    binding.sureButton.isEnabled = length > 0
                }
            })
            binding.sureButton.setOnClickListener {
                val nicker = binding.mEditNikeName.text.toString()
                // The button turns on for any non-empty text, so whitespace such as "   " still
                // enables it; this check rejects that case before any request is made.
                if (nicker.isBlank()) {
                    ToastUtils.show("请输入昵称")
                    return@setOnClickListener
                }
                // On success the skip handler runs first, so the flow continues exactly as it does
                // after a skip, and then the toast is shown.
                controller.updateNickName(nicker, Consumer1<UserBody> {
                    binding.skipText.callOnClick()
                    ToastUtils.show("昵称设置成功")
                }, Consumer2<String?, Boolean?> { s, b1 ->
                    s?.let { ToastUtils.show(it) }
                })
            }
        }
    }

    override fun getBindingClass(): Class<LayoutNikeNameInputBinding> {
        return LayoutNikeNameInputBinding::class.java
    }

    override fun getContentLayoutResId(): Int {
        return R.layout.S2
    }

    override fun initViews() {
        ImmersionBar.with(this, false).run {
            init()
        }
    }
}
