/*
 * Mutable response model for an audio item that extends Body, with every field defaulting to zero
 * or an empty string.
 */
package cn.daltefen.ipshanghai.data

import androidx.annotation.Keep
import cn.daltefen.ipshanghai.network.response.Body

@Keep
class MusicBody : Body() {
    var duration: Long = 0L
    var fileUrl = ""
    var md5 = ""
    var playUrl = ""
    var videoId = ""
    var size = ""
    var projectId = ""
    var type = ""
    var waveform = ""
    var name = ""
}
