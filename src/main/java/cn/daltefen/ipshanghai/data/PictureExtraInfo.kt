/*
 * Parcelable picture details for passing between Android components; only url can be reassigned
 * after construction.
 */
package cn.daltefen.ipshanghai.data

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class PictureExtraInfo(
    val imageWidth: Int,
    val imageHeight: Int,
    val originSrc: String,
    var url: String
) : Parcelable
