/*
 * The controller's state is shared across its methods, and the host calls them in order. bind
 * attaches the host and watches network status. setDirections gives the venue, and setMapView
 * starts loading the map style. mapSettled drives the map's start and stop, while unbind and
 * onDestroyView release everything. Route requests wait until the host context, device location
 * and venue are all known, and they start again when any of these arrive or the network comes
 * back. Each result updates transitTimes for the listener. drawMap waits until the style has
 * loaded, and the selected type then picks which stored route is drawn.
 */
package com.galrotro.android.dayofevent.widgets.directions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.widgets.directions.location.MapWidgetLocationClient
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.mapbox.api.directions.v5.DirectionsCriteria
import com.mapbox.geojson.Feature
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.layers.CircleLayer
import com.mapbox.mapboxsdk.style.layers.LineLayer
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable
import rx.Subscription

/**
 * Drives the directions widget: finds the device's location once the permission is held, asks the
 * interactor for a route per transit type (Mapbox for car and walking, Google for public transit),
 * keeps the resulting times, and draws the selected route and the venue on the map.
 */
class MapWidgetController(
    private val interactor: MapWidgetInteractor,
    private val locationClient: MapWidgetLocationClient,
    private val networkStatusService: NetworkStatusService,
    private val rxSchedulerFactory2: RxSchedulerFactory2
) {

    interface Listener {
        /**
         * New times, or a new selection, to show in the widget.
         */
        fun onTransitTimesUpdated(transitTimes: TransitTimes)

        /**
         * True when setMapView starts loading, false once the style has loaded.
         */
        fun onMapLoading(isLoading: Boolean)
    }

    companion object {
        /**
         * The code of the location permission request; the host hands its result back through
         * onRequestPermissionsResult.
         */
        const val REQUEST_PERMISSION_LOCATION = 26

        /**
         * Each id names both a GeoJSON source and its layer; updateSource looks the source up by
         * this id.
         */
        private const val SOURCE_ROUTE = "sg-map-widget-route"
        private const val SOURCE_VENUE = "sg-map-widget-venue"

        /**
         * The Mapbox profile of a transit type; public transit has none.
         */
        fun toDirectionsCriteria(transitType: TransitType): String? = when (transitType) {
            TransitType.CAR -> DirectionsCriteria.PROFILE_DRIVING
            TransitType.WALKING -> DirectionsCriteria.PROFILE_WALKING
            TransitType.PUBLIC_TRANS -> null
        }
    }

    /**
     * Null outside bind and unbind. Methods that need a context then return early or report no
     * permission.
     */
    private var host: MapWidgetControllerHost? = null
    private var listener: Listener? = null
    private var directions: WidgetsResponse.Widget.Directions.Data? = null
    private var mapView: MapView? = null
    private var mapboxMap: MapboxMap? = null
    private var style: Style? = null
    /**
     * Null until the last location arrives; routes are not requested before then.
     */
    private var currentLocation: Point? = null
    private var transitTimes = TransitTimes()
    private var currentTransitType = TransitType.CAR
    /**
     * Holds only routes that came back with a duration, keyed by type; drawMap reads the entry for
     * the selected type.
     */
    private val routes = HashMap<TransitType, MapRoute>()
    /**
     * Starts true, so a first connected status does not count as a regained connection.
     */
    private var hasNetwork = true
    private var isSettled = false
    private val disposables = CompositeDisposable()
    /**
     * Route requests are kept apart from the location request, so new directions can cancel them
     * without stopping the location lookup.
     */
    private val routeDisposables = CompositeDisposable()
    private var networkSubscription: Subscription? = null

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    fun bind(host: MapWidgetControllerHost) {
        this.host = host
        // For example, hasNetwork false followed by a connected status sets regained, and routes
        // are reloaded. A stream error marks the network as lost.
        networkSubscription = networkStatusService.statusUpdates()
            .subscribe({ status ->
                val regained = status.isConnected && !hasNetwork
                hasNetwork = status.isConnected
                if (regained) loadRoutes()
            }, { hasNetwork = false })
        // When the permission is already held, the location lookup starts at once; otherwise the
        // host has to go through requestPermissions.
        if (hasRequiredPermissions()) {
            onLocationPermissionGranted()
        }
    }

    fun unbind() {
        networkSubscription?.unsubscribe()
        networkSubscription = null
        disposables.clear()
        routeDisposables.clear()
        host = null
    }

    fun setDirections(data: WidgetsResponse.Widget.Directions.Data) {
        // Equal data leaves the existing routes and times in place.
        if (directions == data) return
        directions = data
        // Pending requests are disposed before the state is reset, so results for the old venue do
        // not land in the new state.
        routeDisposables.clear()
        routes.clear()
        transitTimes = TransitTimes()
        loadRoutes()
        drawMap()
    }

    fun getTransitTimes(): TransitTimes = transitTimes

    fun getCurrentTransitType(): TransitType = currentTransitType

    /**
     * Selects the route the map shows.
     */
    fun setCurrentTransitType(transitType: TransitType) {
        // Changing the selection requests no new routes; the listener gets the same times, now
        // with the new selection.
        currentTransitType = transitType
        drawMap()
        listener?.onTransitTimesUpdated(transitTimes)
    }

    fun hasRequiredPermissions(): Boolean {
        val context = host?.getMaybeContext() ?: return false
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Asks for the location permission through the host fragment.
     */
    fun requestPermissions() {
        (host?.getOwner() as? Fragment)?.requestPermissions(
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            REQUEST_PERMISSION_LOCATION
        )
    }

    fun onRequestPermissionsResult(requestCode: Int, grantResults: IntArray, onUpdated: () -> Unit) {
        // Other request codes return without calling onUpdated.
        if (requestCode != REQUEST_PERMISSION_LOCATION) return
        // An empty result, such as a cancelled request, counts as denied. onUpdated runs either
        // way.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onLocationPermissionGranted()
        }
        onUpdated()
    }

    fun setMapView(mapView: MapView) {
        // The same view is ignored, so onCreate is not called twice on it.
        if (this.mapView === mapView) return
        this.mapView = mapView
        mapView.onCreate(null)
        listener?.onMapLoading(true)
        mapView.getMapAsync { map ->
            map.uiSettings.setAllGesturesEnabled(false)
            map.setStyle(Style.MAPBOX_STREETS) { loaded ->
                mapboxMap = map
                style = loaded
                listener?.onMapLoading(false)
                drawMap()
            }
        }
    }

    /**
     * The map runs only while the widget rests in view.
     */
    fun mapSettled(settled: Boolean) {
        // Repeated values are ignored. Settled twice in a row starts and resumes the map only
        // once.
        if (settled == isSettled) return
        isSettled = settled
        mapView?.run {
            if (settled) {
                onStart()
                onResume()
            } else {
                onPause()
                onStop()
            }
        }
    }

    fun onLowMemory() {
        mapView?.onLowMemory()
    }

    fun onDestroyView() {
        // The map is paused and stopped before it is destroyed.
        mapSettled(false)
        mapView?.onDestroy()
        mapView = null
        mapboxMap = null
        style = null
        disposables.clear()
        routeDisposables.clear()
    }

    private fun onLocationPermissionGranted() {
        // The location client is told about the permission before the last location is requested.
        // A failed lookup marks every transit type as an error.
        locationClient.permissionGranted()
        disposables.add(
            locationClient.lastLocation()
                .observeOn(rxSchedulerFactory2.main())
                .subscribe({ location ->
                    currentLocation = Point.fromLngLat(location.longitude, location.latitude)
                    loadRoutes()
                }, { TransitType.values().forEach { onRouteError(it) } })
        )
    }

    /**
     * Null when the directions have no coordinates, which holds back both route loading and
     * drawing.
     */
    private fun destination(): Point? =
        directions?.location?.coordinates?.let { Point.fromLngLat(it.getLon(), it.getLat()) }

    /**
     * Each missing precondition returns silently. Later, the location arriving, new directions or
     * a regained network call this again.
     */
    private fun loadRoutes() {
        val context = host?.getMaybeContext() ?: return
        val origin = currentLocation ?: return
        val destination = destination() ?: return
        TransitType.values().forEach { transitType ->
            val source = if (transitType == TransitType.PUBLIC_TRANS) {
                MapWidgetInteractor.Source.GOOGLE
            } else {
                MapWidgetInteractor.Source.MAPBOX
            }
            routeDisposables.add(
                interactor.getRoute(source, context, transitType, origin, destination)
                    .subscribeOn(rxSchedulerFactory2.io())
                    .observeOn(rxSchedulerFactory2.main())
                    .subscribe({ route -> onRoute(transitType, route) }, { onRouteError(transitType) })
            )
        }
    }

    private fun onRoute(transitType: TransitType, route: MapRoute) {
        val seconds = route.durationSeconds
        // A route without a duration counts as a failure for its type.
        if (seconds == null) {
            onRouteError(transitType)
            return
        }
        routes[transitType] = route
        transitTimes += TransitTimes.Data.Content(transitType, seconds)
        listener?.onTransitTimesUpdated(transitTimes)
        // Only the selected type's route changes the map.
        if (transitType == currentTransitType) drawMap()
    }

    private fun onRouteError(transitType: TransitType) {
        // The old route is dropped so the map falls back to the straight line.
        routes.remove(transitType)
        transitTimes += TransitTimes.Data.Error(transitType)
        listener?.onTransitTimesUpdated(transitTimes)
    }

    /**
     * The venue as a dot and the selected route as a line; the camera frames the route, or the
     * line from the device to the venue while there is none.
     */
    private fun drawMap() {
        val map = mapboxMap ?: return
        val loadedStyle = style ?: return
        val context: Context = host?.getMaybeContext() ?: return
        val destination = destination() ?: return
        val route: Option<MapRoute> = routes[currentTransitType]?.let { Some(it) } ?: None
        // listOfNotNull drops an unknown device location, leaving the venue as the only point.
        val fallback = LineString.fromLngLats(listOfNotNull(currentLocation, destination))

        // Only Mapbox routes carry geometry, decoded as a polyline at precision 6. Google routes
        // and routes without geometry draw the fallback line.
        val routeLine = when (val data = route.orNull()) {
            is MapRoute.Mapbox -> data.data.geometry()?.let { LineString.fromPolyline(it, 6) } ?: fallback
            else -> fallback
        }
        updateSource(loadedStyle, SOURCE_ROUTE, Feature.fromGeometry(routeLine)) {
            LineLayer(SOURCE_ROUTE, SOURCE_ROUTE).withProperties(
                PropertyFactory.lineColor(Color.rgb(0x1E, 0x6F, 0xD9)),
                PropertyFactory.lineWidth(4f)
            )
        }
        updateSource(loadedStyle, SOURCE_VENUE, Feature.fromGeometry(destination)) {
            CircleLayer(SOURCE_VENUE, SOURCE_VENUE).withProperties(
                PropertyFactory.circleColor(Color.rgb(0xE5, 0x39, 0x35)),
                PropertyFactory.circleRadius(6f)
            )
        }
        MapCameraAnimator.bindCameraToRoute(context, map, route, fallback)
    }

    /**
     * The first call for an id adds the source and its layer; later calls only replace the
     * GeoJSON, so each style gets each layer once.
     */
    private fun updateSource(style: Style, id: String, feature: Feature, layer: () -> com.mapbox.mapboxsdk.style.layers.Layer) {
        val source = style.getSourceAs<GeoJsonSource>(id)
        if (source != null) {
            source.setGeoJson(feature)
        } else {
            style.addSource(GeoJsonSource(id, feature))
            style.addLayer(layer())
        }
    }
}
