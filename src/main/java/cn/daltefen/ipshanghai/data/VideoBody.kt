/*
 * Response body describing a video, with mostly nullable string fields defaulting to empty and
 * non-null size, duration and dimensions defaulting to zero.
 */
package cn.daltefen.ipshanghai.data

import androidx.annotation.Keep
import cn.daltefen.ipshanghai.network.response.Body

@Keep
class VideoBody : Body() {

    /**视频地址*/
    var playUrl: String? = ""

    var status: String? = ""

    /**视频id*/
    var videoId: String? = ""

    var md5: String? = ""
    var name: String? = ""
    var size: Long = 0L
    var type: String? = ""
    var snapshotList: String? = ""
    var fileUrl: String? = ""
    var uid: String? = ""

    var duration: Long = 0L
    var height: Int = 0
    var width: Int = 0
}
