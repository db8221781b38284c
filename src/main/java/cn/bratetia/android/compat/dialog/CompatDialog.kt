/*
 * Base AppCompat dialog fragment that inflates the layout returned by getLayoutResId and wraps
 * onViewCreated so onPreViewCreated runs before the framework step and onAfterViewCreated after
 * it. Subclasses provide the layout and the hook bodies, and the default pre-hook only logs.
 */
package cn.bratetia.android.compat.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import cn.bratetia.android.logger.Logger
import hook.PreCreateHook

abstract class CompatDialog : AppCompatDialogFragment(), PreCreateHook {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is not attached here; the fragment manager places it in the dialog window
        // afterwards.
        return inflater.inflate(getLayoutResId(), container, false)
    }

    override fun onPreViewCreated(view: View, savedInstanceState: Bundle?) {
        Logger.tag(this::class.java.simpleName)
            .d("该方法默认是空实现，运行在生命周期onViewCreated方法的super.onViewCreated()调用之前")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Logger.tag(this::class.java.simpleName).d("onViewCreated")
        //预处理
        onPreViewCreated(view, savedInstanceState)
        super.onViewCreated(view, savedInstanceState)
        //视图初始化完毕
        onAfterViewCreated(view, savedInstanceState)
    }
}
