/*
 * Parcelable record of one local image: path and uri, pixel size, byte size, add time, MIME type,
 * orientation, and a format-support flag that starts false.
 */
package cn.daltefen.ipshanghai.ui.photo.module

import android.net.Uri
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * 图片信息实体类
 */
@Keep
@Parcelize
class ImageModule() : Parcelable {
    // 图片地址
    var path: String? = null
    var uri: Uri? = null
    var name: String? = null
    var width: Int = 0
    var height: Int = 0
    var size: Long = 0
    var addTime: Long = 0
    var mimeType: String? = null

    // 图片方向
    var orientation: Int = 0

    // 标记图片格式是否支持，默认不支持
    var isFormatSupport: Boolean = false
}
