/*
 * Formats values for display. One function lays a string out vertically as HTML, and the other
 * shortens large counts with the 万 unit.
 */
package cn.daltefen.ipshanghai.utils

import java.math.BigDecimal

object StringUtils {

    /**
     * 生成HTML 文档
     */
    fun toVerticalHtml(text: String?): StringBuilder {
        // Null gives an empty builder. Example: "a b" becomes "a<br/>&nbsp;<br/>b", with no break
        // after the last char.
        return text?.let {
            StringBuilder().apply {
                val length = it.length
                for (i in 0 until length) {
                    val char: Char = text[i]
                    // A space becomes &nbsp; because HTML collapses a plain space, and a lone
                    // space would otherwise vanish between two breaks.
                    if (Character.isSpaceChar(char)) {
                        append("&nbsp;")
                    } else {
                        append(char)
                    }
                    if (i < length - 1) append("<br/>")
                }
            }
        } ?: StringBuilder()
    }

    /**
     * 达到1万的数以“万”为单位显示
     */
    fun formatCountWithWan(count: Long): String {
        val round = BigDecimal("10000")
        val bigDecimal = BigDecimal(count)
        // 9999 gives "9999" and 10000 gives "1万". 15678 gives 1.5678, rounded down to one decimal,
        // which is "1.5万". 20000 gives 2.0, stripped to "2万". toPlainString stops 100000000 from
        // printing as "1E+4万". Negative counts fall into the -1 branch and print unchanged.
        return when (bigDecimal.compareTo(round)) {
            0 -> bigDecimal.divide(round).stripTrailingZeros().toString() + "万"
            -1 -> bigDecimal.toString()
            else -> bigDecimal.divide(round).setScale(1, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString() + "万"
        }
    }
}
