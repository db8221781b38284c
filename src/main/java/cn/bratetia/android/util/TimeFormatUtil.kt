package cn.bratetia.android.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Dates (epoch milliseconds) and durations (milliseconds) as the app shows them.
 */
object TimeFormatUtil {

    /** Formats durations: "mm:ss", or "h:mm:ss" from one hour on. */
    object TimeFormatter {
        @JvmStatic
        fun format(millis: Long?): String = formatDuration(millis)

        @JvmStatic
        fun formatDuration(millis: Long?): String {
            val totalSeconds = (millis ?: 0L).coerceAtLeast(0L) / 1000
            val hours = totalSeconds / 3600
            val minutes = totalSeconds % 3600 / 60
            val seconds = totalSeconds % 60
            return if (hours > 0) {
                String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
            } else {
                String.format(Locale.US, "%02d:%02d", minutes, seconds)
            }
        }
    }

    @JvmStatic
    val formatter: TimeFormatter
        get() = TimeFormatter

    @JvmStatic
    fun formatDuration(millis: Long?): String = TimeFormatter.formatDuration(millis)

    @JvmStatic
    fun formatDur(millis: Long?): String = TimeFormatter.formatDuration(millis)

    /** The day of a date, "yyyy-MM-dd". */
    @JvmStatic
    fun format(time: Long?): String = format(time, SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()))

    @JvmStatic
    fun format(time: Long?, format: SimpleDateFormat): String = format.format(Date(time ?: 0L))

    @JvmStatic
    fun formatDate(time: Long?): String = format(time)

    /** Day and minute of a date, "yyyy-MM-dd HH:mm". */
    @JvmStatic
    fun formatTime(time: Long?): String =
        format(time, SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()))

    /** Whether a date falls on the current day (device time zone). */
    @JvmStatic
    fun isToday(time: Long?): Boolean {
        if (time == null) return false
        val now = Calendar.getInstance()
        val then = Calendar.getInstance().apply { timeInMillis = time }
        return now.get(Calendar.YEAR) == then.get(Calendar.YEAR) &&
            now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)
    }
}
