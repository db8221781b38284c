/*
 * A mutable attachment record extending Body, with zero or empty defaults.
 */
package cn.daltefen.ipshanghai.data

import androidx.annotation.Keep

import cn.daltefen.ipshanghai.network.response.Body

@Keep
class AttachBody : Body() {
    var attachId: Long = 0
    var size: Long = 0
    var name = ""
    var originSrc = ""
}
