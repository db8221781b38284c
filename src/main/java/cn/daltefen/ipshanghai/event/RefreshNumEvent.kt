/*
 * Event carrying a tab index; @Keep keeps it intact under code shrinking.
 */
package cn.daltefen.ipshanghai.event

import androidx.annotation.Keep

@Keep
class RefreshNumEvent(val tab: Int)
