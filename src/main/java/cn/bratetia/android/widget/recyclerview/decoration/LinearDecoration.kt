/*
 * Reserves the gap under each row in getItemOffsets and paints it in onDraw. Both ask hasDivider,
 * so the reserved space and the painted bar always match.
 */
package cn.bratetia.android.widget.recyclerview.decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A divider of the given height and colour below each row of a vertical list; with skipLast the
 * last row has none.
 */
class LinearDecoration(
    private val dividerHeight: Int,
    color: Int,
    private val skipLast: Boolean,
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { this.color = color }

    private fun hasDivider(view: View, parent: RecyclerView): Boolean {
        val position = parent.getChildAdapterPosition(view)
        // A row with no adapter position, such as one being removed, gets neither a gap nor a bar.
        if (position == RecyclerView.NO_POSITION) return false
        val count = parent.adapter?.itemCount ?: 0
        // For example, with five items and skipLast, position 4 gets no divider.
        return !(skipLast && position == count - 1)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, 0, if (hasDivider(view, parent)) dividerHeight else 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft.toFloat()
        val right = (parent.width - parent.paddingRight).toFloat()
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasDivider(child, parent)) continue
            // Adding translationY makes the bar follow a row while it is animating.
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin + child.translationY
            c.drawRect(left, top, right, top + dividerHeight, paint)
        }
    }
}
