/*
 * Counts created and started activities to detect when the app goes to the background, returns to
 * the foreground, or loses its last activity, and reports elapsed times to AppUsageLogger.
 * sessionStartTime is shared by all callbacks. It is set when the first activity is created and
 * reset on every return from the background, so each report measures from the most recent
 * foreground start. The counts only balance if the tracker is registered before any activity is
 * created.
 */
package cn.daltefen.icppcc.anallytics

import android.app.Activity
import android.app.Application
import android.os.Bundle

class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {

    private var activityCount = 0
    private var startedCount = 0  // 可见的 Activity 数量

    private var sessionStartTime: Long = 0L
    private var lastStopTime: Long = 0L

    private var inBackground = false

    private var changingConfigurations = false


    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Only the first activity of a run starts the session clock; later creations just add to
        // the count.
        if (activityCount <= 0 && !changingConfigurations) {
            sessionStartTime = System.currentTimeMillis()
        }
        changingConfigurations = false
        activityCount++
    }

    override fun onActivityStarted(activity: Activity) {
        // inBackground is set only when the last started activity stops, so only the first start
        // after that counts as a return to the foreground.
        if(inBackground){
            inBackground = false
            sessionStartTime = System.currentTimeMillis()
            AppUsageLogger.onAppForeground()
        }
        startedCount++
    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {
        startedCount--

        if (startedCount <= 0 && !activity.isChangingConfigurations) {
            // 所有 Activity 都不可见 → 后台模式开始
            inBackground = true
            lastStopTime = System.currentTimeMillis()

            if (sessionStartTime > 0) {
                // Example: a session started at 1000 ms and stopped at 61000 ms reports 60000.
                AppUsageLogger.onAppBackground(lastStopTime - sessionStartTime)
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {
        activityCount--
        if (activityCount <= 0 && activity.isChangingConfigurations) {
            changingConfigurations = true
        } else if (activityCount <= 0){
            val now = System.currentTimeMillis()
            if (sessionStartTime > 0){
                // Measured from the latest foreground start, so background time is included.
                // Foreground at 1000, stopped at 5000 and destroyed at 9000 reports 8000.
                AppUsageLogger.onAppExit(now - sessionStartTime)
            }
        }
    }

}
