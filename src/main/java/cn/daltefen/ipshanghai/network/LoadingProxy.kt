/*
 * Shows a non-cancellable progress dialog built on a view-binding dialog base. It supplies the
 * layout and binding class, applies the loading style in onCreate, and in onStart sizes the window
 * to the screen width minus a margin on each side.
 */
package cn.daltefen.ipshanghai.network

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import app.display.ScreenUtils
import cn.bratetia.android.viewbinding.dialog.VBCompatDialog
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.databinding.LayoutLoadingToastBinding

// 进度弹窗
class LoadingProxy: VBCompatDialog<LayoutLoadingToastBinding>() {
    override fun onAfterViewCreated(view: View, savedInstanceState: Bundle?) {
        isCancelable = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate so the style is in place before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.LoadingDialogStyle)
    }

    @CallSuper
    override fun onStart() {
        super.onStart()
        // 宽度为屏幕宽度减去两侧边距
        val width =
            ScreenUtils.getScreenWidth(requireContext()) -
                requireContext().resources.getDimensionPixelOffset(R.dimen.loading_dialog_horizontal_margin) * 2
        // Runs after super.onStart, which shows the dialog. For example, a 1080 px screen with a
        // 24 px margin gives a 1032 px width.
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun getLayoutResId(): Int = R.layout.layout_loading_toast

    override fun getGenericClass(): Class<LayoutLoadingToastBinding> {
        return LayoutLoadingToastBinding::class.java
    }

    companion object {
        fun newInstance(): LoadingProxy {

            return LoadingProxy()
        }
    }
}
