package com.galrotro.android.dayofevent.calendar

interface CalendarFeatureDelegate {

    /**
     * False shows the add-event intent instead of writing to the calendar provider.
     */
    fun isAutoAddEnabled(): Boolean

    fun isIntegrationAllowed(): Boolean
}
