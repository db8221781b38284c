/*
 * Adds lazy loading on top of CompatFragment: onLazyInit runs once per view, on the first onResume
 * where the fragment is not hidden, and later resumes call onResumeExt only while visible.
 * onDestroyView resets the flag, so a recreated view gets onLazyInit again.
 */
package cn.bratetia.android.compat.fragment

import androidx.annotation.CallSuper
import cn.bratetia.android.logger.Logger

abstract class LazyXCompatFragment : CompatFragment() {
    private var lazyXInit: Boolean = false

    /**
     * 视图创建后首次在未隐藏状态下onResume时调用一次
     * */
    @CallSuper
    open fun onLazyInit() {
        Logger.d("onLazyInit")
    }

    /**
     * 已完成onLazyInit()后，再次onResume且可见时调用
     * */
    @CallSuper
    open fun onResumeExt() {
        Logger.d("onResumeExt")
    }

    //  恢复lazyXInit标志位，不影响其它FragmentState
    @CallSuper
    override fun onDestroyView() {
        super.onDestroyView()
        lazyXInit = false
    }

    @CallSuper
    override fun onResume() {
        super.onResume()

        /*未初始化且未隐藏时执行懒加载，否则在可见时回调onResumeExt*/
        if (lazyXInit || isHidden) {
            if (isVisible) {
                onResumeExt()
            }
        } else {
            onLazyInit()
            lazyXInit = true
        }
    }
}
