package com.elrebex.moudleuseguide.helper

import android.content.Context
import cn.jiguang.analytics.android.api.CountEvent
import cn.jiguang.analytics.android.api.JAnalyticsInterface

/**
 * Sends the app's usage events to JAnalytics: one counting event per opening, with the page it was opened from.
 */
object JGJanalyticsHelper {

    /** The custom events the screens report. */
    enum class CustomEventId {
        HOME_TABLE_WORKBENCH, HOME_TABLE_MSG, HOME_TABLE_ADDRESSBOOK, HOME_TABLE_ABOUTME
    }

    /** The kinds of JAnalytics events. */
    enum class JGEvent {
        COUNT
    }

    @JvmStatic
    fun onEvent(context: Context, eventId: String, pageName: String) {
        JAnalyticsInterface.onEvent(context, CountEvent(eventId).addKeyValue("pageName", pageName))
    }
}
