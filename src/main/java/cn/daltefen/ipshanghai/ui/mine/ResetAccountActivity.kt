/*
 * Shows the account-reset notice fetched through AccountController and lets the user start the
 * reset. On setup, and again whenever the state layout's error view is tapped,
 * fetchResetAccountNotice receives the same two lazy callbacks. One fills the title and the HTML
 * body; the other only updates the state layout. The reset button calls cancelAccount with a
 * notice-dialog callback and a second callback that routes to the confirmation screen, and the
 * controller decides which of them runs.
 */
package cn.daltefen.ipshanghai.ui.mine

import android.os.Bundle
import android.view.LayoutInflater

import androidx.core.text.HtmlCompat

import callback.Consumer1
import callback.Consumer2

import cn.bratetia.android.viewbinding.activity.VBSwipeCompatActivity
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.databinding.ActivityResetAccountBinding
import cn.daltefen.ipshanghai.databinding.DialogLayoutNoticeBinding
import cn.daltefen.ipshanghai.ui.AppRouter
import cn.daltefen.ipshanghai.ui.dialog.base.PositiveDialogFragment
import cn.daltefen.ipshanghai.ui.mine.controller.AccountController

import com.gyf.immersionbar.ImmersionBar

import viewholder.ItemViewHolder

class ResetAccountActivity : VBSwipeCompatActivity<ActivityResetAccountBinding>() {

    private val controller by lazy {
        AccountController()
    }

    /**
     * A null title or content becomes an empty string. Content is parsed as HTML in legacy mode,
     * so any markup in it is rendered rather than shown as literal tags.
     */
    private val errorCallback by lazy {
        object : Consumer2<String?, String?> {
            override fun accept(title: String?, content: String?) {
                binding?.run {
                    stateLayout.o()
                    textTitle.text = title ?: ""
                    txtContext.text = HtmlCompat.fromHtml(content ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
                }
            }
        }
    }

    /**
     * Both arguments are ignored; this callback only calls r() on the state layout.
     */
    private val stateCallback by lazy {
        object : Consumer2<String?, Boolean?> {
            override fun accept(title: String?, success: Boolean?) {
                binding?.run {
                    stateLayout?.r()
                }
            }
        }
    }

    /**
     * Holds the activity only to inflate the dialog layout and to reach its fragment manager. The
     * dialog's single action uses dismissAllowingStateLoss, so closing it after the activity has
     * saved its state does not throw.
     */
    private class NoticeDialogCallback(private val activity: ResetAccountActivity) : Consumer2<String?, Boolean?> {
        override fun accept(notice: String?, needLogout: Boolean?) {
            val binding = DialogLayoutNoticeBinding.inflate(LayoutInflater.from(activity))
            binding.txtNotice.text = notice ?: ""
            PositiveDialogFragment.newInstance().apply {
                addAction("知道了") { dismissAllowingStateLoss() }
                withContentView(binding.root)
                show(this@NoticeDialogCallback.activity.supportFragmentManager, "ResetAccountActivity")
            }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_reset_account
    }

    override fun onSaveState(savedInstanceState: Bundle?) {
        ImmersionBar.with(this, false)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.status_bar_color)
            .statusBarDarkFont(true)
            .init()
        // The fetch starts before the views are wired. Both callbacks reach the views through
        // binding?.run, so they do nothing if the binding is null.
        controller.fetchResetAccountNotice(errorCallback, stateCallback)
        binding?.run {
            ItemViewHolder(actionBarBinding.root).run {
                setTitle(getString(R.string.reset_account_title))
                setOnBackClickListener {
                    finish()
                }
                setBackVisible(true)
            }
            stateLayout.setErrorClickListener {
                controller.fetchResetAccountNotice(errorCallback, stateCallback)
            }
            btnReset.setOnClickListener {
                controller.cancelAccount(NoticeDialogCallback(this@ResetAccountActivity), Consumer1 {
                    AppRouter.openResetAccountConfirm()
                })
            }
        }
    }

    override fun getGenericClass(): Class<ActivityResetAccountBinding> {
        return ActivityResetAccountBinding::class.java
    }
}
