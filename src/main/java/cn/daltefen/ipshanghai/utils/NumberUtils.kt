package cn.daltefen.ipshanghai.utils

/**
 * Lenient number parsing: text that is not a number gives 0.
 */
object NumberUtils {

    @JvmStatic
    fun parseInt(value: String?): Int = NumberUtils2.parseIntOrZero(value)

    @JvmStatic
    fun parseLong(value: String?): Long = NumberUtils2.parseLongOrZero(value)

    @JvmStatic
    fun parseDecimal(value: String?): Double = value?.trim()?.toDoubleOrNull() ?: 0.0
}
