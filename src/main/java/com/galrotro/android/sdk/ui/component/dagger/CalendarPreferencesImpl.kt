/*
 * Keeps the calendar id and the integration switch in two fields with no storage behind them. They
 * start at 0 and false, so each new instance starts over.
 */
package com.galrotro.android.sdk.ui.component.dagger

import com.galrotro.android.dayofevent.calendar.data.CalendarPreferences

/**
 * The user's calendar choices for as long as the SDK's component lives.
 */
internal class CalendarPreferencesImpl : CalendarPreferences {
    /**
     * Stays 0 until setUserCalendarId is called.
     */
    private var userCalendarId = 0L
    private var calendarIntegrationEnabled = false

    override fun getUserCalendarId(): Long = userCalendarId

    override fun setUserCalendarId(calendarId: Long) {
        userCalendarId = calendarId
    }

    override fun isCalendarIntegrationEnabled(): Boolean = calendarIntegrationEnabled

    override fun setCalendarIntegrationEnabled(enabled: Boolean) {
        calendarIntegrationEnabled = enabled
    }
}
