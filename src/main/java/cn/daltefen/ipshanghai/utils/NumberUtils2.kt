/*
 * String-to-number helpers that print the error and return a zero value instead of throwing on
 * null or malformed input.
 */
package cn.daltefen.ipshanghai.utils

import java.math.BigDecimal
import java.math.RoundingMode

object NumberUtils2 {

    @JvmStatic
    fun formatTwoDecimals(value: String?): String {
        return try {
            // Null makes the BigDecimal constructor throw, which the catch turns into "0.00";
            // "1.005" gives "1.01" and "abc" gives "0.00".
            BigDecimal(value).setScale(2, RoundingMode.HALF_UP).toPlainString()
        } catch (e: Exception) {
            e.printStackTrace()
            "0.00"
        }
    }

    @JvmStatic
    fun parseIntOrZero(value: String?): Int {
        return try {
            // Out-of-range text such as "3000000000" also throws NumberFormatException and yields
            // 0.
            value?.toInt() ?: 0
        } catch (e: NumberFormatException) {
            e.printStackTrace()
            0
        }
    }

    @JvmStatic
    fun parseLongOrZero(value: String?): Long {
        return try {
            value?.toLong() ?: 0L
        } catch (e: NumberFormatException) {
            e.printStackTrace()
            0L
        }
    }
}
