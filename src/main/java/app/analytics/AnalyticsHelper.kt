package app.analytics

import cn.bratetia.android.util.AppUtils
import cn.daltefen.ipshanghai.utils.DebugUtils
import com.umeng.analytics.MobclickAgent

object AnalyticsHelper {

    @JvmStatic
    fun trackEvent(event: String, map: Map<String, String>) {
        // The event is always sent to MobclickAgent. The console line is printed only when
        // DebugUtils.isDebug() is true.
        MobclickAgent.onEvent(AppUtils.getApp(), event, map)
        if (DebugUtils.isDebug()) {
            println("AnalyticsHelper, event = $event, map = $map")
        }
    }

    fun trackSimpleEvent(event: String) {
        MobclickAgent.onEvent(AppUtils.getApp(), event)
        if (DebugUtils.isDebug()) {
            println("AnalyticsHelper, event = $event")
        }
    }
}
