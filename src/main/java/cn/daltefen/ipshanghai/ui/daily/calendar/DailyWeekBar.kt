/*
 * Weekday header for the calendar: inflates its layout into itself and labels each child TextView
 * from the week_day_names array, rotated by the week's start day.
 */
package cn.daltefen.ipshanghai.ui.daily.calendar

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.databinding.LayoutDailyWeekBarBinding
import com.haibin.calendarview.WeekBar

class DailyWeekBar @JvmOverloads constructor(context: Context) : WeekBar(context) {

    private val binding: LayoutDailyWeekBarBinding =
        LayoutDailyWeekBarBinding.inflate(LayoutInflater.from(context), this)

    // 根据一周起始日取对应位置的星期名称
    private fun getWeekDay(index: Int, weekStart: Int): String {
        return context.resources.getStringArray(R.array.week_day_names).let {
            when (weekStart) {
                1 -> it[index]
                // weekStart 2 shifts forward one, index 6 wrapping to entry 0; any value other
                // than 1 or 2 shifts back one, index 0 wrapping to entry 6.
                2 -> it[if (index == 6) 0 else index + 1]
                else -> it[if (index == 0) 6 else index - 1]
            }
        }
    }

    override fun d(weekStart: Int) {
        // Every child must be a TextView or the cast throws.
        for (index in 0 until childCount) {
            (getChildAt(index) as TextView).text = getWeekDay(index, weekStart)
        }
    }
}
