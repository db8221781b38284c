/*
 * Groups current, minimum and maximum months with day strings; all default null.
 */
package cn.daltefen.ipshanghai.data

import androidx.annotation.Keep

@Keep
class DailyDetailDateBody(
    val currentMonth: DateBody? = null,
    val days: List<String>? = null,
    val maxMonth: DateBody? = null,
    val minMonth: DateBody? = null
)
