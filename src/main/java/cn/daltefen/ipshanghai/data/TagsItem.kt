/*
 * Tag pair with an Int id; as a data class, equal values compare equal.
 */
package cn.daltefen.ipshanghai.data

import androidx.annotation.Keep

@Keep
data class TagsItem(
    var tagId: Int? = null,
    var tagName: String? = null
)
