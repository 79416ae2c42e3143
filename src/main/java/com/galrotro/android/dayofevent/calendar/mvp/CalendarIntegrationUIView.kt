/*
 * Calls the calendar presenter makes on its screen: start the add intent, open a recorded row,
 * prompt for a calendar, for enabling or for permission, and report the results.
 */
package com.galrotro.android.dayofevent.calendar.mvp

import com.galrotro.android.dayofevent.calendar.data.CalendarEvent
import com.galrotro.android.dayofevent.calendar.data.UserCalendarViewModel
import com.galrotro.android.mvp.view.UIView

interface CalendarIntegrationUIView : UIView {

    fun showIntentToAddEvent(event: CalendarEvent)

    fun showCalendarEvent(calendarEventId: Long)

    fun promptForCalendar(calendars: List<UserCalendarViewModel>)

    fun promptForEnabling()

    fun promptForPermission()

    fun showAddingEventSuccess()

    fun showAddingEventError()

    fun showViewingEventError()
}
