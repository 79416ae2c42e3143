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

    private class Store(
        val stored: Long?,
        val calendars: Observable<List<UserCalendarViewModel>>
    ) : CalendarStore {
        val added = mutableListOf<CalendarEvent>()
        override fun getStored(event: CalendarEvent): Observable<Long?> = Observable.just(stored)
        override fun getUserEditableCalendars() = calendars
        override fun addEvent(event: CalendarEvent, update: Boolean): Observable<Long> {
            added += event
            return Observable.just(7L)
        }
    }

    private class View : CalendarIntegrationUIView {
        val calls = mutableListOf<String>()
        override fun showIntentToAddEvent(event: CalendarEvent) { calls += "intent" }
        override fun showCalendarEvent(calendarEventId: Long) { calls += "show $calendarEventId" }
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

    private fun click(store: Store, preferences: Preferences, autoAdd: Boolean = true, permissionDenied: Boolean = false): View {
        val view = View()
        CalendarIntegrationPresenterImpl(store, schedulers, preferences, features(autoAdd)).apply {
            bind(view)
            onClickAddOrShow(event, permissionDenied)
        }
        return view
    }

    @Test
    fun theOnlyEditableCalendarBecomesTheUsersAndTheEventIsAdded() {
        val store = Store(null, Observable.just(listOf(UserCalendarViewModel(3, "Personal", "fan@example.com"))))
        val preferences = Preferences()

        val view = click(store, preferences)

        assertEquals(listOf("added"), view.calls)
        assertEquals(3L, preferences.calendarId)
        assertEquals(listOf(event), store.added)
    }

    @Test
    fun anEventAddedBeforeIsShownNotAddedAgain() {
        val store = Store(11L, Observable.just(emptyList()))
        assertEquals(listOf("show 11"), click(store, Preferences()).calls)
        assertEquals(emptyList<CalendarEvent>(), store.added)
    }

    @Test
    fun severalCalendarsAndNoChoiceAskWhichOne() {
        val calendars = listOf(UserCalendarViewModel(1, "A", null), UserCalendarViewModel(2, "B", null))
        assertEquals(listOf("pick 2"), click(Store(null, Observable.just(calendars)), Preferences()).calls)
    }

    @Test
    fun aMissingPermissionIsAskedForOnceThenTheIntentIsUsed() {
        val refused = Store(null, Observable.error(SecurityException("no calendar permission")))
        assertEquals(listOf("permission"), click(refused, Preferences()).calls)
        assertEquals(listOf("intent"), click(refused, Preferences(), permissionDenied = true).calls)
    }

    @Test
    fun withAutoAddOffTheCalendarAppIsAskedInstead() {
        val store = Store(null, Observable.just(emptyList()))
        assertEquals(listOf("intent"), click(store, Preferences(), autoAdd = false).calls)
    }
}
