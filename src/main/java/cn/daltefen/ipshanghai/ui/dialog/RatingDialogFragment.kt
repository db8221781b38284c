/*
 * Asks the user to rate the app. The positive button opens this app's listing in an app store, the
 * negative one routes to the default home screen, and the close icon only dismisses. The style is
 * set in onCreate and the window width in onStart. show adds the dialog with showNow, so the
 * fragment is attached by the time it returns.
 */
package cn.daltefen.ipshanghai.ui.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.fragment.app.FragmentManager
import cn.bratetia.android.util.AppStoreUtils
import cn.bratetia.android.util.AppUtils
import cn.bratetia.android.viewbinding.dialog.VBCompatDialog
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.databinding.DialogRatingBinding
import cn.daltefen.ipshanghai.ui.AppRouter
import app.display.ScreenUtils

class RatingDialogFragment : VBCompatDialog<DialogRatingBinding>() {

    private fun onShareClicked(view: View) {
        AppStoreUtils.openAppStore(requireActivity(), AppUtils.getAppPackageName())
        dismiss()
    }

    private fun onRateLaterClicked(view: View) {
        AppRouter.openDefaultHome()
        dismiss()
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    override fun getLayoutResId() = R.layout.p0

    override fun onAfterViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.run {
            mPositiveBtn.setOnClickListener { onShareClicked(it) }
            mNegativeBtn.setOnClickListener { onRateLaterClicked(it) }
            ivClose.setOnClickListener { onCloseClicked(it) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before the dialog is created, which happens after onCreate, so that the
        // style applies to it.
        setStyle(STYLE_NORMAL, R.style.c)
    }

    @CallSuper
    override fun onStart() {
        super.onStart()
        val context = requireContext()

        val windowWidth = ScreenUtils.getScreenWidth(context)
        // The dimen is doubled to leave one margin on each side. With a 1080 px screen and a 40 px
        // dimen, the window is 1000 px wide.
        val contentWidth = resources.getDimensionPixelOffset(R.dimen.a) * 2
        dialog?.window?.run {
            setLayout(windowWidth - contentWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun getGenericClass(): Class<DialogRatingBinding> {
        return DialogRatingBinding::class.java
    }

    companion object {

        private const val TAG = "RatingDialogFragment"

        fun show(manager: FragmentManager) {
            RatingDialogFragment().showNow(manager, TAG)
        }
    }
}
