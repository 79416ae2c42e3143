/*
 * Asks for directions between two coordinate pairs and returns a Maybe that may complete without a
 * value.
 */
package com.galrotro.android.dayofevent.widgets.directions.google

import io.reactivex.Maybe

interface GoogleMapsDirectionsApi {

    fun getDirections(
        originLat: Double,
        originLon: Double,
        destinationLat: Double,
        destinationLon: Double
    ): Maybe<GoogleMapsDirections>
}
