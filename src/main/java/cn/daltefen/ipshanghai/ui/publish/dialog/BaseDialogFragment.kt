/*
 * Provides a bottom-sheet dialog base that stretches the sheet container to full height in onStart
 * and then, in a block posted to the content view, takes the container's BottomSheetBehavior,
 * turns dragging off, sets the peek height and makes the container background transparent. The
 * callback registered there turns any drag back into the collapsed state and dismisses the
 * fragment once the sheet is hidden. Subclasses register Rx subscriptions through addToComposite,
 * and all of them are cleared when the dialog is dismissed.
 */
package cn.daltefen.ipshanghai.ui.publish.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import cn.bratetia.android.utils.LogUtils
import cn.bratetia.android.utils.ScreenUtils
import cn.daltefen.android.base.fragment.PaperBottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.yanzhenjie.album.R
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

open class BaseDialogFragment : PaperBottomSheetDialogFragment() {

    /**
     * Cleared rather than disposed in onDismiss, so the same container keeps accepting new
     * subscriptions if the fragment is shown again.
     */
    private val disposables = CompositeDisposable()

    /**
     * Stays null until the posted block in onStart runs; the callback is attached only after this
     * is assigned, so its non-null assertion holds.
     */
    private var behavior: BottomSheetBehavior<View>? = null

    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            LogUtils.log("slideOffset：$slideOffset")
        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_DRAGGING -> {
                    // Dragging is not allowed: snap back to the collapsed state
                    behavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
                }
                // Dismissing here also runs onDismiss, which clears the subscriptions.
                BottomSheetBehavior.STATE_HIDDEN -> {
                    dismiss()
                }
            }
            LogUtils.log("BottomSheetBehavior.STATE_DRAGGING：${BottomSheetBehavior.STATE_DRAGGING}")
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        disposables.clear()
    }

    override fun onStart() {
        super.onStart()
        dialog?.run {
            // Sizes the sheet container to the full dialog height before the first layout pass.
            findViewById<View>(R.id.design_bottom_sheet).layoutParams.height =
                ViewGroup.LayoutParams.MATCH_PARENT
        }
        val contentView = view!!
        // Posting defers the lookup to a later turn of the main thread, after onStart returns,
        // when the content view sits inside the sheet container whose CoordinatorLayout params
        // carry the behavior.
        contentView.post {
            val parentView = contentView.parent as View
            val params = parentView.layoutParams as CoordinatorLayout.LayoutParams
            // If the params have no behavior, the nullable cast yields null and the apply block
            // below is skipped.
            behavior =
                params.behavior as BottomSheetBehavior<View>?
            behavior?.apply {
                setBottomSheetCallback(bottomSheetCallback)
                isDraggable = false
                peekHeight = ScreenUtils.peekHeight()
            }
            parentView.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    /**
     * Returns the same Disposable so a call chain can end with it, as SelectActDialogFragment does
     * with its request.
     */
    fun Disposable.addToComposite(): Disposable {
        disposables.add(this)
        return this
    }
}
