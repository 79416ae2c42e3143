package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.android.dayofevent.widgets.directions.MapWidgetController
import com.galrotro.android.dayofevent.widgets.directions.TransitTimes

/**
 * Passes the directions controller's new times and loading state on to the event tickets screen's
 * map data.
 */
internal class MapControllerListener(private val fragment: EventTicketsFragment) : MapWidgetController.Listener {

    override fun onTransitTimesUpdated(transitTimes: TransitTimes) {
        fragment.updateMapData(transitTimes)
    }

    override fun onMapLoading(isLoading: Boolean) {
        fragment.updateMapData()
    }
}
