/*
 * Wraps one AIPictureContentInfoBody under the non-null AIPictureInfo property.
 */
package cn.daltefen.ipshanghai.data

data class AIPictureInfoBody(
    val AIPictureInfo: AIPictureContentInfoBody,
)
