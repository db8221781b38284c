/*
 * Writes debug messages to Logcat under the "Analytics" tag or a caller-given tag, printing null
 * as empty.
 */
package cn.daltefen.android.analytics

import android.util.Log

@Suppress("MemberVisibilityCanBePrivate")
object AnalyticsLogger {

    var enabled: Boolean = true

    fun log(msg: String?) {
        if (!enabled) return
        Log.d("Analytics", msg ?: "")
    }

    @Suppress("SameParameterValue")
    fun logWithTag(tag: String, msg: String?) {
        if (!enabled) return
        Log.d(tag, msg ?: "")
    }
}
