package cn.daltefen.ipshanghai.utils

import java.text.DateFormat
import java.util.Date

/**
 * Timestamps to and from the text of a date format; text that does not parse gives the current time.
 */
object DateUtils {

    fun formatTime(timestamp: Long, format: DateFormat): String = format.format(Date(timestamp))

    fun parseTime(text: String?, format: DateFormat): Long =
        try {
            format.parse(text.orEmpty())?.time ?: System.currentTimeMillis()
        } catch (e: Exception) {
            System.currentTimeMillis()
        }
}
