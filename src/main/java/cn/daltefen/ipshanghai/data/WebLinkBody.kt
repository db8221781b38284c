/*
 * Data class holding a content id and link, with integer forward settings defaulting to 0.
 */
package cn.daltefen.ipshanghai.data

data class WebLinkBody(
    val contId: String?,
    var forwardType: Int = 0,
    val link: String? = "",
    val isOutForward: Int = 0
)
