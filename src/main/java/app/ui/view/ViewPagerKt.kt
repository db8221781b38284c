/*
 * Raises the drag distance a ViewPager2 needs before it starts paging, by reaching its internal
 * RecyclerView through reflection and multiplying that view's touch slop.
 */
package app.ui.view

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

fun ViewPager2.scaleTouchSlop(scale: Int = 3) {
    // Any failure here is swallowed and leaves the slop unchanged; calling again multiplies again,
    // so scale 3 twice gives 9 times the slop.
    try {
        val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
        recyclerViewField.isAccessible = true
        val recyclerView = recyclerViewField.get(this) as RecyclerView
        val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
        touchSlopField.isAccessible = true
        val touchSlop = touchSlopField.get(recyclerView) as Int
        // 扩大为原来的n倍
        touchSlopField.set(recyclerView, touchSlop * scale)
    } catch (e: Exception) {
        // ignore
    }
}
