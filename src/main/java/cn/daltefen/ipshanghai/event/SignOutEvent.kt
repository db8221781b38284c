/*
 * Marker event with no data; @Keep keeps the class under shrinking.
 */
package cn.daltefen.ipshanghai.event

import androidx.annotation.Keep

@Keep
class SignOutEvent
