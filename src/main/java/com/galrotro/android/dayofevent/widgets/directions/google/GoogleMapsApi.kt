/*
 * Takes distance and duration from the first route's first leg; null if there is none.
 */
package com.galrotro.android.dayofevent.widgets.directions.google

val GoogleMapsDirections.routeData: Pair<GoogleMapsDirections.Route.Leg.Distance?, GoogleMapsDirections.Route.Leg.Duration?>?
  get() = routes.firstOrNull()?.legs?.firstOrNull()?.let {
    it.distance to it.duration
  }
