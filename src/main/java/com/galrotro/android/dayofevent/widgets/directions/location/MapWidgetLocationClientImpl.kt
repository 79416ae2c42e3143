/*
 * Wraps the fused location provider so callers can read the last known location as an Rx Maybe.
 * bind must run before permissionGranted, which pushes any non-null fix into a relay.
 */
package com.galrotro.android.dayofevent.widgets.directions.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Maybe

class MapWidgetLocationClientImpl : MapWidgetLocationClient {

    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Keeps the latest fix and replays it to each new subscriber.
     */
    private val locationUpdates = BehaviorRelay.create<Location>()

    override fun bind(context: Context) {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
    }

    @SuppressLint("MissingPermission")
    override fun permissionGranted() {
        fusedLocationClient.lastLocation.addOnSuccessListener { location ->
            if (location != null) {
                locationUpdates.accept(location)
            }
        }
    }

    /**
     * Emits the current fix, or waits until permissionGranted supplies one.
     */
    override fun lastLocation(): Maybe<Location> = locationUpdates.firstElement()
}
