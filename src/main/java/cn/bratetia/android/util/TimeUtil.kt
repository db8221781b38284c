package cn.bratetia.android.util

/**
 * Date display beside TimeFormatUtil.
 */
object TimeUtil {

    /** Day and minute of a date, "yyyy-MM-dd HH:mm". */
    @JvmStatic
    fun formatTime(time: Long?): String = TimeFormatUtil.formatTime(time)
}
