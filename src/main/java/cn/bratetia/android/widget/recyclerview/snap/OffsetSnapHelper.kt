package cn.bratetia.android.widget.recyclerview.snap

import android.view.View
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Snaps a horizontal list so that the item nearest the offset starts exactly startOffset pixels
 * from the list's left edge. itemWidth is the width of one item.
 */
open class OffsetSnapHelper(
    private val startOffset: Int,
    private val itemWidth: Int,
) : LinearSnapHelper() {

    fun attachTo(recyclerView: RecyclerView) = attachToRecyclerView(recyclerView)

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray =
        intArrayOf(layoutManager.getDecoratedLeft(targetView) - startOffset, 0)

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        if (!layoutManager.canScrollHorizontally() || layoutManager.childCount == 0) return null
        // The last item stays put once the list can't scroll further (it would leave a gap).
        val last = layoutManager.getChildAt(layoutManager.childCount - 1)
        if (last != null && layoutManager.getPosition(last) == layoutManager.itemCount - 1 &&
            layoutManager.getDecoratedRight(last) <= layoutManager.width
        ) return null
        var nearest: View? = null
        var best = Int.MAX_VALUE
        for (i in 0 until layoutManager.childCount) {
            val child = layoutManager.getChildAt(i) ?: continue
            val distance = abs(layoutManager.getDecoratedLeft(child) - startOffset)
            if (distance < best && distance <= itemWidth) {
                best = distance
                nearest = child
            }
        }
        return nearest
    }
}
