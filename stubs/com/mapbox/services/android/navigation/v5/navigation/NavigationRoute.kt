// Stand-in for Mapbox's navigation SDK route request (mapbox-android-navigation is not served):
// instead of asking Mapbox's directions server, it computes the route between the two points it is
// given, a straight line timed at the profile's usual speed, and answers with the served
// mapbox-sdk-services models.
package com.mapbox.services.android.navigation.v5.navigation

import android.content.Context
import com.mapbox.api.directions.v5.DirectionsCriteria
import com.mapbox.api.directions.v5.models.DirectionsResponse
import com.mapbox.api.directions.v5.models.DirectionsRoute
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import okhttp3.Request
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class NavigationRoute private constructor(
    private val origin: Point,
    private val destination: Point,
    private val profile: String
) {

    private val call = RouteCall(this)

    fun getRoute(callback: Callback<DirectionsResponse>) = call.enqueue(callback)

    fun cancelCall() = call.cancel()

    /**
     * Mapbox's navigation SDK asks its directions service for routes, but this stub answers with
     * one straight-line route between the two points, with distance and duration worked out
     * locally.
     */
    internal fun compute(): DirectionsResponse {
        val meters = distanceMeters(origin, destination)
        val speed = when (profile) {
            DirectionsCriteria.PROFILE_WALKING -> WALKING_METERS_PER_SECOND
            DirectionsCriteria.PROFILE_CYCLING -> CYCLING_METERS_PER_SECOND
            else -> DRIVING_METERS_PER_SECOND
        }
        val route = DirectionsRoute.builder()
            .distance(meters)
            .duration(meters / speed)
            .geometry(LineString.fromLngLats(listOf(origin, destination)).toPolyline(6))
            .build()
        return DirectionsResponse.builder().code("Ok").routes(arrayListOf(route)).build()
    }

    class Builder internal constructor() {
        private var origin: Point? = null
        private var destination: Point? = null
        private var profile: String = DirectionsCriteria.PROFILE_DRIVING

        /**
         * The token is ignored here, whereas Mapbox's builder sends it with the directions
         * request.
         */
        fun accessToken(accessToken: String) = this

        fun origin(origin: Point) = apply { this.origin = origin }

        fun destination(destination: Point) = apply { this.destination = destination }

        fun profile(profile: String) = apply { this.profile = profile }

        fun build(): NavigationRoute = NavigationRoute(
            origin ?: throw IllegalStateException("origin is required"),
            destination ?: throw IllegalStateException("destination is required"),
            profile
        )
    }

    private class RouteCall(private val route: NavigationRoute) : Call<DirectionsResponse> {
        @Volatile private var executed = false
        @Volatile private var canceled = false

        override fun execute(): Response<DirectionsResponse> {
            executed = true
            return Response.success(route.compute())
        }

        /**
         * Unlike Retrofit's calls, this call can be enqueued or executed again without an "Already
         * executed" IllegalStateException, and its callback runs on a thread of its own.
         */
        override fun enqueue(callback: Callback<DirectionsResponse>) {
            executed = true
            Thread {
                val response = try {
                    Response.success(route.compute())
                } catch (t: Throwable) {
                    if (!canceled) callback.onFailure(this, t)
                    return@Thread
                }
                if (!canceled) callback.onResponse(this, response)
            }.start()
        }

        override fun isExecuted() = executed

        /**
         * After a cancel, this call never reaches the callback, whereas Retrofit reports a
         * canceled call through onFailure with an IOException.
         */
        override fun cancel() {
            canceled = true
        }

        override fun isCanceled() = canceled

        override fun clone(): Call<DirectionsResponse> = RouteCall(route)

        override fun request(): Request = Request.Builder().url("http://localhost/directions").build()
    }

    companion object {
        private const val EARTH_RADIUS_METERS = 6_371_000.0
        private const val DRIVING_METERS_PER_SECOND = 40_000.0 / 3600
        private const val CYCLING_METERS_PER_SECOND = 15_000.0 / 3600
        private const val WALKING_METERS_PER_SECOND = 5_000.0 / 3600

        @JvmStatic
        fun builder(context: Context) = Builder()

        /**
         * Great-circle distance by the haversine formula.
         */
        fun distanceMeters(from: Point, to: Point): Double {
            val lat1 = Math.toRadians(from.latitude())
            val lat2 = Math.toRadians(to.latitude())
            val dLat = lat2 - lat1
            val dLon = Math.toRadians(to.longitude() - from.longitude())
            val a = sin(dLat / 2).pow(2) + cos(lat1) * cos(lat2) * sin(dLon / 2).pow(2)
            return 2 * EARTH_RADIUS_METERS * asin(sqrt(a))
        }
    }
}
