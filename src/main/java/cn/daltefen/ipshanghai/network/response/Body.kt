/*
 * Open base for response bodies, carrying a requestId that starts as an empty string.
 */
package cn.daltefen.ipshanghai.network.response

import androidx.annotation.Keep

@Keep
open class Body {
    var requestId: String? = "" // 服务器唯一识别号
}
