package com.galrotro.android.dayofevent.widgets.directions

import android.content.Context
import com.mapbox.geojson.Point
import io.reactivex.Maybe

interface MapWidgetInteractor {

    /**
     * Mapbox routes car and walking trips; Google routes public transit.
     */
    enum class Source {
        MAPBOX,
        GOOGLE
    }

    /**
     * Completes empty when either point is unknown.
     */
    fun getRoute(
        source: Source,
        context: Context,
        transitType: TransitType,
        currentLocation: Point?,
        destination: Point?
    ): Maybe<MapRoute>
}
