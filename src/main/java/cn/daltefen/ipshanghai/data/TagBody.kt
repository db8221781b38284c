/*
 * Tag with nullable id and name, both null until set.
 */
package cn.daltefen.ipshanghai.data

import androidx.annotation.Keep
import cn.daltefen.ipshanghai.network.response.Body

@Keep
class TagBody : Body() {

    var id: Long? = null

    var name: String? = null
}
