/*
 * Holds analytics settings; AnalyticsPostHelper falls back to 1 and 20 when it is absent.
 */
package cn.daltefen.android.analytics

data class AnalyticsConfig(
    var isDebug: Boolean = false,
    var openLog: Boolean = false,
    var deviceTyp: String? = null,
    var sendLogSize: Int = 1,
    var maxSendLogSize: Int = 20
)
