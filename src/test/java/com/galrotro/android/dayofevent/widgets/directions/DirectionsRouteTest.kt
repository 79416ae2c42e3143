/*
 * Checks the map-widget interactor against a local directions server, and checks how TransitTimes
 * merges results. setUp starts the server and points the module's base URL at it. It then builds
 * the interactor through the module's provider chain, so each test talks to that server, and
 * tearDown stops the server after each test.
 */
package com.galrotro.android.dayofevent.widgets.directions

import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.galrotro.android.dayofevent.widgets.directions.google.GoogleMapsDirectionsModule
import com.mapbox.geojson.Point
import googledirections.DirectionsServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DirectionsRouteTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var server: DirectionsServer
    private lateinit var interactor: MapWidgetInteractor

    // Two points in Manhattan about 1.4 km apart.
    private val origin = Point.fromLngLat(-73.9855, 40.7580)
    /**
     * Together with origin, this gives a route length the transit test expects to fall between
     * 1000 and 1200 meters.
     */
    private val venue = Point.fromLngLat(-73.9934, 40.7505)

    @Before
    fun setUp() {
        server = DirectionsServer().start()
        // The base URL is set on the module's companion before the HTTP chain is built, so
        // requests go to the local server. The field keeps this value after the test.
        GoogleMapsDirectionsModule.baseUrl = server.url()
        val module = GoogleMapsDirectionsModule()
        val api = module.provideGoogleMapsDirectionsApi(
            module.provideDirectionsService(module.provideDirectionsRetrofit(module.provideDirectionsOkHttpClient(context)))
        )
        interactor = MapWidgetModule().provideMapWidgetInteractor(api)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aTransitRouteComesFromTheDirectionsServiceWithItsTimeAndDistance() {
        val route = interactor.getRoute(MapWidgetInteractor.Source.GOOGLE, context, TransitType.PUBLIC_TRANS, origin, venue)
            .blockingGet()

        assertTrue(route is MapRoute.Google)
        // Distance and duration are checked against ranges, not exact values.
        assertTrue(route!!.distanceMeters!! in 1000L..1200L)
        assertTrue(route.durationSeconds!! in 120L..240L)
    }

    @Test
    fun withoutTheDevicesLocationThereIsNoRoute() {
        assertNull(
            interactor.getRoute(MapWidgetInteractor.Source.GOOGLE, context, TransitType.PUBLIC_TRANS, null, venue).blockingGet()
        )
    }

    @Test
    fun timesAddedPerTransitTypeReplaceEarlierOnes() {
        // Each + adds data for one transit type, and the later CAR entry of 240 replaces the
        // earlier 300.
        val times = TransitTimes() +
            TransitTimes.Data.Content(TransitType.CAR, 300) +
            TransitTimes.Data.Error(TransitType.WALKING) +
            TransitTimes.Data.Content(TransitType.CAR, 240)

        assertEquals(TransitTimes.Data.Content(TransitType.CAR, 240), times.dataForType(TransitType.CAR).orNull())
        assertEquals(TransitTimes.Data.Error(TransitType.WALKING), times.dataForType(TransitType.WALKING).orNull())
        // A type that was never added comes back empty.
        assertTrue(times.dataForType(TransitType.PUBLIC_TRANS).isEmpty())
    }
}
