/*
 * Turns the app's foreground, background and exit moments (from ActivityLifecycleTracker) into
 * analytics events: active, inactive with the time spent in front, and quite, which is sent at
 * once.
 */
package cn.daltefen.icppcc.anallytics

import cn.daltefen.android.analytics.AnalyticsManager
import cn.daltefen.android.analytics.body.NewExtraInfo
import cn.daltefen.android.analytics.body.NewLogObject

object AppUsageLogger {

    fun onAppForeground() {
        AnalyticsManager.log(event(EventName.ACTIVE, null))
    }

    fun onAppBackground(durationMs: Long) {
        AnalyticsManager.log(event(EventName.INACTIVE, durationMs))
    }

    fun onAppExit(durationMs: Long) {
        AnalyticsManager.log(event(EventName.QUITE, durationMs), true)
    }

    private fun event(code: String, durationMs: Long?) = NewLogObject().apply {
        event_code = code
        extraInfo = NewExtraInfo(duration = durationMs?.toString())
    }
}
