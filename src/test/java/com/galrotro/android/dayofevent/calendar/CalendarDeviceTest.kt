/*
 * Drives the calendar presenter against a calendar provider registered in the test process, using
 * the SDK component's real store, preferences and feature delegate. Each view callback is logged
 * into calls as a short string, so a test asserts the whole sequence. Calendars are inserted
 * through the content resolver and permissions are granted through the shadow application. After
 * each click the host idles, so the store's scheduled work finishes before the next step. Later
 * tests cover the picker dialog and the routing activity that a calendar app's open-event intent
 * resolves to.
 */
package com.galrotro.android.dayofevent.calendar

import android.Manifest
import android.content.ContentValues
import android.content.Intent
import android.provider.CalendarContract
import android.provider.CalendarContract.Calendars
import android.provider.CalendarContract.Events
import com.galrotro.android.dayofevent.WalletHost
import com.galrotro.android.dayofevent.api.model.core.Schedule
import com.galrotro.android.dayofevent.calendar.data.CalendarAddMvpModule
import com.galrotro.android.dayofevent.calendar.data.CalendarEvent
import com.galrotro.android.dayofevent.calendar.data.UserCalendarViewModel
import com.galrotro.android.dayofevent.calendar.mvp.CalendarIntegrationUIView
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.sdk.SdkTestEnv
import com.galrotro.android.sdk.ui.component.GalroTroSdkSingletonComponent
import elreno.start.HostCalendarProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class CalendarDeviceTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The default event for every click. Its start time is checked later as both the inserted
     * row's DTSTART and the insert intent's begin time.
     */
    private val event = CalendarEvent(
        "9001", "Reno 1868 FC vs. Sacramento", CalendarEvent.Location("Greater Nevada Field", listOf("250 Evans Ave")),
        Schedule(eventStartUtc = Date(1797793200000L))
    )
    private lateinit var host: WalletHost
    /**
     * The callback log, in call order. Each entry is the callback's name and, for show and pick,
     * its argument, for example "show <row id>" or "pick [Personal, Work]".
     */
    private val calls = mutableListOf<String>()

    private val view = object : CalendarIntegrationUIView {
        override fun showIntentToAddEvent(event: CalendarEvent) { calls += "intent" }
        override fun showCalendarEvent(calendarEventId: Long) { calls += "show $calendarEventId" }
        override fun promptForCalendar(calendars: List<UserCalendarViewModel>) { calls += "pick ${calendars.map { it.calendarName }}" }
        override fun promptForEnabling() { calls += "enable" }
        override fun promptForPermission() { calls += "permission" }
        override fun showAddingEventSuccess() { calls += "added" }
        override fun showAddingEventError() { calls += "add error" }
        override fun showViewingEventError() { calls += "view error" }
    }

    @Before
    fun setUp() {
        // Registers the provider under the calendar authority, so the Calendars and Events URIs
        // resolve to it for the rest of the test.
        Robolectric.setupContentProvider(HostCalendarProvider::class.java, CalendarContract.AUTHORITY)
        host = WalletHost()
    }

    /**
     * Returns the new calendar row's URI, from which a test can take its id with
     * ContentUris.parseId.
     */
    private fun addCalendar(name: String) = app.contentResolver.insert(Calendars.CONTENT_URI, ContentValues().apply {
        put(Calendars.CALENDAR_DISPLAY_NAME, name)
        put(Calendars.ACCOUNT_NAME, "ana@example.com")
        put(Calendars.CALENDAR_ACCESS_LEVEL, Calendars.CAL_ACCESS_OWNER)
    })

    /** The SDK's calendar store, preferences and feature choice, as the event screen's module joins them. */
    private fun click(permissionDenied: Boolean = false, event: CalendarEvent = this.event) {
        val component = GalroTroSdkSingletonComponent.component
        // A fresh presenter is built and bound on every click. Anything carried from one click to
        // the next must therefore come from the component's store and preferences, not from the
        // presenter.
        CalendarAddMvpModule().providePresenter(component.calendarStore(), component.rxSchedulerFactory(), component.calendarPreferences(), component.calendarFeatureDelegate())
            .apply { bind(view) }
            .onClickAddOrShow(event, permissionDenied)
        // Lets the presenter's scheduled work run so its callback reaches calls before the next
        // click or assertion.
        host.idle()
    }

    @Test
    fun addsTheEventToTheOnlyCalendarOnceEnabledThenShowsIt() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        addCalendar("Personal")
        GalroTroSdkSingletonComponent.component.calendarPreferences().isCalendarIntegrationEnabled = false

        // With integration disabled, this first click only logs "enable".
        click()
        GalroTroSdkSingletonComponent.component.calendarPreferences().isCalendarIntegrationEnabled = true
        // Once integration is enabled, this click adds the event to the only calendar ("added").
        // The next click finds it stored and logs "show" with the row id that the cursor below
        // reads.
        click()
        click()

        app.contentResolver.query(Events.CONTENT_URI, arrayOf(Events._ID, Events.TITLE, Events.DTSTART), null, null, null)!!.use {
            assertTrue(it.moveToFirst())
            assertEquals(listOf("enable", "added", "show ${it.getLong(0)}"), calls)
            assertEquals("Reno 1868 FC vs. Sacramento", it.getString(1))
            assertEquals(1797793200000L, it.getLong(2))
        }
    }

    @Test
    fun aSecondEventOffersItsCalendarActionAndIsAddedBesideTheFirst() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        addCalendar("Personal")
        GalroTroSdkSingletonComponent.component.calendarPreferences().isCalendarIntegrationEnabled = true
        // The Oakland event as the event screen gets it, and the calendar event it builds from it.
        val oakland = SdkTestEnv.offMain { GalroTroSdkSingletonComponent.component.coreGalroTroApi().eventTickets("9003", null).execute().body()!! }
        // The fetched event must carry a CALENDAR action before it is turned into a calendar event
        // with CalendarEvent.from.
        assertTrue(oakland.actions.any { it.type == EventTicketsResponse.Action.Type.CALENDAR })

        click()
        click(event = CalendarEvent.from(oakland))
        // Two "added" entries and no "show": the second event is not taken for the first one
        // already stored.
        assertEquals(listOf("added", "added"), calls)
        val titles = app.contentResolver.query(Events.CONTENT_URI, arrayOf(Events.TITLE), null, null, null)!!.use {
            generateSequence { if (it.moveToNext()) it.getString(0) else null }.toList()
        }
        // Expects the provider to return the rows in insertion order, since the query gives no
        // sort order.
        assertEquals(listOf("Reno 1868 FC vs. Sacramento", "Reno 1868 FC vs. Oakland"), titles)
    }

    @Test
    fun withoutPermissionItAsksThenHandsTheEventToTheCalendarApp() {
        // No permissions are granted in this test, so the first click prompts for permission. The
        // second click, with permissionDenied true, falls back to the insert intent.
        click()
        click(permissionDenied = true)
        assertEquals(listOf("permission", "intent"), calls)

        // Builds the router's insert intent directly to check that its action and begin time match
        // the event.
        val insert = GalroTroSdkSingletonComponent.component.calendarRouter().getAddEventToCalendarIntent(app, event)!!
        assertEquals(Intent.ACTION_INSERT, insert.action)
        assertEquals(1797793200000L, insert.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0))
    }

    @Test
    fun severalCalendarsArePickedFromTheList() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        addCalendar("Personal")
        val work = android.content.ContentUris.parseId(addCalendar("Work")!!)
        // Zero clears any stored calendar choice, so with two calendars the presenter must prompt.
        // The log lists both names in the provider's order.
        GalroTroSdkSingletonComponent.component.calendarPreferences().userCalendarId = 0
        click()
        assertEquals(listOf("pick [Personal, Work]"), calls)

        val chosen = mutableListOf<Long>()
        // Subscribes before the picker is shown, so the selection emitted on tap is captured.
        GalroTroSdkSingletonComponent.component.calendarSelectNotifier().onCalendarSelected.subscribe { chosen += it }
        val picker = CalendarPickerFragment.newInstance(arrayListOf(UserCalendarViewModel(1, "Personal"), UserCalendarViewModel(work, "Work")))
        // showNow commits at once, so the dialog's view exists after this idle.
        picker.showNow(host.wallet.childFragmentManager, null)
        host.idle()
        WalletHost.click(picker.requireView(), "Work")
        host.idle()
        assertEquals(listOf(work), chosen)
        // After a choice the dialog is either gone or no longer showing.
        assertTrue(picker.dialog == null || !picker.dialog!!.isShowing)
    }

    @Test
    fun aCalendarAppsOpenEventRequestReachesTheRoutingActivity() {
        // What a calendar app sends for a row that carries this app's URI.
        val intent = Intent(CalendarContract.ACTION_HANDLE_CUSTOM_EVENT)
            .setDataAndType(Events.CONTENT_URI, "vnd.android.cursor.item/event")
            .putExtra(CalendarContract.EXTRA_CUSTOM_APP_URI, "elreno://openCalendarEvent/9001")
        // Exactly one activity in the manifest must claim the custom event intent.
        val resolved = app.packageManager.queryIntentActivities(intent, 0).map { it.activityInfo.name }
        assertEquals(listOf(CalendarCustomRoutingActivity::class.java.name), resolved)

        val activity = Robolectric.buildActivity(CalendarCustomRoutingActivity::class.java, intent).setup().get()
        // The SDK's router leads to no event screen, so the activity closes.
        assertTrue(activity.isFinishing)
    }
}
