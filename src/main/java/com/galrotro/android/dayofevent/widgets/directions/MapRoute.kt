/*
 * Presents a Mapbox or a Google Maps directions route through one distance and duration interface.
 * Each value is a Long that is null when the source has none.
 */
package com.galrotro.android.dayofevent.widgets.directions

import com.mapbox.api.directions.v5.models.DirectionsRoute
import com.galrotro.android.dayofevent.widgets.directions.google.GoogleMapsDirections
import com.galrotro.android.dayofevent.widgets.directions.google.routeData

import kotlin.math.roundToLong

sealed class MapRoute {

    abstract val distanceMeters: Long?

    abstract val durationSeconds: Long?

    data class Mapbox(val data: DirectionsRoute) : MapRoute() {

        // Mapbox gives Doubles, rounded to the nearest whole number with ties going up, so 1234.5
        // becomes 1235.
        override val distanceMeters: Long?
            get() = data.distance()?.roundToLong()

        override val durationSeconds: Long?
            get() = data.duration()?.roundToLong()
    }

    data class Google(val data: GoogleMapsDirections) : MapRoute() {

        /**
         * Computed once on first access, then shared by both getters below.
         */
        private val routeData by lazy { data.routeData }

        override val distanceMeters: Long?
            get() = routeData?.first?.value

        override val durationSeconds: Long?
            get() = routeData?.second?.value
    }
}
