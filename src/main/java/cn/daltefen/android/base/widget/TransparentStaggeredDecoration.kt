/*
 * Gives each item of a staggered RecyclerView grid offsets: a vertical gap above every item past
 * the first mSpanCount positions, and half the horizontal gap on each side facing a neighbouring
 * span, with none on the outer sides.
 */
package cn.daltefen.android.base.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.bratetia.android.logger.Logger

/**
 * 瀑布 透明矩形分割
 */
class TransparentStaggeredDecoration(
    private val context: Context,
    private val mSpanCount: Int, // 每行的列数
    private val bothSideFromHorizontal: Int, // 水平间距
    private val bothSideFromVertical: Int, // 垂直间距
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
        // This cast throws unless the RecyclerView uses StaggeredGridLayoutManager.
        val lp = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
        val position = parent.getChildAdapterPosition(view) // item position
        val spanIndex = lp.spanIndex
        // Integer halving means an odd gap such as 15 gives 7 per side, so neighbours sit 14
        // apart.
        val spacing = bothSideFromHorizontal / 2

        Logger.log("position:$position, mSpanCount:$mSpanCount, spanIndex:$spanIndex")
        // 设置上 下左 右间距 ， 第一行无需上间距
        if (position >= mSpanCount) {
            outRect.top = bothSideFromVertical
        }
        // With one span, index 0 still takes this branch and gets a right gap.
        if (spanIndex == 0) { // 第一列左不要间隙
            outRect.right = spacing
        } else if (spanIndex == mSpanCount - 1) { // 最后一列右不要间隙
            outRect.left = spacing
        } else {
            outRect.left = spacing
            outRect.right = spacing
        }

    }
}
