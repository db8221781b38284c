/*
 * Draws the day cells of a com.haibin.calendarview MonthView with app colors. initPaints sets
 * colors on inherited paints and runs at construction and again whenever the window becomes
 * visible. h stores a radius that x uses for a filled circle, and y draws each cell's text with
 * one of three paints.
 */
package cn.daltefen.ipshanghai.ui.daily.calendar

import android.content.Context
import android.graphics.Canvas
import androidx.core.content.ContextCompat
import cn.daltefen.ipshanghai.R
import com.haibin.calendarview.MonthView
import com.haibin.calendarview.c_2
import app.display.ScreenUtils

class DailyMonthView : MonthView {

    private var circleRadius = 0f

    /**
     * Paint colors are set here so the first draw already uses them.
     */
    constructor(context: Context?) : super(context) {
        initPaints()
    }

    /**
     * Sets colors on the inherited paints i, k, j and b and turns fake bold off on the last three;
     * postInvalidate then schedules a redraw with them.
     */
    private fun initPaints() {
        i.run {
            color = ContextCompat.getColor(context, R.color.calendar_selected_bg)
        }
        k.run {
            color = resources.getColor(R.color.calendar_selected_text)
            isFakeBoldText = false
        }
        j.run {
            isFakeBoldText = false
            color = resources.getColor(R.color.calendar_scheme_text)
        }
        b.run {
            isFakeBoldText = false
            color = resources.getColor(R.color.calendar_normal_text)
        }
        postInvalidate()
    }

    override fun h() {
        // Radius is five elevenths of the smaller of q and p: with q 110 and p 88, 88 / 11 * 5
        // gives 40.
        val mRadius = q.coerceAtMost(p) / 11f * 5f
        circleRadius = mRadius
    }

    /**
     * Left empty, so this override draws nothing.
     */
    override fun w(
        canvas: Canvas?,
        calendar: c_2?,
        x: Int,
        y: Int
    ) {
    }

    override fun x(
        canvas: Canvas?, calendar: c_2?, x: Int, y: Int, hasScheme: Boolean
    ): Boolean {
        // The circle is centred half of q and half of p into the cell at x, y, moved down by 0.5
        // dp converted to pixels, and is filled with paint i.
        val cx = x + q / 2
        val cy = y + p / 2
        canvas!!.apply {
            drawCircle(cx.toFloat(), (cy + ScreenUtils.dpToPx(0.5f, context)).toFloat(), circleRadius, i)
        }
        return true
    }

    override fun y(
        canvas: Canvas?, calendar: c_2?, x: Int, y: Int, hasScheme: Boolean, isSelected: Boolean
    ) {
        // 在上面先画好底 才会被text的文字覆盖 第0.5px偏差
        val baselineY: Float = y + r
        val cx = x + q / 2
        // Paint k is used when isSelected, else j when hasScheme, else b; each draws the text of
        // calendar.j() centred at cx on baseline y + r.
        if (isSelected) {
            canvas!!.drawText(calendar!!.j().toString(), cx.toFloat(), baselineY, k)
        } else if (hasScheme) {
            canvas!!.drawText(calendar!!.j().toString(), cx.toFloat(), baselineY, j)
        } else {
            canvas!!.drawText(calendar!!.j().toString(), cx.toFloat(), baselineY, b)
        }
    }

    /**
     * Running initPaints again each time the window turns VISIBLE reads the color resources
     * afresh.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (visibility == VISIBLE) {
            initPaints()
        }
    }

}
