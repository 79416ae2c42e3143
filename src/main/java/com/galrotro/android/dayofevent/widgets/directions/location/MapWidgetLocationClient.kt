package com.galrotro.android.dayofevent.widgets.directions.location

import android.content.Context
import android.location.Location
import io.reactivex.Maybe

interface MapWidgetLocationClient {

    fun bind(context: Context)

    /**
     * Called once the location permission is held, to fetch the device's last known location.
     */
    fun permissionGranted()

    fun lastLocation(): Maybe<Location>
}
