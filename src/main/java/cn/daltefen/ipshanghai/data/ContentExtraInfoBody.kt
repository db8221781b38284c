/*
 * Response body holding a content string plus optional lists of attachments, image links and video
 * links.
 */
package cn.daltefen.ipshanghai.data

import androidx.annotation.Keep
import cn.daltefen.ipshanghai.network.response.Body
import java.util.ArrayList

@Keep
class ContentExtraInfoBody : Body() {
    var content: String? = ""
    var attachList: ArrayList<AttachBody>? = null
    var images: ArrayList<WebUrlBody>? = null
    var videos: ArrayList<WebUrlBody>? = null
}
