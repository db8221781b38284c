/*
 * Decides, for each touch event, whether the parent view may intercept the gesture. Horizontal
 * swipes stay with the list until it reaches its first or last item, and vertical swipes go to the
 * parent. On ACTION_DOWN it records the start point and blocks interception. On each ACTION_MOVE
 * it compares the distance from that start point on both axes and checks the completely visible
 * edge items through a LinearLayoutManager. The event is then always passed on to RecyclerView's
 * own dispatch.
 */
package cn.bratetia.android.widget.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class BetterGesturesRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    companion object {
        private const val TAG = "BetterGesturesRecyclerView"
    }

    private var lastX: Int = 0
    private var lastY: Int = 0

    /**
     * Start point of the current gesture, set on ACTION_DOWN; every move is measured against it,
     * not against the previous move event.
     */
    private var downX: Int = 0
    private var downY: Int = 0

    private val touchSlop: Int

    init {
        val configuration = ViewConfiguration.get(getContext())
        touchSlop = configuration.scaledTouchSlop
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x.toInt()
                downY = ev.y.toInt()
                // 当手点按在RecyclerView上，禁止父容器进行拦截
                parent.requestDisallowInterceptTouchEvent(true)
            }
            // If the layout manager is null, nothing changes here, so the block set on ACTION_DOWN
            // stays in effect.
            MotionEvent.ACTION_MOVE -> {
                val moveX = ev.x.toInt()
                val moveY = ev.y.toInt()
                // Example: down at (100, 50) and move to (40, 60) give disX 60 and disY 10, so the
                // gesture is horizontal, and moveX < downX means a leftward swipe.
                val disX = Math.abs(moveX - downX)
                val disY = Math.abs(moveY - downY)
                // 获得LayoutManager来判断情况
                val layoutManager = layoutManager as LinearLayoutManager?
                layoutManager?.apply {
                    // 屏幕中最后一个完全可见子项的position
                    val lastVisibleItemPosition = findLastCompletelyVisibleItemPosition()
                    // 屏幕中第一个完全可见子项的position
                    val firstVisibleItemPosition = findFirstCompletelyVisibleItemPosition()
                    // Item总数
                    val itemCount = itemCount
                    // A tie (disX == disY) falls to the vertical branch and lets the parent
                    // intercept.
                    if (disX > disY) {
                        // 如果是最后一个子项时向左滑动 或者 第一个子项向右滑动
                        // 则允许父类拦截事件，即 将事件给父容器处理
                        if (lastVisibleItemPosition == itemCount - 1 && downX > moveX) {
                            // Only when the last item is completely visible does a leftward swipe
                            // go to the parent; otherwise the list keeps scrolling.
                            parent.requestDisallowInterceptTouchEvent(false)
                        } else if (firstVisibleItemPosition == 0 && downX < moveX) {
                            parent.requestDisallowInterceptTouchEvent(false)
                        } else {
                            parent.requestDisallowInterceptTouchEvent(true)
                        }
                    } else {
                        // 为上下滑动，让父容器拦截事件
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
        }
        // The return value comes from RecyclerView's normal dispatch; this override only adjusts
        // the parent's interception flag beforehand.
        return super.dispatchTouchEvent(ev)
    }
}
