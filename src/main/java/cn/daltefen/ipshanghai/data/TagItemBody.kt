/*
 * Tag entry with non-null id and name, defaulting to 0 and empty.
 */
package cn.daltefen.ipshanghai.data

import androidx.annotation.Keep
import cn.daltefen.ipshanghai.network.response.Body

@Keep
class TagItemBody : Body() {

    var tagId: Long = 0

    var tagName = ""
}
