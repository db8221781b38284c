/*
 * Shows a full-screen loading dialog with a transparent window, and lets the caller decide through
 * arguments whether the user can cancel it. Callers build it with newInstance, which puts the
 * cancel flag in the arguments that onCreate reads back. showLoading adds it synchronously under
 * LOADING_TAG. That lets findLoading spot an existing instance before another is added.
 * dismissLoading removes it, and like showLoading it tolerates being called after the host state
 * is saved.
 */
package cn.daltefen.ipshanghai.ui.dialog.loading

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import cn.daltefen.ipshanghai.R
import com.gyf.immersionbar.ImmersionBar

class LoadingFragment : DialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is built, so it belongs here in onCreate rather
        // than in onStart.
        setStyle(STYLE_NO_FRAME, R.style.c)
        // Only on first creation; after recreation DialogFragment restores its own cancelable
        // state. arguments!! means an instance made without newInstance throws here.
        if (savedInstanceState == null) {
            isCancelable = arguments!!.getBoolean(KEY_CANCELABLE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.Q2, container, false)
    }

    override fun onStart() {
        super.onStart()
        // The dialog window may be null, and then none of the window styling is applied.
        val window = dialog!!.window ?: return
        window.setWindowAnimations(R.style.p)
        // transparent window background
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // dialog full screen
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ImmersionBar.with(this, false)
            .navigationBarAlpha(.4f)
            .init()
    }

    companion object {
        const val LOADING_TAG = "LOADING_TAG"
        const val KEY_CANCELABLE = "key_cancelable"

        @JvmStatic
        fun findLoading(fragmentManager: FragmentManager): LoadingFragment? {
            // already added
            return fragmentManager.findFragmentByTag(LOADING_TAG) as LoadingFragment?
        }

        @JvmStatic
        fun newInstance(cancelable: Boolean): LoadingFragment {
            val fragment = LoadingFragment()
            fragment.arguments = Bundle().apply {
                putBoolean(KEY_CANCELABLE, cancelable)
            }
            return fragment
        }

        @JvmStatic
        fun showLoading(manager: FragmentManager, fragment: LoadingFragment) {
            manager.beginTransaction()
                .add(fragment, LOADING_TAG)
                .commitNowAllowingStateLoss()
        }

        @JvmStatic
        fun dismissLoading(fragment: LoadingFragment) {
            fragment.dismissAllowingStateLoss()
        }
    }
}
