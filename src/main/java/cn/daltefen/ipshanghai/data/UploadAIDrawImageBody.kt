/*
 * Immutable image record with a nullable url and integer height and width.
 */
package cn.daltefen.ipshanghai.data

import androidx.annotation.Keep

@Keep
data class UploadAIDrawImageBody(
    val url: String?,
    val height: Int,
    val width: Int
)
