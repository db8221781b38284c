/*
 * Marker event with no data; @Keep preserves the class through code shrinking.
 */
package cn.daltefen.ipshanghai.event

import androidx.annotation.Keep

@Keep
class LoginEvent
