/*
 * Holds an image's width and height and a nullable origin source string.
 */
package cn.daltefen.ipshanghai.data

import androidx.annotation.Keep

@Keep
data class AIPictureContentInfoBody(
    val imageWidth: Int,
    val imageHeight: Int,
    val originSrc: String?,
)
