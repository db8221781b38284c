/*
 * A FrameLayout that can cap its own measured height. setMaxHeight stores a pixel limit that
 * onMeasure applies on every pass, and getMaxHeight reads it back.
 */
package cn.daltefen.ipshanghai.ui.dialog

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout

class MaxHeightFrameLayout(context: Context) : FrameLayout(context) {

    /**
     * The default of -1, like any value of zero or less, means no cap.
     */
    private var maxHeight = -1

    fun getMaxHeight(): Int {
        return maxHeight
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var h = heightMeasureSpec
        if (this.maxHeight > 0) {
            // This replaces the parent's spec, even an exact one. With a limit of 600, the layout
            // is measured at most 600 px tall.
            h = MeasureSpec.makeMeasureSpec(this.maxHeight, MeasureSpec.AT_MOST)
        }
        super.onMeasure(widthMeasureSpec, h)
    }

    fun setMaxHeight(maxHeight: Int) {
        this.maxHeight = maxHeight
    }

    override fun generateDefaultLayoutParams(): LayoutParams =
        LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

}
