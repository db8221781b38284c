/*
 * TextView that paints its text itself in onDraw without calling super, walking the lines of its
 * Layout. Lines that wrap and are not the last are stretched to the full width by
 * drawJustifiedLine, and all other lines are drawn left-aligned. onDraw sets viewWidth and
 * baseline, which drawJustifiedLine reads, so that helper only works during a draw pass.
 */
package cn.bratetia.android.widget

import android.content.Context
import android.graphics.Canvas
import android.text.Layout
import android.text.TextPaint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 两端对齐的TextView
 *
 * android原生的textAlignment只有居中对齐或居右对齐，没有两端对齐。
 * 此TextView实现了两端对齐的特性，适用于对字体简洁对齐有要求的场合
 *
 * 目前只支持不显示HTML格式标记，暂还不支持显示HTML样式，对显示样式有要求的需求，
 * 可改用WebView实现，或者重新实现TextView的onDraw()
 */
class JustifyTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {


    private val paint: TextPaint = getPaint()

    /** 控件可用宽度 */
    private var viewWidth = 0

    /** 基准点（即第一个字的左下角位置 */
    private var baseline = 0


    init{

        // 获取画笔属性
        paint.color = currentTextColor
        paint.drawableState = drawableState

    }



    /**
     * 绘制指定字符串
     *
     * @param canvas 画布
     * @param lineText 待绘制字符串
     * @param lineWidth 待绘制字符串的宽度
     */
    private fun drawJustifiedLine(canvas: Canvas, lineText: String, lineWidth: Float) {
        var text = lineText

        //绘制段落首行空两格
        var x = compoundPaddingLeft.toFloat()
        var textLength: Int
        // A line opening with two spaces draws them as an indent and justifies only the remaining
        // characters.
        if (startsWithIndent(text)) {
            val indent = "  "
            canvas.drawText(indent, x, baseline.toFloat(), paint)
            x += Layout.getDesiredWidth(indent, paint)
            text = text.substring(indent.length)
        }

        // 两端对齐的参考行
        // 要点：一行文字的每两个字之间都要填充一个间距spacing
        val spacing = (viewWidth - lineWidth) / (text.length - 1)
        textLength = text.length
        // Each character after the first is shifted by spacing. For example, viewWidth 300,
        // lineWidth 280 and 11 characters give 20 / 10 = 2 px between each pair.
        for (i in 0 until textLength) {
            val ch = text[i].toString()
            val chWidth = Layout.getDesiredWidth(ch, paint)
            canvas.drawText(ch, x, baseline.toFloat(), paint)
            x += chWidth + spacing
        }
    }

    /**
     * 判断一行文本是否为段落的开始（段落开头有两个空格）
     */
    private fun startsWithIndent(lineText: String): Boolean {
        // The line needs more than three characters, so two spaces followed by "ab" counts as
        // indented but two spaces followed by "a" does not.
        return lineText.length > 3 && lineText[0] == ' ' && lineText[1] == ' '
    }

    /**
     * 判断一行文本是否自动换行那行（末尾没有换行符）
     */
    private fun isWrappedLine(lineText: String): Boolean {
        // An empty line, or one ending in '\n', closes a paragraph and is drawn unstretched.
        return !(lineText.isEmpty() || lineText[lineText.length - 1] == '\n')
    }

    override fun onDraw(canvas: Canvas) {

        baseline = compoundPaddingTop
        paint.color = currentTextColor
        paint.drawableState = drawableState

        // 设置一行的可用宽度
        viewWidth = measuredWidth - compoundPaddingLeft - compoundPaddingRight
        // The first baseline is taken as top padding plus textSize, then moved down by lineHeight
        // for each line.
        baseline += textSize.toInt()
        val lineText = text.toString()

        // 调用layout.getLineXXX()进行排版
        val layout = layout
        val lineCount = layout.lineCount
        for (i in 0 until lineCount) {
            // 获取当前行的行首偏移量
            val lineStart = layout.getLineStart(i)
            // 获取当前行的行尾偏移量
            val lineEnd = layout.getLineEnd(i)
            // 截取一个代表当前行文字
            val line = lineText.substring(lineStart, lineEnd)
            // 如果是自动换行那一行,且不是最后一行则使用两端对齐
            if (isWrappedLine(line)) {
                // The final line is drawn plainly even when it wraps, so the text's last line is
                // never stretched.
                if (i == lineCount - 1) {
                    canvas.drawText(line, compoundPaddingLeft.toFloat(), baseline.toFloat(), paint)
                } else {
                    // 获取当前行的文字宽度
                    val lineWidth = Layout.getDesiredWidth(lineText, lineStart, lineEnd, paint)
                    drawJustifiedLine(canvas, line, lineWidth)
                }
            } else {
                canvas.drawText(line, compoundPaddingLeft.toFloat(), baseline.toFloat(), paint)
            }

            // 基线向下移动一行
            baseline += lineHeight
        }


    }


}
