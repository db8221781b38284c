/*
 * Holds a collection card's cover size, duration and target ids, extending Body, with zero or
 * empty defaults.
 */
package cn.daltefen.ipshanghai.data

import androidx.annotation.Keep

import cn.daltefen.ipshanghai.network.response.Body

@Keep
class CollectionCardBody : Body() {
    var coverUrl = ""
    var coverHeight = 0
    var coverWidth = 0
    var duration: Long = 0
    var materialId: Long = 0
    var forwardType = 0
    var title: String? = ""
}
