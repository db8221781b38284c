/*
 * Bank card helpers: a Luhn checksum test on the digits, and a mask that keeps only the first four
 * and the last four digits.
 */
package cn.daltefen.ipshanghai.utils

import android.text.TextUtils

object BankUtils {

    // 判断银行卡号是否合理（符合 Luhn 算法）
    private fun isValidLuhn(cardNumber: String): Boolean {
        if (cardNumber.any { !it.isDigit() }) return false
        val stripped = cardNumber.replace(" ", "")
        if (stripped.length < 13 || stripped.length > 19) return false
        // Counting from the right, every second digit is doubled, and 9 is subtracted when the
        // result exceeds 9. For example, 7 becomes 14, then 5.
        val digits = stripped.reversed().map {
            Integer.parseInt(it.toString())
        }.mapIndexed { index, digit ->
            if (index % 2 == 1) {
                digit * 2
            } else {
                digit
            }
        }.map {
            if (it > 9) {
                it - 9
            } else {
                it
            }
        }
        return digits.sum() % 10 == 0
    }

    fun maskBankCard(cardNumber: String?): String? {
        // 去除空白字符
        if (TextUtils.isEmpty(cardNumber)) return cardNumber
        // After spaces are removed, numbers with eight or fewer digits are returned as given, with
        // their spaces kept.
        val cleanNumber = cardNumber!!.replace(" ", "")
        // 验证长度并保留前4后4位
        return if (cleanNumber.length > 8) {
            val prefix = cleanNumber.substring(0, 4) // 前4位
            val suffix = cleanNumber.substring(cleanNumber.length - 4) // 后4位
            "${prefix}********${suffix}" // 中间用星号填充
        } else {
            cardNumber
        }
    }
}
