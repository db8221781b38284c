package cn.daltefen.ipshanghai.data

import androidx.annotation.Keep

/**
 * Every field is nullable, so callers must handle each being absent.
 */
@Keep
data class AboutUsBody(
    val aboutUs: String?,
    val copyright: String?,
    val filingLink: String?,
    val filing: String?,
)
