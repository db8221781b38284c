/*
 * Gives each RecyclerView grid item offsets so the horizontal gap is split evenly across spanCount
 * columns and a vertical gap sits between rows, optionally also around the outer edges.
 */
package cn.daltefen.android.base.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 透明矩形分割
 */
class TransparentGridDecoration(
    val context: Context,
    private val spanCount: Int, // 每行的列数
    private val bothSideFromHorizontal: Int, // 水平间距
    private val bothSideFromVertical: Int, // 垂直间距
    private val includeEdge: Boolean = false,// 是否有边尺寸
) : RecyclerView.ItemDecoration() {

    private val dividerPaint: Paint = Paint()

    init {
        dividerPaint.color = Color.TRANSPARENT
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The base call zeroes outRect, so any side not set below stays 0.
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view) // item position
        val column = position % spanCount // item column
        if (includeEdge) { // 设置左右上下间距，第一行额外设置顶部间距
            // With spanCount 3 and gap 30, columns get left/right 30/10, 20/20 and 10/30: each
            // loses 40, and every gap, edges included, is 30.
            outRect.left =
                bothSideFromHorizontal - column * bothSideFromHorizontal / spanCount
            outRect.right = (column + 1) * bothSideFromHorizontal / spanCount
            if (position < spanCount) {
                outRect.top = bothSideFromVertical
            }
            outRect.bottom = bothSideFromVertical
        } else { // 设置左右上间距，第一行无需上间距
            // The same numbers give 0/20, 10/10 and 20/0: each column loses 20, inner gaps are 30,
            // and the edges are 0.
            outRect.left = column * bothSideFromHorizontal / spanCount
            outRect.right = bothSideFromHorizontal - (column + 1) * bothSideFromHorizontal / spanCount
            if (position >= spanCount) {
                outRect.top = bothSideFromVertical
            }
        }
    }

}
