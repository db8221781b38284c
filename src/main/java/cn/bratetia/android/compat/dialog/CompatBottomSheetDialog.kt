/*
 * Base bottom sheet dialog fragment that inflates the layout returned by getLayoutResId and splits
 * onViewCreated into three ordered steps: onPreViewCreated, then the framework's own
 * onViewCreated, then onAfterViewCreated. Subclasses supply the layout and override the hooks, and
 * the default pre-hook only writes a debug log.
 */
package cn.bratetia.android.compat.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.bratetia.android.logger.Logger
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import hook.PreCreateHook

abstract class CompatBottomSheetDialog : BottomSheetDialogFragment(), PreCreateHook {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // dialog itself.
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
