package com.galrotro.android.dayofevent.calendar

import android.content.Context
import android.content.Intent
import com.galrotro.android.dayofevent.calendar.data.CalendarEvent

/**
 * Supplied by the host app: how an event reaches a calendar app and how a calendar entry leads
 * back to the event.
 */
interface CalendarRouter {

    fun getAddEventToCalendarIntent(context: Context, event: CalendarEvent): Intent?

    /**
     * The URI stored with an added calendar row, handed back to CalendarCustomRoutingActivity as
     * the customAppUri extra. Null stores none.
     */
    fun getOpenCalendarEventAppUri(event: CalendarEvent, explicitlyAdded: Boolean): String?

    fun getEventActivityIntent(context: Context, eventId: Long): Intent?
}
