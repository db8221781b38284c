/*
 * Activity choice extending Body; its defaults give id 0 named 不参加.
 */
package cn.daltefen.ipshanghai.data

import androidx.annotation.Keep
import cn.daltefen.ipshanghai.network.response.Body

@Keep
data class ActivityBody(
    val activityId: Long = 0,
    val activityShowName: String = "不参加",
    val activityName: String? = null,
) : Body()
