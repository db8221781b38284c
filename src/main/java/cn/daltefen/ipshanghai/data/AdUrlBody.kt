/*
 * Body subclass with a single nullable winAdUrl that starts as null.
 */
package cn.daltefen.ipshanghai.data

import androidx.annotation.Keep
import cn.daltefen.ipshanghai.network.response.Body

@Keep
class AdUrlBody : Body() {
    // 广告跳转链接
    var winAdUrl: String? = null
}
