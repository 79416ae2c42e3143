/*
 * Turns two coordinate pairs into "lat,lon" strings and asks the service for directions in transit
 * mode, returning the result as a Maybe.
 */
package com.galrotro.android.dayofevent.widgets.directions.google

import com.galrotro.android.rx.toMaybeCompat
import io.reactivex.Maybe

class GoogleMapsDirectionsApiImpl(
  private val service: GoogleMapsDirectionsService
) : GoogleMapsDirectionsApi {
  companion object {
    private val TRANSIT_MODE_CSV = "transit"
  }

  override fun getDirections(
    originLat: Double,
    originLon: Double,
    destinationLat: Double,
    destinationLon: Double
  ): Maybe<GoogleMapsDirections> {
    // Doubles use Kotlin's default formatting, so 51.5 and -0.12 give "51.5,-0.12".
    val origin = "$originLat,$originLon"
    val destination = "$destinationLat,$destinationLon"
    val mode = TRANSIT_MODE_CSV
    return service.getDirections(origin, destination, mode).toMaybeCompat()
  }
}
