/*
 * One income record: a quarter label string and an earnings amount as a Double, both nullable.
 */
package cn.daltefen.ipshanghai.network.response

import androidx.annotation.Keep

@Keep
class ResponseIncomeRecordBody {
    /**
     * 季度
     */
    val quarter: String? = null

    /**
     * 收益
     */
    val earnings: Double? = null
}
