package cn.daltefen.ipshanghai.data

import androidx.annotation.Keep
import cn.daltefen.ipshanghai.network.response.Body

/**
 * @property uploadAuth 上传凭证
 * @property videoId    视频id
 */
@Keep
class UploadVodToken : Body() {
    /**
     * Kotlin code cannot assign these vals; any unfilled field keeps its empty default.
     */
    val uploadAuth: String = ""
    val uploadAddress: String = ""
    val videoId: String = ""
}
