/*
 * Event carrying one integer; @Keep preserves the class under code shrinking.
 */
package cn.daltefen.ipshanghai.event

import androidx.annotation.Keep

@Keep
class ScrollBannerEvent(val event: Int)
