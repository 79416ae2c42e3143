/*
 * Fetches one route between the current location and a destination from either Mapbox navigation
 * or a Google directions API and returns it as a Maybe<MapRoute>. getRoute picks the
 * source-specific Maybe and puts a 5-second timeout on it. In both paths a missing point makes the
 * Maybe complete with no value and no error. On the Mapbox path an unmapped transit type, an empty
 * response or a network failure each becomes an error; otherwise the shortest-duration route is
 * emitted.
 */
package com.galrotro.android.dayofevent.widgets.directions

import android.content.Context

import com.mapbox.api.directions.v5.models.DirectionsResponse
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.Mapbox
import com.mapbox.services.android.navigation.v5.navigation.NavigationRoute
import com.galrotro.android.dayofevent.widgets.directions.google.GoogleMapsDirectionsApi

import io.reactivex.Maybe

import java.util.concurrent.TimeUnit

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MapWidgetInteractorImpl(
    private val googleMapsDirectionsApi: GoogleMapsDirectionsApi
) : MapWidgetInteractor {

    override fun getRoute(
        source: MapWidgetInteractor.Source,
        context: Context,
        transitType: TransitType,
        currentLocation: Point?,
        destination: Point?
    ): Maybe<MapRoute> {
        // Despite its name, this holds whichever source's Maybe was chosen; only MAPBOX uses
        // context and transitType.
        val routeFromMapbox = when (source) {
            MapWidgetInteractor.Source.MAPBOX -> getRouteFromMapbox(context, transitType, currentLocation, destination)
            MapWidgetInteractor.Source.GOOGLE -> getRouteFromGoogle(currentLocation, destination)
        }
        // With RxJava's timeout, a source that has not emitted, completed or failed within 5
        // seconds ends with a TimeoutException instead.
        return routeFromMapbox
            .timeout(5, TimeUnit.SECONDS)
    }

    private fun getRouteFromMapbox(
        context: Context,
        transitType: TransitType,
        currentLocation: Point?,
        destination: Point?
    ): Maybe<MapRoute> = Maybe.create<MapRoute> { emitter ->
        if (currentLocation != null && destination != null) {
            val profile = MapWidgetController.toDirectionsCriteria(transitType)
            // A null profile means the transit type has no Mapbox directions profile, so the call
            // fails before any request is built.
            if (profile == null) {
                emitter.tryOnError(IllegalArgumentException("Can only pass CAR or WALKING here"))
                return@create
            }

            val route = NavigationRoute.builder(context)
                .accessToken(Mapbox.getAccessToken()!!)
                .origin(currentLocation)
                .destination(destination)
                .profile(profile)
                .build()
            // Disposing the subscription cancels the in-flight HTTP call.
            emitter.setCancellable { route.cancelCall() }

            route.getRoute(object : Callback<DirectionsResponse> {
                override fun onResponse(
                    call: Call<DirectionsResponse>,
                    response: Response<DirectionsResponse>
                ) {
                    // A null body or an empty route list both end in the same "No route found"
                    // error.
                    if (response.body() == null ||
                        response.body()?.routes()?.isEmpty()!!
                    ) {
                        emitter.tryOnError(IllegalStateException("No route found"))
                        return
                    }

                    val routes = response.body()!!.routes()

                    // Fastest route first
                    if (routes.size > 1) {
                        // sortBy sorts the list in place by ascending duration, so routes of 900 s
                        // and 600 s leave the 600 s one first.
                        routes.sortBy { it.duration() }
                    }

                    val currentRoute = routes.first()

                    emitter.onSuccess(MapRoute.Mapbox(currentRoute))
                }

                override fun onFailure(call: Call<DirectionsResponse>, t: Throwable) {
                    // tryOnError drops the error without throwing if the subscriber has already
                    // been disposed.
                    emitter.tryOnError(t)
                }
            })
        } else {
            // Completing empty tells the subscriber there is no route to show, which differs from
            // an error.
            emitter.onComplete()
        }
    }

    private fun getRouteFromGoogle(
        currentLocation: Point?,
        destination: Point?
    ): Maybe<MapRoute> {
        // The Google API takes coordinates as latitude and longitude pairs, and each result is
        // wrapped as MapRoute.Google.
        return if (currentLocation != null && destination != null) {
            googleMapsDirectionsApi.getDirections(
                currentLocation.latitude(),
                currentLocation.longitude(),
                destination.latitude(),
                destination.longitude()
            ).map { MapRoute.Google(it) }
        } else {
            Maybe.empty()
        }
    }
}
