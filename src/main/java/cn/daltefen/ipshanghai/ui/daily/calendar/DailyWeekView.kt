/*
 * Week row for the calendar whose scheme, selection and day-text hooks all draw nothing of their
 * own.
 */
package cn.daltefen.ipshanghai.ui.daily.calendar

import android.content.Context
import android.graphics.Canvas
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.WeekView

class DailyWeekView(context: Context?) : WeekView(context) {

    override fun onDrawScheme(canvas: Canvas?, calendar: Calendar?, x: Int) {

    }

    override fun onDrawSelected(
        canvas: Canvas?,
        calendar: Calendar?,
        x: Int,
        hasScheme: Boolean,
    ): Boolean {
        // Reports that no selection was drawn; nothing is painted before returning.
        return false
    }

    override fun onDrawText(
        canvas: Canvas?,
        calendar: Calendar?,
        x: Int,
        hasScheme: Boolean,
        isSelected: Boolean,
    ) {

    }
}
