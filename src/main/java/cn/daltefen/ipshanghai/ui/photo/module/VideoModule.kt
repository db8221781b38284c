/*
 * Parcelable record of one local video, with its uri, thumbnail, duration, pixel and byte size,
 * and a rotation angle that defaults to -1.
 */
package cn.daltefen.ipshanghai.ui.photo.module

import android.net.Uri
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/***
 * 本地视频信息实体
 */
@Keep
@Parcelize
class VideoModule() : Parcelable {

    var id: Long = 0
    var path: String? = null
    var uri: Uri? = null
    var name: String? = null
    var mimeType: String? = null
    var thumb: String? = null
    var duration: Long = 0
    var width: Int = 0
    var height: Int = 0
    var size: Long = 0
    var addTime : Long = 0

    // 视频旋转角度
    var rotation = -1

    /**
     * True only for 90 or 270; the default -1, 0 and 180 all give false.
     */
    fun isRotate(): Boolean {
        return rotation == 90 || rotation == 270
    }
}
