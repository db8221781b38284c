package cn.daltefen.android.base.widget.gallery.effect

import android.view.View
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.min

/**
 * Gallery paging for a horizontal list: a fling or drag settles with the nearest card starting
 * pageMargin from the list's left edge, and cards shrink the further they are from that place,
 * down to 1 - SHRINK once they are a whole itemWidth away.
 */
class GalleryEffectHelper(private val pageMargin: Int, private val itemWidth: Int) : LinearSnapHelper() {

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        super.attachToRecyclerView(recyclerView)
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                for (i in 0 until recyclerView.childCount) {
                    val child = recyclerView.getChildAt(i)
                    val fraction = min(1f, abs(child.left - pageMargin).toFloat() / itemWidth)
                    child.scaleX = 1f - SHRINK * fraction
                    child.scaleY = 1f - SHRINK * fraction
                }
            }
        })
    }

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray =
        intArrayOf(layoutManager.getDecoratedLeft(targetView) - pageMargin, 0)

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? =
        (0 until layoutManager.childCount).mapNotNull { layoutManager.getChildAt(it) }
            .minByOrNull { abs(layoutManager.getDecoratedLeft(it) - pageMargin) }

    companion object {
        private const val SHRINK = 0.1f
    }
}
