package com.galrotro.android.sdk.ui.component.dagger

import com.galrotro.android.dayofevent.calendar.CalendarFeatureDelegate

/**
 * In the SDK, an event is added to the user's calendar by the app itself (after the calendar
 * permission, the user's consent and the choice of a calendar), and offered to a calendar app
 * only where that can't be done.
 */
internal class CalendarFeatureDelegateImpl : CalendarFeatureDelegate {
    override fun isAutoAddEnabled(): Boolean = true

    override fun isIntegrationAllowed(): Boolean = true
}
