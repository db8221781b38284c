/*
 * Event whose onRefresh flag is always false; @Keep preserves the class under shrinking.
 */
package cn.daltefen.ipshanghai.event

import androidx.annotation.Keep

@Keep
class RefreshFollowEvent {
    val onRefresh: Boolean = false
}
