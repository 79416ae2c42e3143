/*
 * Each method does its provider work inside fromCallable on the io scheduler, so nothing runs
 * until something subscribes. addEvent turns the event into column values with toValues, then
 * either updates the row or inserts one, and records the row id. getStored and addEvent both check
 * that a recorded row still exists before they use it.
 */
package com.galrotro.android.dayofevent.calendar.data

import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.provider.CalendarContract
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.calendar.CalendarRouter
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import rx.Observable
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Reads and writes the device calendar through the calendar provider. The row id of each event it
 * added is kept per event id, so a later call finds the row again. A missing calendar permission
 * surfaces as the provider's SecurityException.
 */
@SuppressLint("MissingPermission")
class CalendarStoreImpl(
    private val application: Context,
    private val rxSchedulerFactory: RxSchedulerFactory,
    private val calendarPreferences: CalendarPreferences,
    private val crashReporter: CrashReporter,
    private val calendarRouter: CalendarRouter
) : CalendarStore {

    /**
     * Opened on first use, which only happens inside the io-scheduled callables; it maps each
     * event id to the row id added for it.
     */
    private val storedRows by lazy { application.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE) }

    override fun getStored(event: CalendarEvent): Observable<Long?> = Observable.fromCallable<Long?> {
        // NONE means the event was never added; a recorded row that has since been deleted also
        // gives null.
        val rowId = storedRows.getLong(event.id, NONE)
        if (rowId != NONE && rowExists(rowId)) rowId else null
    }.subscribeOn(rxSchedulerFactory.io())

    override fun getUserEditableCalendars(): Observable<List<UserCalendarViewModel>> = Observable.fromCallable {
        val calendars = ArrayList<UserCalendarViewModel>()
        // Lists only calendars with contributor access or higher, which are the ones that accept
        // new events. A null cursor gives an empty list.
        application.contentResolver.query(
            CalendarContract.Calendars.CONTENT_URI,
            arrayOf(
                CalendarContract.Calendars._ID,
                CalendarContract.Calendars.CALENDAR_DISPLAY_NAME,
                CalendarContract.Calendars.ACCOUNT_NAME
            ),
            "${CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL} >= ?",
            arrayOf(CalendarContract.Calendars.CAL_ACCESS_CONTRIBUTOR.toString()),
            null
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                // The column indexes follow the projection order: id, display name, account name.
                calendars.add(UserCalendarViewModel(cursor.getLong(0), cursor.getString(1), cursor.getString(2)))
            }
        }
        calendars as List<UserCalendarViewModel>
    }.subscribeOn(rxSchedulerFactory.io())

    /**
     * A SecurityException from a missing permission is passed on without being reported; any other
     * failure goes to crashReporter first.
     */
    override fun addEvent(event: CalendarEvent, update: Boolean): Observable<Long> = Observable.fromCallable {
        val values = toValues(event)
        val storedRowId = storedRows.getLong(event.id, NONE)
        // The row is rewritten in place only when an update is requested and the recorded row
        // still exists. Otherwise, for example after the user deleted it, a new row is inserted.
        val rowId = if (update && storedRowId != NONE && rowExists(storedRowId)) {
            application.contentResolver.update(
                ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, storedRowId), values, null, null
            )
            storedRowId
        } else {
            // A null URI turns into an error that reaches the subscriber and is logged.
            val uri = application.contentResolver.insert(CalendarContract.Events.CONTENT_URI, values)
                ?: throw IllegalStateException("Calendar provider refused the event")
            ContentUris.parseId(uri)
        }
        // After an insert, recording the id lets later getStored and update calls find the new
        // row.
        storedRows.edit().putLong(event.id, rowId).apply()
        rowId
    }.doOnError { if (it !is SecurityException) crashReporter.logException(it) }
        .subscribeOn(rxSchedulerFactory.io())

    /**
     * True only when the provider returns the row and its DELETED flag is 0; a null cursor counts
     * as missing.
     */
    private fun rowExists(rowId: Long): Boolean =
        application.contentResolver.query(
            ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, rowId),
            arrayOf(CalendarContract.Events._ID),
            "${CalendarContract.Events.DELETED} = ?",
            arrayOf("0"),
            null
        )?.use { it.moveToFirst() } ?: false

    /**
     * An event without a known start can't be a calendar row; one whose time is to be decided
     * becomes an all-day row on its date.
     */
    private fun toValues(event: CalendarEvent): ContentValues {
        val start = event.schedule.eventStartUtc
            ?: throw IllegalStateException("Event ${event.id} has no start time")
        val allDay = event.schedule.eventDateTbd || event.schedule.eventTimeTbd
        return ContentValues().apply {
            put(CalendarContract.Events.CALENDAR_ID, calendarPreferences.userCalendarId)
            put(CalendarContract.Events.TITLE, event.title)
            put(
                CalendarContract.Events.EVENT_LOCATION,
                listOfNotNull(event.location?.name, event.location?.addressLines?.joinToString(" ")).joinToString(", ")
            )
            // The zone is UTC to match the day arithmetic below, which moves the start back to a
            // UTC midnight.
            put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getTimeZone("UTC").id)
            if (allDay) {
                // Example: a start of 90,000,000 ms gives a day of 86,400,000 and an end one day
                // later, at 172,800,000.
                val day = start.time - start.time % TimeUnit.DAYS.toMillis(1)
                put(CalendarContract.Events.ALL_DAY, 1)
                put(CalendarContract.Events.DTSTART, day)
                put(CalendarContract.Events.DTEND, day + TimeUnit.DAYS.toMillis(1))
            } else {
                put(CalendarContract.Events.DTSTART, start.time)
                // Rows with a known time last three hours, so a start of 0 ends at 10,800,000 ms.
                put(CalendarContract.Events.DTEND, start.time + TimeUnit.HOURS.toMillis(3))
                put(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_BUSY)
            }
            // Both custom app fields are set together, and only when the router gives a URI.
            calendarRouter.getOpenCalendarEventAppUri(event, true)?.let {
                put(CalendarContract.Events.CUSTOM_APP_URI, it)
                put(CalendarContract.Events.CUSTOM_APP_PACKAGE, application.packageName)
            }
        }
    }

    private companion object {
        const val PREFERENCES_NAME = "sg_calendar_events"
        const val NONE = -1L
    }
}
