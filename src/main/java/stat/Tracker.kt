package stat

import cn.daltefen.android.analytics.AnalyticsManager
import cn.daltefen.android.analytics.body.NewLogObject

/**
 * Records a screen event by its code in the analytics log, which uploads it with the next batch.
 */
object Tracker {

    fun track(eventCode: String) {
        AnalyticsManager.log(NewLogObject().apply { event_code = eventCode })
    }
}
