/*
 * Tests the calendar presenter in isolation with hand-written fakes. The store answers from fixed
 * values, the preferences live in memory, the feature delegate's auto-add flag is chosen per call,
 * and the view logs each callback as a string. Every scheduler is immediate, so onClickAddOrShow
 * runs its whole chain on the calling thread. The log is therefore complete when click returns.
 */
package com.galrotro.android.dayofevent.calendar

import com.galrotro.android.dayofevent.api.model.core.Schedule
import com.galrotro.android.dayofevent.calendar.data.CalendarEvent
import com.galrotro.android.dayofevent.calendar.data.CalendarPreferences
import com.galrotro.android.dayofevent.calendar.data.CalendarStore
import com.galrotro.android.dayofevent.calendar.data.UserCalendarViewModel
import com.galrotro.android.dayofevent.calendar.mvp.CalendarIntegrationPresenterImpl
import com.galrotro.android.dayofevent.calendar.mvp.CalendarIntegrationUIView
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rx.Observable
import rx.schedulers.Schedulers
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class CalendarIntegrationPresenterTest {

    private val event = CalendarEvent("42", "Home opener", null, Schedule(eventStartUtc = Date(0)))

    /**
     * Immediate schedulers keep every subscribe and observe hop on the calling thread, so no
     * looper needs idling.
     */
    private val schedulers = object : RxSchedulerFactory {
        override fun io() = Schedulers.immediate()
        override fun trampoline() = Schedulers.immediate()
        override fun api() = Schedulers.immediate()
        override fun main() = Schedulers.immediate()
        override fun computation() = Schedulers.immediate()
    }

    private class Preferences : CalendarPreferences {
        var calendarId = 0L
        var enabled = true
        override fun getUserCalendarId() = calendarId
        override fun setUserCalendarId(calendarId: Long) { this.calendarId = calendarId }
        override fun isCalendarIntegrationEnabled() = enabled
        override fun setCalendarIntegrationEnabled(enabled: Boolean) { this.enabled = enabled }
    }

    /**
     * stored is what getStored emits for any event, and calendars is the stream that
     * getUserEditableCalendars hands back unchanged.
     */
    private class Store(
        val stored: Long?,
        val calendars: Observable<List<UserCalendarViewModel>>
    ) : CalendarStore {
        val added = mutableListOf<CalendarEvent>()
        override fun getStored(event: CalendarEvent): Observable<Long?> = Observable.just(stored)
        override fun getUserEditableCalendars() = calendars
        /**
         * Records each event passed in, whatever update says, and always answers with row id 7.
         */
        override fun addEvent(event: CalendarEvent, update: Boolean): Observable<Long> {
            added += event
            return Observable.just(7L)
        }
    }

    private class View : CalendarIntegrationUIView {
        val calls = mutableListOf<String>()
        override fun showIntentToAddEvent(event: CalendarEvent) { calls += "intent" }
        override fun showCalendarEvent(calendarEventId: Long) { calls += "show $calendarEventId" }
        /**
         * Logs only the number of calendars offered, not their names.
         */
        override fun promptForCalendar(calendars: List<UserCalendarViewModel>) { calls += "pick ${calendars.size}" }
        override fun promptForEnabling() { calls += "enable" }
        override fun promptForPermission() { calls += "permission" }
        override fun showAddingEventSuccess() { calls += "added" }
        override fun showAddingEventError() { calls += "add error" }
        override fun showViewingEventError() { calls += "view error" }
    }

    private fun features(autoAdd: Boolean) = object : CalendarFeatureDelegate {
        override fun isAutoAddEnabled() = autoAdd
        override fun isIntegrationAllowed() = true
    }

    /**
     * Builds a new presenter and view on each call, so each returned log starts empty. The feature
     * delegate always allows integration; only auto-add varies.
     */
    private fun click(store: Store, preferences: Preferences, autoAdd: Boolean = true, permissionDenied: Boolean = false): View {
        val view = View()
        CalendarIntegrationPresenterImpl(store, schedulers, preferences, features(autoAdd)).apply {
            bind(view)
            onClickAddOrShow(event, permissionDenied)
        }
        return view
    }

    @Test
    fun withAutoAddOffTheCalendarAppIsAskedInstead() {
        val store = Store(null, Observable.just(emptyList()))
        // With no stored event, no calendars and auto-add off, the only callback is the intent
        // that hands the event to the calendar app.
        assertEquals(listOf("intent"), click(store, Preferences(), autoAdd = false).calls)
    }
}
