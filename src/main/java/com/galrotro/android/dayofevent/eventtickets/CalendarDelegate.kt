/*
 * Concrete screens supply the event to add and the enabling dialog; every other call goes through
 * the fragment and its calendarRouter.
 */
package com.galrotro.android.dayofevent.eventtickets

import android.Manifest
import com.galrotro.android.dayofevent.calendar.CalendarPickerFragment
import com.galrotro.android.dayofevent.calendar.data.CalendarEvent
import com.galrotro.android.dayofevent.calendar.data.UserCalendarViewModel
import com.galrotro.android.dayofevent.calendar.mvp.CalendarIntegrationUIView

/**
 * The event tickets screen's side of adding its event to the device calendar: what the calendar
 * presenter asks to show becomes an intent, a dialog, a permission request or a snackbar there.
 */
abstract class CalendarDelegate(private val fragment: EventTicketsFragment) : CalendarIntegrationUIView {

    abstract fun getCalendarEventFromViewModel(): CalendarEvent?

    abstract fun showAddToCalendarDialog()

    override fun showIntentToAddEvent(event: CalendarEvent) {
        // Does nothing if the fragment is no longer attached to a context.
        val context = fragment.context ?: return
        // An intent that no installed activity can handle is treated like a null one, and the add
        // error shows instead.
        fragment.calendarRouter.getAddEventToCalendarIntent(context, event)
            ?.takeIf { it.resolveActivity(context.packageManager) != null }
            ?.let(fragment::startActivity)
            ?: fragment.showErrorSnackbar(R.string.sg_add_to_calendar_error)
    }

    override fun showCalendarEvent(calendarEventId: Long) {
        val context = fragment.context ?: return
        // Same check as above; a missing or unresolvable intent shows the viewing error.
        fragment.calendarRouter.getEventActivityIntent(context, calendarEventId)
            ?.takeIf { it.resolveActivity(context.packageManager) != null }
            ?.let(fragment::startActivity)
            ?: showViewingEventError()
    }

    override fun promptForCalendar(calendars: List<UserCalendarViewModel>) {
        // Skips the picker when there is no fragment manager; the list is copied into an ArrayList
        // for newInstance.
        val fragmentManager = fragment.fragmentManager ?: return
        CalendarPickerFragment.newInstance(ArrayList(calendars)).show(fragmentManager, null)
    }

    /**
     * Enabling is asked for through the screen's own dialog.
     */
    override fun promptForEnabling() {
        showAddToCalendarDialog()
    }

    /**
     * Asks for both read and write; the result comes back to the fragment under
     * REQUEST_PERMISSION_CALENDAR.
     */
    override fun promptForPermission() {
        fragment.requestPermissions(
            arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR),
            EventTicketsFragment.REQUEST_PERMISSION_CALENDAR
        )
    }

    override fun showAddingEventSuccess() {
        fragment.showSuccessSnackbar(R.string.sg_add_to_calendar_success)
    }

    override fun showAddingEventError() {
        fragment.showErrorSnackbar(R.string.sg_add_to_calendar_error)
    }

    override fun showViewingEventError() {
        fragment.showErrorSnackbar(R.string.sg_view_calendar_event_error)
    }
}
