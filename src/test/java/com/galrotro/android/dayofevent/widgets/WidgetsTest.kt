/*
 * Exercises the event's widgets, fetched once per test instance through the SDK component's API
 * client: directions, weather, a generic list and an image card. times() wires the map-widget
 * controller to the real directions interactor, the app's location client, network status and
 * schedulers, then simulates a GPS fix. It returns the last transit times the controller reported.
 * mapView() binds those times into a MapWidgetView as the event screen does. The other tests set
 * view properties, call onChanged(), then read texts or click rows and buttons and check the
 * started intent or the clipboard.
 */
package com.galrotro.android.dayofevent.widgets

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.view.View
import com.galrotro.android.dayofevent.DayOfEventNavigatorHostModule
import com.galrotro.android.dayofevent.WalletHost
import com.galrotro.android.dayofevent.api.model.core.Venue
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse.Widget
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.android.dayofevent.widgets.directions.MapWidgetController
import com.galrotro.android.dayofevent.widgets.directions.MapWidgetControllerHost
import com.galrotro.android.dayofevent.widgets.directions.MapWidgetIntentFactory
import com.galrotro.android.dayofevent.widgets.directions.MapWidgetModule
import com.galrotro.android.dayofevent.widgets.directions.TransitTimes
import com.galrotro.android.dayofevent.widgets.directions.TransitType
import com.galrotro.android.dayofevent.widgets.directions.google.GoogleMapsDirectionsModule
import com.galrotro.android.dayofevent.widgets.directions.R
import com.galrotro.android.dayofevent.widgets.directions.lyft.LyftCostEstimate
import com.galrotro.android.dayofevent.widgets.directions.lyft.LyftEta
import com.galrotro.android.dayofevent.widgets.directions.view.MapWidgetLyftView
import com.galrotro.android.dayofevent.widgets.directions.view.MapWidgetView
import com.galrotro.android.dayofevent.api.model.generic.content.GenericContent.Item.ItemAction.Action
import com.galrotro.android.dayofevent.generic.content.GenericContentClickHandler
import com.galrotro.android.dayofevent.widgets.genericlist.fragment.GenericListFragment
import com.galrotro.android.dayofevent.widgets.imagecard.GenericImageCardView
import com.galrotro.android.dayofevent.widgets.ui.core.WidgetView
import com.galrotro.android.dayofevent.widgets.weather.WeatherWidgetView
import com.galrotro.android.gson.GalroTroGson
import com.galrotro.android.mapbox.MapboxModule
import com.galrotro.android.sdk.SdkTestEnv
import com.galrotro.android.sdk.ui.component.GalroTroSdkSingletonComponent
import com.galrotro.android.ui.utilities.dpToPx
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WidgetsTest {

    private val host = WalletHost()
    private val component = GalroTroSdkSingletonComponent.component

    /** The event's widgets as the stand-in sends them, read by the SDK's API client. */
    private val widgets: List<Widget> = SdkTestEnv.offMain { component.coreGalroTroApi().widgets("9001").execute().body()!!.widgets }
    /**
     * single() fails unless the feed holds exactly one directions widget.
     */
    private val directions = widgets.filterIsInstance<Widget.Directions>().single()

    /** The controller as the event screen builds it, the device at a spot in Reno. */
    private fun times(grantLocation: Boolean): TransitTimes {
        // Mapbox's token, as the SDK's set-up gives it (car and walking routes ask for it).
        MapboxModule().provideMapboxAppInitializable().initialize(host.activity.application)
        // The directions service: the stand-in that the host starts and points the module at.
        val google = GoogleMapsDirectionsModule()
        // The directions chain is built from the inside out: OkHttp client, Retrofit, service,
        // API, and then the interactor that uses it.
        val interactor = MapWidgetModule().provideMapWidgetInteractor(
            google.provideGoogleMapsDirectionsApi(google.provideDirectionsService(google.provideDirectionsRetrofit(google.provideDirectionsOkHttpClient(host.activity))))
        )
        // The app's location client (Play services' fused client, the host's), the device's fix.
        val device = DayOfEventNavigatorHostModule().provideLocationClient().apply { bind(host.activity) }
        // The fix is stamped with the current time and placed in the shadow LocationManager for
        // the client to read.
        shadowOf(host.activity.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 39.5255; longitude = -119.8132; time = System.currentTimeMillis() }
        )
        // Permission is granted, when requested, before the controller is built and bound.
        if (grantLocation) shadowOf(host.activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Starts empty. When no update arrives, as without permission, this empty value is what
        // gets returned.
        var times = TransitTimes()
        MapWidgetModule().provideMapWidgetController(interactor, device, component.networkStatusService(), component.rxSchedulerFactory2()).apply {
            setListener(object : MapWidgetController.Listener {
                // Each update replaces the whole value, so the result is the last one the
                // controller reported.
                override fun onTransitTimesUpdated(transitTimes: TransitTimes) { times = transitTimes }
                override fun onMapLoading(isLoading: Boolean) {}
            })
            bind(object : MapWidgetControllerHost {
                override fun getOwner() = host.wallet
                override fun getMaybeContext() = host.activity
            })
            // Directions are set last, after the listener and host are in place, so any results
            // have somewhere to go.
            setDirections(directions.data)
        }
        // Gives the routes time to come back before the last reported times are read.
        host.idle(3000)
        return times
    }

    /**
     * Counts taps that reach the Lyft listener installed by mapView.
     */
    private var lyftTaps = 0

    /**
     * Fields are set the way the event screen binds them, and onChanged() at the end renders them.
     */
    private fun mapView(times: TransitTimes, hasPermission: Boolean) = MapWidgetView(host.activity).apply {
        widgetData = WidgetView.Companion.WidgetData(directions, "9001")
        data = directions.data
        lyftWidget = directions.data.lyft
        lyftClickListener = object : MapWidgetLyftView.Listener {
            override fun onClickLyft() {
                lyftTaps++
            }

            override fun onLyftDataLoaded(costEstimate: LyftCostEstimate?, eta: LyftEta?) {
            }
        }
        // With CAR selected, hasPermission decides whether the times show or the "Show travel
        // times" prompt does, as the two tests check.
        currentSelection = TransitType.CAR
        this.hasPermission = hasPermission
        setSettling(true)
        // orNull() turns a transit type with no data into null.
        carTransitTime = times.car.orNull()
        transitTransitTime = times.publicTrans.orNull()
        walkingTransitTime = times.walking.orNull()
        onChanged()
    }

    @Test
    fun directionsShowCarTransitAndWalkingTimesAndOpenInMaps() {
        val times = times(grantLocation = true)
        // All three types must hold Content, not Error and not absent.
        listOf(times.car, times.publicTrans, times.walking).forEach { assertTrue(times.toString(), it.orNull() is TransitTimes.Data.Content) }

        val view = mapView(times, hasPermission = true)
        val texts = WalletHost.texts(view)
        assertTrue(texts.toString(), texts.containsAll(listOf("Getting there", "Greater Nevada Field")))
        // When all three times are present, neither the "N/A" placeholder nor the permission
        // prompt may appear.
        assertFalse(texts.toString(), texts.contains("N/A") || texts.contains("Show travel times"))
        // The Lyft ride: without the widget's token no estimate is asked for, so "Get a ride"; a tap is reported.
        assertTrue(texts.toString(), texts.containsAll(listOf("Ride with Lyft", "Get a ride")))
        view.findViewById<View>(R.id.sgButtonLyft).performClick()
        assertEquals(1, lyftTaps)

        // With no map app on the device, the browser's Google Maps page at the venue.
        val browser = android.content.ComponentName("com.example.browser", "com.example.browser.Browser")
        // Registers a browser activity with an https VIEW filter, so the map intent has something
        // to resolve to.
        shadowOf(host.activity.packageManager).addActivityIfNotPresent(browser)
        shadowOf(host.activity.packageManager).addIntentFilterForActivity(
            browser,
            android.content.IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https") }
        )
        // orNull()!! fails the test if no map intent could be built.
        val maps = MapWidgetIntentFactory.getMapIntent(host.activity, directions.data).orNull()!!
        assertEquals("www.google.com", maps.data!!.host)
        // Only the tail is checked: the venue's URL must end with its coordinates after "@".
        assertTrue(maps.dataString!!.endsWith("/@39.5296,-119.8089"))
        // A venue sent without a name: the page at its coordinates alone.
        val unnamed = GalroTroGson.standardGson.fromJson("""{"coordinates": {"lat": 39.5296, "lon": -119.8089}}""", Venue::class.java)
        // For a venue that has only coordinates, the whole URL is compared.
        assertEquals("https://www.google.com/maps/search/@39.5296,-119.8089", MapWidgetIntentFactory.getMapIntent(host.activity, unnamed).orNull()!!.dataString)
    }

    @Test
    fun withoutLocationPermissionThereAreNoTimesAndTheWidgetAsksForIt() {
        val times = times(grantLocation = false)
        // Being equal to a fresh TransitTimes() shows that no update ever arrived.
        assertEquals(TransitTimes(), times)
        assertTrue(WalletHost.texts(mapView(times, hasPermission = false)).contains("Show travel times"))
    }

    @Test
    fun weatherShowsTemperaturesSummaryAndHours() {
        val weather = widgets.filterIsInstance<Widget.Weather>().single()
        val view = WeatherWidgetView(host.activity).apply {
            this.weather = weather
            widgetData = WidgetView.Companion.WidgetData(weather, "9001")
            onChanged()
        }
        val texts = WalletHost.texts(view)
        assertTrue(texts.toString(), texts.containsAll(listOf("Clear through the evening.", "Clear", "Some clouds")))
        // Temperatures are matched by prefix, since other text may follow the number.
        assertTrue(texts.toString(), texts.any { it.startsWith("58") } && texts.any { it.startsWith("44") })
    }

    @Test
    fun genericListRowsOpenTheirLinkOrCopyTheirValue() {
        // Every widget must pass validate() before the list is opened.
        assertTrue(widgets.all { it.validate() })
        val list = widgets.filterIsInstance<Widget.GenericList>().single()
        // The list opens through the navigator, as the event screen opens it, and its dialog is
        // then found among the wallet's child fragments.
        host.wallet.navigator.navigate(DayOfEventScreen.EventTickets.GenericList(list.banner.value, list.items))
        host.idle()
        val dialog = host.wallet.childFragmentManager.fragments.filterIsInstance<GenericListFragment>().single().requireView()
        assertTrue(WalletHost.texts(dialog).containsAll(listOf("Parking", "Lot A", "Lot B")))
        // The banner's title above its subtitle.
        assertTrue(WalletHost.texts(dialog).let { it.indexOf("Parking") < it.indexOf("Lots near the field") })

        // A row takes a tap after a quiet second.
        WalletHost.click(dialog, "Lot A")
        // The same wait follows each click, before the started intent or the clipboard is read.
        host.idle(1500)
        val opened = shadowOf(host.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // Lot A's row carries a link, which opens as a VIEW intent.
        assertEquals("https://parking.example.com/lot-a", opened.dataString)

        WalletHost.click(dialog, "Lot B")
        host.idle(1500)
        val clipboard = host.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Lot B's row copies its value instead, and the clipboard's first item holds that value.
        assertEquals("LOT-B-9001", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun genericListRowShowsItsTitleLeavingOutAPartWithoutText() {
        val list = widgets.filterIsInstance<Widget.GenericList>().single()
        // The cast assumes the list's first item is a row.
        val lotA = list.items.first() as Widget.GenericList.Item.RowItem
        // The subtitle's first part has a colour and no text.
        val closed = lotA.copy(
            value = lotA.value.copy(secondaryTitle = listOf(Widget.GenericList.Title(color = 0xFF888888.toInt()), Widget.GenericList.Title(text = "Closed")))
        )
        // Only the changed row is passed, so the dialog's texts come from that row alone.
        host.wallet.navigator.navigate(DayOfEventScreen.EventTickets.GenericList(list.banner.value, listOf(closed)))
        host.idle()
        val dialog = host.wallet.childFragmentManager.fragments.filterIsInstance<GenericListFragment>().single().requireView()
        // "Closed" must still show, even though the subtitle's first part has a colour and no
        // text.
        assertTrue(WalletHost.texts(dialog).containsAll(listOf("Lot A", "Closed")))
    }

    @Test
    fun imageCardShowsItsTextAndItsButtonOpensItsLink() {
        val card = widgets.filterIsInstance<Widget.GenericImageCard>().single()
        // Bound as the event screen's model binds it; a click goes to the screen's click handler.
        val view = GenericImageCardView(host.activity).apply {
            widgetData = WidgetView.Companion.WidgetData(card, "9001")
            background = card.data.background
            headerText = card.data.header
            descriptionText = card.data.description
            logo = card.data.logo
            // The first two buttons form a pair, and getOrNull leaves a missing one as null.
            buttons = card.data.buttons.getOrNull(0) to card.data.buttons.getOrNull(1)
            listener = object : GenericImageCardView.Listener {
                override fun onClick(actionItem: Action?) {
                    // Clicks go through the real click handler with the wallet and its custom tabs
                    // controller.
                    GenericContentClickHandler.handleClick(host.wallet, host.wallet.customTabsController, actionItem)
                }
            }
            onChanged()
        }
        assertTrue(WalletHost.texts(view).containsAll(listOf("Fan zone", "Open two hours before kick-off", "Fan zone map")))

        WalletHost.click(view, "Fan zone map")
        // The button's link opens as a started activity carrying the link's URL.
        assertEquals("https://fanzone.example.com/map", shadowOf(host.activity).nextStartedActivity.dataString)

        // Shown on the screen, the card keeps its content 16dp in from its edges.
        host.activity.findViewById<android.view.ViewGroup>(android.R.id.content).addView(view)
        // Padding is read only after the view is attached: at least 16dp on the left and 8dp on
        // top.
        assertTrue(view.paddingLeft >= 16.dpToPx(host.activity) && view.paddingTop >= 8.dpToPx(host.activity))
    }
}
