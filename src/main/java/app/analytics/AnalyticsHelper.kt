package app.analytics

import cn.bratetia.android.util.AppUtils
import cn.daltefen.ipshanghai.utils.ChannelUtil
import com.umeng.analytics.MobclickAgent

object AnalyticsHelper {

    @JvmStatic
    fun trackEvent(event: String, map: Map<String, String>) {
        // The event is always sent to MobclickAgent. The console line is printed only when
        // ChannelUtil.isDebug() is true.
        MobclickAgent.onEvent(AppUtils.getApp(), event, map)
        if (ChannelUtil.isDebug()) {
            println("AnalyticsHelper, event = $event, map = $map")
        }
    }

    fun trackSimpleEvent(event: String) {
        MobclickAgent.onEvent(AppUtils.getApp(), event)
        if (ChannelUtil.isDebug()) {
            println("AnalyticsHelper, event = $event")
        }
    }
}
