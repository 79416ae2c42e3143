/*
 * Models a directions response as routes made of legs, each leg with an optional distance and
 * duration whose numeric value is public while its text stays private.
 */
package com.galrotro.android.dayofevent.widgets.directions.google

data class GoogleMapsDirections(
  val routes: List<Route>
) {
  data class Route(
    val legs: List<Leg>? = null
  ) {
    data class Leg(
      val distance: Distance? = null,
      val duration: Duration? = null
    ) {
      data class Distance(
        private val text: String? = null,
        val value: Long
      )

      data class Duration(
        private val text: String? = null,
        val value: Long
      )
    }
  }
}
