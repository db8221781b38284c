/*
 * Fragment base that calls onLazyInit on the first resume while not hidden, and onResumeExt on
 * later resumes while visible. Destroying the view resets the flag, so the next view gets
 * onLazyInit again.
 */
package cn.bratetia.android.viewbinding.fragment

import androidx.annotation.CallSuper
import androidx.viewbinding.ViewBinding
import cn.bratetia.android.logger.Logger

/**
 * 支持懒加载 允许复写onResumeExt()
 */
abstract class VBLazyXCompatFragment<T : ViewBinding> : VBCompatFragment<T>() {

    private var initialized = false

    @CallSuper
    open fun onLazyInit() {
        Logger.log("onLazyInit")
    }

    @CallSuper
    open fun onResumeExt() {
        Logger.log("onResumeExt")
    }

    @CallSuper
    override fun onDestroyView() {
        super.onDestroyView()
        initialized = false
    }

    @CallSuper
    override fun onResume() {
        super.onResume()
        // If the fragment is hidden on its first resume, isVisible is false as well, so neither
        // hook runs.
        if (!initialized && !isHidden) {
            onLazyInit()
            initialized = true
        } else if (isVisible) {
            onResumeExt()
        }
    }


}
