// Stand-in for Lyft's ride button SDK (not served): the pickup and drop-off of a ride request.
package com.lyft.lyftbutton

class RideParams private constructor(
    val pickupLat: Double?,
    val pickupLon: Double?,
    val dropoffLat: Double?,
    val dropoffLon: Double?
) {

    class Builder {
        private var pickup: Pair<Double, Double>? = null
        private var dropoff: Pair<Double, Double>? = null

        fun setPickupLocation(lat: Double, lon: Double) = apply { pickup = lat to lon }

        fun setDropoffLocation(lat: Double, lon: Double) = apply { dropoff = lat to lon }

        fun build() = RideParams(pickup?.first, pickup?.second, dropoff?.first, dropoff?.second)
    }
}
