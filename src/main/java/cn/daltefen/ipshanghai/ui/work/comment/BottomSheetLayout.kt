/*
 * Lets the user drag a child view vertically with ViewDragHelper, between top 0 and the child's
 * own height, and settles it open or closed on release. Touch events pass through
 * onInterceptTouchEvent and onTouchEvent to the helper, and computeScroll drives the settle
 * animation frame by frame. After each layout the first nested-scrolling descendant is remembered,
 * so a drag is captured only when that view cannot scroll further up. A registered
 * BottomSheetCallback is told the chosen state after a release that is not an upward fling.
 */
package cn.daltefen.ipshanghai.ui.work.comment

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import java.lang.ref.WeakReference

class BottomSheetLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Receives STATE_EXPANDED or STATE_COLLAPSED from onViewReleased; when it is null, nobody is
     * told.
     */
    private var callback: BottomSheetCallback? = null

    /**
     * 可滚动的子[View]，用于判断是否捕获拖拽
     * */
    private var scrollTargetRef: WeakReference<View?>? = null

    /**
     * The helper is built on first access, and by then dragCallback, which is declared below, has
     * already been initialized.
     */
    private val viewDragHelperLazy = lazy { ViewDragHelper.create(this, dragCallback) }

    private val viewDragHelper by viewDragHelperLazy

    private val dragCallback = object : ViewDragHelper.Callback() {

        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            Log.d(TAG, "tryCaptureView ,child:$child")
            val scrollTarget = scrollTargetRef?.get()
            return if (scrollTarget == null) {
                true
            } else {
                // canScrollVertically(-1) is true while the list can still scroll up, so the sheet
                // starts dragging only once the list shows its top.
                return !scrollTarget.canScrollVertically(-1)
            }
        }

        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
            Log.d(
                TAG,
                "clampViewPositionVertical, child:$child,top:$top,dy:$dy"
            )
            val minTop = 0
            val maxTop = child.height
            // Example: for a 600px child, a drag to top -40 is clamped to 0 and a drag to 700 is
            // clamped to 600.
            return top.coerceAtLeast(minTop).coerceAtMost(maxTop)
        }

        override fun getViewVerticalDragRange(child: View): Int {
            // A non-zero range tells ViewDragHelper that this child may move vertically.
            return child.height
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            super.onViewReleased(releasedChild, xvel, yvel)
            Log.d(
                TAG,
                "onViewReleased ,releasedChild: top:${releasedChild.top} ,height:${releasedChild.height}"
            )
            Log.d(TAG, "onViewReleased ,xvel:$xvel , yvel:$yvel")
            // An upward fling always expands the sheet and does not notify the callback.
            if (yvel < 0) {
                settleAt(0, 0)
            } else {
                // The sheet expands only if its top lies within the first quarter of its height.
                // For a 600px child, top 100 gives 400 < 600 and expands, while top 200 gives 800
                // and collapses.
                val state = if (releasedChild.top * 4 < releasedChild.height) {
                    STATE_EXPANDED
                } else {
                    STATE_COLLAPSED
                }
                settleAt(0, if (state == STATE_EXPANDED) {
                    0
                } else releasedChild.height)
                callback?.onStateChanged(this@BottomSheetLayout, state)
            }
        }
    }

    /**
     * 查找可以滚动的子view
     * */
    private fun findNestedScrollingChild(view: View): View? {
        // Depth-first search: the view itself is checked first, then its children in index order,
        // and the first match wins.
        if (ViewCompat.isNestedScrollingEnabled(view)) {
            return view
        } else if (view is ViewGroup) {
            val childCount = view.childCount
            for (i in 0 until childCount) {
                val childAt = view.getChildAt(i)
                val nestedScrollingChild = findNestedScrollingChild(childAt)
                if (nestedScrollingChild != null) {
                    return nestedScrollingChild
                }
            }
        }
        return null
    }

    override fun computeScroll() {
        // Returns true while the settle animation is still moving, so invalidate requests another
        // frame and another call here.
        if (viewDragHelper.continueSettling(true)) {
            invalidate()
        }
    }

    fun settleAt(finalLeft: Int, finalTop: Int) {
        // ViewDragHelper accepts settleCapturedViewAt only during onViewReleased and throws
        // otherwise, so this works only from inside that callback.
        viewDragHelper.settleCapturedViewAt(finalLeft, finalTop)
        invalidate()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return viewDragHelper.shouldInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        viewDragHelper.processTouchEvent(event)
        // Returning true keeps the rest of the gesture coming here even when no child consumed the
        // down event.
        return true
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Runs again after each layout, so a scrolling child that is added or replaced later is
        // found.
        scrollTargetRef = WeakReference(findNestedScrollingChild(this))
    }

    interface BottomSheetCallback {
        fun onStateChanged(layout: BottomSheetLayout, newState: Int)
    }

    fun setBottomSheetCallback(callback: BottomSheetCallback?) {
        this.callback = callback
    }

    fun getBottomSheetCallback(): BottomSheetCallback? {
        return callback
    }

    companion object {
        const val TAG = "BottomSheetLayout"

        /**
         * STATE_EXPANDED and STATE_COLLAPSED are the values passed to
         * BottomSheetCallback.onStateChanged.
         */
        const val STATE_EXPANDED = 1

        const val STATE_COLLAPSED = 2

        const val SETTLE_DURATION = 5000
    }
}
