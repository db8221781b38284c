/*
 * Holds one message record as a Body subtype. Unlike a data class, two instances are equal only
 * when they are the same object.
 */
package cn.daltefen.ipshanghai.data

import androidx.annotation.Keep

import cn.daltefen.ipshanghai.network.response.Body

@Keep
class MessageBody : Body() {

    var createTime: Long = 0L
    /**
     * String fields start empty rather than null, but they stay nullable, so they can still be set
     * to null.
     */
    var link: String? = ""
    var linkType: Int = 0
    var redDot: String? = ""
    var msgId: Long = 0L
    var msgType: Int = 0
    var summary: String? = ""
    var title: String? = ""
    var objId: Long = 0L
    var objType: Int = 0
    var optType: Int = 0
    var supportLink: Boolean = false
    var userId: Long = 0L
    var materialTitle: String? = ""
    var materialAbstractInfo: String? = ""

}
