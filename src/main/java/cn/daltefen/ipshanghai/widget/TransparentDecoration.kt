/*
 * Adds a gap of padding pixels after RecyclerView items, below each item in a vertical list and to
 * its right in a horizontal one. It also paints each gap with a fully transparent paint. Both
 * getItemOffsets and onDraw throw IllegalArgumentException for any other orientation, so
 * orientation must be RecyclerView.VERTICAL or RecyclerView.HORIZONTAL.
 */
package cn.daltefen.ipshanghai.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class TransparentDecoration(
    val context: Context,
    val orientation: Int,
    private val padding: Int
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply {
        // A color of 0x00000000 has zero alpha, so the rects drawn in onDraw leave nothing
        // visible.
        color = 0x00000000
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        when (orientation) {
            RecyclerView.VERTICAL -> {
                // Only the bottom offset is set, so with a padding of 16 every item, the last
                // included, gets 16 px of space beneath it.
                outRect.bottom = padding
            }

            RecyclerView.HORIZONTAL -> {
                outRect.right = padding
            }

            else -> {
                throw IllegalArgumentException("orientation is RecyclerView.HORIZONTAL or orientation == RecyclerView.VERTICAL")
            }
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)
        val childCount = parent.childCount
        var childAt: View
        when (orientation) {
            RecyclerView.VERTICAL -> {
                val left = parent.paddingLeft
                val right = parent.width - parent.paddingRight
                // The range stops before the last visible child, and it is empty when childCount
                // is 0 or 1. Each rect spans from the child's top down to its bottom plus padding.
                for (i in 0 until childCount - 1) {
                    childAt = parent.getChildAt(i)
                    canvas.drawRect(
                        left.toFloat(), childAt.top.toFloat(), right.toFloat(),
                        (childAt.bottom + padding).toFloat(), paint
                    )
                }
            }

            RecyclerView.HORIZONTAL -> {
                val top = parent.paddingTop
                val bottom = parent.bottom
                // The same skip-the-last rule applies here, and each rect runs from the child's
                // left to its right edge plus padding.
                for (i in 0 until childCount - 1) {
                    childAt = parent.getChildAt(i)
                    canvas.drawRect(
                        childAt.left.toFloat(), top.toFloat(),
                        (childAt.right + padding).toFloat(), bottom.toFloat(), paint
                    )
                }
            }

            else -> {
                throw IllegalArgumentException("orientation is RecyclerView.HORIZONTAL or orientation == RecyclerView.VERTICAL")
            }
        }
    }
}
