/*
 * Year, month and day as nullable strings; only day can be reassigned.
 */
package cn.daltefen.ipshanghai.data

import androidx.annotation.Keep

@Keep
data class DateBody(
    val month: String?,
    val year: String?,
    var day: String?
)
