package cn.daltefen.ipshanghai.ui

import app.analytics.AnalyticsHelper

/**
 * Reports user actions that have no event number of their own to the analytics service.
 */
object ActionTracker {

    private const val EVENT_HOME_HEADER_CLICK = "home_header_click"

    /** A tap on a home section's header or its more button. */
    fun onHomeHeaderClick() {
        AnalyticsHelper.trackSimpleEvent(EVENT_HOME_HEADER_CLICK)
    }
}
