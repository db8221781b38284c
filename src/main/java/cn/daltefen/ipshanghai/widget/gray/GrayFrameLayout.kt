/*
 * A FrameLayout that can draw itself and its children in grayscale. refreshLevel reads the
 * black-and-white mode from ProtoLoadConfigStore, keeps only 1 to 4 and stores the result in
 * level. The gray flag decides whether drawing goes through a zero-saturation layer. init turns
 * gray on when the level is non-zero. open re-reads the level and turns gray on, while close turns
 * gray off. Every non-zero level gives the same full desaturation.
 */
package cn.daltefen.ipshanghai.widget.gray

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import cn.daltefen.ipshanghai.store.ProtoLoadConfigStore

class GrayFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), StyleIdSourceExtended {

    /**
     * The color filter is set on this paint, and saveLayer applies it when the offscreen layer is
     * composited back.
     */
    private val grayPaint = Paint() //画笔
    private val colorMatrix = ColorMatrix() //颜色矩阵

    //置灰等级，0 表示不置灰
    @StyleIdSource
    private var level = 0
    /**
     * Kept separate from level, so close can stop graying while the stored level is still
     * non-zero.
     */
    private var gray = false

    override fun hasLevel(): Boolean {
        return level != 0
    }

    /**
     * Example: a stored mode of 3 gives level 3, and 7 or -1 gives 0. The method returns the value
     * it has just stored.
     */
    override fun refreshLevel(): Int {
        //只接受 1~4 级，其余都视为 0
        return when (ProtoLoadConfigStore.getBlackAndWhiteMode()) {
            1 -> 1
            2 -> 2
            3 -> 3
            4 -> 4
            else -> 0
        }.apply {
            level = this
        }
    }

    override fun close() {
        // Cleared before the redraw, so the next draw is in color whatever level refreshLevel
        // finds.
        gray = false
        refreshLevel()
        invalidate()
    }

    init {
        // In the layout editor preview this is skipped, so level stays 0 and the preview draws in
        // color.
        if (!isInEditMode) {
            refreshLevel()
            gray = hasLevel()
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        //如果置灰，就将饱和度设为0， 0代表灰色
        if (gray) {
            // Saturation 0 maps each pixel to its luminance, and saturation 1 leaves colors
            // unchanged.
            colorMatrix.setSaturation(0f)
        } else {
            colorMatrix.setSaturation(1f)
        }
        //设置给画笔
        grayPaint.colorFilter = ColorMatrixColorFilter(colorMatrix)
        //设置画的view的画笔
        canvas.saveLayer(null, grayPaint, Canvas.ALL_SAVE_FLAG)
        // Children draw into the layer opened by saveLayer, and restore composites that layer
        // through the filter. Each saveLayer must pair with a restore.
        super.dispatchDraw(canvas)
        canvas.restore()
    }

    override fun onDraw(canvas: Canvas) {
        if (gray) {
            colorMatrix.setSaturation(0f)
        } else {
            colorMatrix.setSaturation(1f)
        }
        grayPaint.colorFilter = ColorMatrixColorFilter(colorMatrix)
        canvas.saveLayer(null, grayPaint, Canvas.ALL_SAVE_FLAG)
        super.onDraw(canvas)
        canvas.restore()
    }

    override fun open() {
        // The level is read again first, so a mode stored since the last refresh counts.
        refreshLevel()
        // Acts only when not already gray and the level is non-zero, so level 0 leaves the view in
        // color.
        if (!gray && hasLevel()) {
            gray = true
            invalidate() //重绘界面，才能生效
        }
    }
}
