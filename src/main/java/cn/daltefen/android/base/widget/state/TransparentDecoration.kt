/*
 * Adds a fixed gap after each RecyclerView item, on the right in horizontal lists and below in
 * vertical ones. It also paints a rectangle with a transparent paint over each item and its gap.
 * The orientation must be RecyclerView.HORIZONTAL or VERTICAL, and any other value throws from
 * both the offset and the drawing methods.
 */
package cn.daltefen.android.base.widget.state

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * This ItemDecoration is spacing for RecyclerView and Draw a Rectangle
 */
class TransparentDecoration(
    val context: Context, val orientation: Int, private val spacing: Int
) : RecyclerView.ItemDecoration() {

    private val paint: Paint = Paint()

    init {
        paint.color = Color.TRANSPARENT
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Every item gets the gap, including the last one, because the adapter position is not
        // checked here. With spacing 16 in a vertical list, each item's bottom offset is 16.
        when (orientation) {
            RecyclerView.HORIZONTAL -> {
                outRect.right = spacing
            }
            RecyclerView.VERTICAL -> {
                outRect.bottom = spacing
            }
            else -> {
                throw IllegalArgumentException("orientation is RecyclerView.HORIZONTAL or orientation == RecyclerView.VERTICAL")
            }
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)
        val childCount = parent.childCount
        when (orientation) {
            RecyclerView.HORIZONTAL -> {
                val top = parent.paddingTop
                val bottom = parent.bottom
                // childCount - 1 skips the last attached child; with zero or one child the range
                // is empty and nothing is drawn.
                for (i in 0 until childCount - 1) {
                    val child = parent.getChildAt(i)
                    canvas.drawRect(
                        child.left.toFloat(),
                        top.toFloat(), (child.right + spacing).toFloat(), bottom.toFloat(), paint
                    )
                }
            }
            RecyclerView.VERTICAL -> {
                val left = parent.paddingLeft
                val right = parent.width - parent.paddingRight
                for (i in 0 until childCount - 1) {
                    val child = parent.getChildAt(i)
                    // The rectangle spans the padded width and runs from the child's top through
                    // its gap: a child with top 0, bottom 100 and spacing 16 gets a rectangle from
                    // 0 to 116.
                    canvas.drawRect(
                        left.toFloat(),
                        child.top.toFloat(), right.toFloat(), (child.bottom + spacing).toFloat(),
                        paint
                    )
                }
            }
            else -> {
                throw IllegalArgumentException("orientation is RecyclerView.HORIZONTAL or orientation == RecyclerView.VERTICAL")
            }
        }
    }
}
