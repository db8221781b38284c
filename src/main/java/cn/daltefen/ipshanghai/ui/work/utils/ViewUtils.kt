/*
 * Static view helpers that find the nearest enclosing RecyclerView and set a ConstraintLayout
 * aspect ratio.
 */
package cn.daltefen.ipshanghai.ui.work.utils

import android.view.View
import android.view.ViewParent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

object ViewUtils {

    /**
     * 查找[RecyclerView]
     * @param parent 父布局
     */
    @JvmStatic
    fun findRecyclerView(parent: ViewParent?): RecyclerView? {
        parent ?: return null
        if (parent is RecyclerView) return parent
        // The given parent is checked first; recursion stops at the first RecyclerView or returns
        // null past the root.
        return findRecyclerView(parent.parent)
    }

    /**
     * 设置[ConstraintLayout]的比例
     * @param view 要设置比例的[View]
     * @param ratioWidth 比例宽，设置为0即为不设置
     * @param ratioHeight 比例高，设置为0即为不设置
     */
    @JvmStatic
    fun setDimensionRatio(view: View, ratioWidth: Int, ratioHeight: Int) {
        val layoutParams = view.layoutParams
        // Views whose params are not ConstraintLayout params are left unchanged.
        if (layoutParams !is ConstraintLayout.LayoutParams) return
        // 设置dimensionRatio
        layoutParams.dimensionRatio = if (ratioWidth == 0 || ratioHeight == 0) {
            // Either value being zero clears the ratio; otherwise 16 and 9 give "h,16:9", which
            // constrains the height.
            null
        } else {
            "h,$ratioWidth:$ratioHeight"
        }
        // 重新设置LayoutParams
        view.layoutParams = layoutParams
    }
}
