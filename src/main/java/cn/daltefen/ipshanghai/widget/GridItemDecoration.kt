/*
 * Sets each grid item's offsets from its adapter position, with the column being the position
 * modulo spanCount. With includeEdge, the outer edges are also spaced and every item gets a bottom
 * gap; otherwise gaps go only between items.
 */
package cn.daltefen.ipshanghai.widget

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridItemDecoration(
    val context: Context,
    private val spanCount: Int,
    // 横向间距
    private val bothSideFromHorizontal: Int,
    // 纵向间距
    private val bothSideFromVertical: Int,
    // 首行顶部间距
    private val topSlide: Int = bothSideFromVertical,
    // 边缘距，表示融在首尾两个item内
    private val includeEdge: Boolean = false
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { color = 0 }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val pos = parent.getChildAdapterPosition(view)
        // Items without an adapter position keep the zero offsets set by super.
        if (pos == RecyclerView.NO_POSITION) return
        val column = pos % spanCount

        if (includeEdge) {
            // 边缘式布局，是间距按比例均分的关键（考虑到元素为等宽元素）
            outRect.left = bothSideFromHorizontal - column * bothSideFromHorizontal / spanCount
            // For example, with a gap of 30 and 3 columns, left/right are 30/10, 20/20 and 10/30,
            // so every column totals 40.
            outRect.right = (column + 1) * bothSideFromHorizontal / spanCount
            // 需要处理一下首项
            if (pos < spanCount) outRect.top = topSlide
            // 底部都添加
            outRect.bottom = bothSideFromVertical
        } else {
            // 中线式布局
            outRect.left = column * bothSideFromHorizontal / spanCount
            // For example, with a gap of 30 and 3 columns, left/right are 0/20, 10/10 and 20/0, so
            // neighbouring sides sum to 30.
            outRect.right = bothSideFromHorizontal - (column + 1) * bothSideFromHorizontal / spanCount
            // 非首项均加顶部间距
            if (pos >= spanCount) outRect.top = bothSideFromVertical
        }
    }
}
