/*
 * Frames a route on a Mapbox map by moving the camera. A line is taken from a Mapbox route's
 * encoded geometry when there is one, and otherwise from the fallback line given by the caller.
 * Its coordinates become LatLng points. When there are at least two points, the camera animates
 * over 500 ms to their bounds, with 50 dp of padding on every side.
 */
package com.galrotro.android.dayofevent.widgets.directions

import android.annotation.SuppressLint
import android.content.Context

import arrow.core.None
import arrow.core.Option
import arrow.core.Some

import com.mapbox.geojson.LineString
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.exceptions.InvalidLatLngBoundsException
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.galrotro.android.ui.utilities.dpToPx

internal object MapCameraAnimator {

    fun bindCameraToRoute(context: Context, mapboxMap: MapboxMap, routeOption: Option<MapRoute>, fallback: LineString) {
        val lineString: LineString = when (routeOption) {
            is Some -> when (val route = routeOption.t) {
                is MapRoute.Mapbox -> {
                    // A null geometry falls back. Decoding must use the precision the polyline was
                    // encoded with, or every point would be scaled wrongly.
                    route
                        .data
                        .geometry()
                        ?.let { geometry ->
                            LineString.fromPolyline(geometry, 6) // polyline encoded with precision 6
                        }
                        ?: fallback
                }
                is MapRoute.Google -> fallback
            }
            is None -> fallback
        }

        // Null coordinates are dropped. An empty or single-point list gives no area to frame, so
        // the camera is left as it is.
        lineString
            .coordinates()
            .asSequence()
            .filterNotNull()
            .map {
                LatLng(it.latitude(), it.longitude())
            }
            .toList()
            .let { latlngList ->
                if (latlngList.size > 1) {
                    try {
                        val latLngBounds = LatLngBounds.Builder().includes(latlngList).build()

                        // The padding array takes pixels, so the dp value is converted for this
                        // screen's density.
                        val padding = 50.dpToPx(context)
                        animateCameraBox(
                            mapboxMap,
                            latLngBounds,
                            500,
                            intArrayOf(padding, padding, padding, padding)
                        )
                    } catch (ex: InvalidLatLngBoundsException) {
                        // Map could not be bounded, giving up
                    }
                }
            }
    }
}

/**
 * Asks Mapbox for the camera position that fits the bounds inside the padding and animates to it.
 * If no position can be computed, it returns without moving.
 */
@SuppressLint("MissingPermission")
private fun animateCameraBox(
    mapboxMap: MapboxMap,
    bounds: LatLngBounds,
    animationTime: Int,
    padding: IntArray
) {
    val positionWithPadding = mapboxMap.getCameraForLatLngBounds(bounds, padding) ?: return
    mapboxMap.animateCamera(
        CameraUpdateFactory.newCameraPosition(positionWithPadding),
        animationTime
    )
}
