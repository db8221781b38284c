/*
 * Holds the free and paid authorization option strings, both null until filled in.
 */
package cn.daltefen.ipshanghai.network.response

import androidx.annotation.Keep

@Keep
class ResponseAccreditOptionBody {

    val authOptionFree: String? = null

    var authOptionPay: String? = null
}
