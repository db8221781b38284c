/*
 * ImageSpan that draws its drawable vertically centred on the text's ascent-to-descent band
 * instead of sitting on the baseline.
 */
package cn.bratetia.android.widget

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/**
 * 图片上下居中显示文本后方
 */
class CenteredImageSpan : ImageSpan {


    constructor(drawable: Drawable) : super(drawable)

    constructor(bitmap: Bitmap) : super(bitmap)


    override fun draw(
        canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float,
        top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val bitmapDrawable = drawable
        val metricsInt = paint.fontMetricsInt
        // The text centre is (2y + descent + ascent) / 2. For example, y=100, ascent=-40 and
        // descent=10 give 85, so a drawable with bounds.bottom 20 starts at 75.
        val top1 = (y + y + metricsInt.descent + metricsInt.ascent) / 2 - bitmapDrawable.bounds.bottom / 2
        canvas.save()
        canvas.translate(x, top1.toFloat())
        bitmapDrawable.draw(canvas)
        canvas.restore()
    }
}
