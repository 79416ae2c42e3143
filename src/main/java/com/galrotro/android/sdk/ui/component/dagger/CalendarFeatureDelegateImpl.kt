package com.galrotro.android.sdk.ui.component.dagger

import com.galrotro.android.dayofevent.calendar.CalendarFeatureDelegate

/**
 * In the SDK, events are added to the calendar only when the user asks.
 */
internal class CalendarFeatureDelegateImpl : CalendarFeatureDelegate {
    override fun isAutoAddEnabled(): Boolean = false

    override fun isIntegrationAllowed(): Boolean = true
}
