/*
 * Holds a nullable signing auth type code and the URL to open for signing.
 */
package cn.daltefen.ipshanghai.network.response

import androidx.annotation.Keep

@Keep
class ResponseSignAuthBody {

    /**
     * 签约认证类型
     */
    val authType: Int? = null

    /**
     * 跳转签约url
     */
    var url: String? = null
}
