package com.elrebex.house.statistics

import android.content.Context
import com.elrebex.moudleuseguide.helper.JGJanalyticsHelper

/**
 * 用户行为事件统计
 */
interface IUserBehaviorStatistics {
    /**
     * This has the same contract as com.elrebex.house.common.IUserBehaviorStatistics, but they are
     * separate types and cannot be swapped.
     */
    fun onUserOpen(context: Context, eventId: String, pageName: String)
    fun onUserOpen(context: Context, eventId: JGJanalyticsHelper.CustomEventId, pageName: String)
    fun onUserOpen(context: Context, eventId: JGJanalyticsHelper.CustomEventId, pageName: String, jgEvent: JGJanalyticsHelper.JGEvent)
}
