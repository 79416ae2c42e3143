package com.galrotro.android.dayofevent.calendar.data

import rx.Observable

interface CalendarStore {

    /**
     * The calendar row id of an event added earlier, or null when there is none.
     */
    fun getStored(event: CalendarEvent): Observable<Long?>

    fun getUserEditableCalendars(): Observable<List<UserCalendarViewModel>>

    /**
     * Adds the event to the user's calendar, or with update true rewrites the row added earlier.
     * Emits the row id.
     */
    fun addEvent(event: CalendarEvent, update: Boolean): Observable<Long>
}
