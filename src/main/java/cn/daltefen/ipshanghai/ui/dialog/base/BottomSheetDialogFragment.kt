/*
 * Base for bottom-sheet dialogs that open at a fixed peek height and cannot be dragged. onStart
 * sets the sheet container's height from getDialogHeight. It then posts setupBehavior, which reads
 * the BottomSheetBehavior from the view's parent and keeps it in behavior. The sheet callback
 * later uses that reference to snap drags back. Subclasses register Rx subscriptions with
 * addDisposable, and onDismiss clears the shared CompositeDisposable.
 */
package cn.daltefen.ipshanghai.ui.dialog.base

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBinding
import cn.bratetia.android.logger.Logger
import cn.bratetia.android.viewbinding.dialog.VBCompatBottomSheetDialog
import cn.daltefen.ipshanghai.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import screen.ScreenUtils

abstract class BottomSheetDialogFragment<T : ViewBinding> : VBCompatBottomSheetDialog<T>() {

    private var behavior: BottomSheetBehavior<View>? = null

    private val disposables = CompositeDisposable()

    /**
     * Subclasses override this to give a pixel height; the default WRAP_CONTENT lets the sheet fit
     * its content.
     */
    open fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    /**
     * Returns the same Disposable so the call can be chained right after subscribe.
     */
    fun Disposable.addDisposable(): Disposable {
        disposables.add(this)
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogTheme)
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            findViewById<View>(com.google.android.material.R.id.design_bottom_sheet).apply {
                // The height is written into the sheet's existing layout params rather than new
                // ones, before the posted setupBehavior runs.
                layoutParams.height = getDialogHeight()
            }
        }
        view!!.apply {
            // Posting defers setupBehavior until after the current onStart work, when view.parent
            // is the sheet whose CoordinatorLayout params carry the behavior.
            post {
                setupBehavior(this@apply, this@BottomSheetDialogFragment)
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        disposables.clear()
    }

    private fun setupBehavior(view: View, fragment: BottomSheetDialogFragment<*>) {
        //peekHeight赋值
        (view.parent as View).apply {
            // If the params hold no behavior, the safe call leaves fragment.behavior null and
            // registers no callback.
            fragment.behavior =
                ((this.layoutParams as CoordinatorLayout.LayoutParams).behavior as BottomSheetBehavior<View>?)?.apply {
                    this.setBottomSheetCallback(fragment.bottomSheetCallback)
                    //布局可拖拽的区域
                    this.isDraggable = false
                    //初始状态下的弹窗高度
                    this.peekHeight = ScreenUtils.bottomSheetPeekHeight(fragment.requireContext())
                }
            // The parent is made transparent so only the content's own background shows.
            this.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    /**
     * isDraggable is false, so the DRAGGING branch is a second guard that forces any drag that
     * still starts back to collapsed. behavior is already assigned by then, because this callback
     * is registered only inside setupBehavior.
     */
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                //关闭弹窗
                BottomSheetBehavior.STATE_HIDDEN -> {
                    dismiss()
                }
                BottomSheetBehavior.STATE_DRAGGING -> {
                    //处理拖动事件
                    behavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
                }
                else -> {}
            }
            // Logs the constant STATE_DRAGGING value on every state change, not newState.
            Logger.d("BottomSheetBehavior.STATE_DRAGGING：" + BottomSheetBehavior.STATE_DRAGGING)
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            Logger.d("slideOffset：$slideOffset")
        }

    }
}
