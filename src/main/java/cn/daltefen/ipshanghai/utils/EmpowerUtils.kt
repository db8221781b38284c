package cn.daltefen.ipshanghai.utils

/**
 * A work's empowerType: 2 is sold (bought on the web), 3 is licensed by contacting the author.
 */
object EmpowerUtils {

    fun isPayType(empowerType: Int?): Boolean = empowerType == 2

    fun isAuthType(empowerType: Int?): Boolean = empowerType == 3
}
