package com.galrotro.android.dayofevent.eventtickets

import android.view.MotionEvent
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.widgets.directions.MapWidgetIntentFactory
import com.galrotro.android.dayofevent.widgets.directions.TransitType
import com.galrotro.android.dayofevent.widgets.directions.view.MapWidgetView
import com.galrotro.android.dayofevent.widgets.ui.core.WidgetView.Companion.WidgetData

/**
 * The directions widget's taps on the event tickets screen: a transit button selects that route,
 * the map opens the venue in a maps app, and the permission button asks for the location.
 */
internal class MapWidgetViewListener(private val fragment: EventTicketsFragment) : MapWidgetView.Listener {

    override fun onTransitButtonClicked(widgetData: WidgetData, transitType: TransitType) {
        fragment.mapWidgetController.setCurrentTransitType(transitType)
    }

    override fun onMapFrameClicked(
        widgetData: WidgetData,
        directionsData: WidgetsResponse.Widget.Directions.Data,
        event: MotionEvent?
    ) {
        MapWidgetIntentFactory.getMapIntent(fragment.context, directionsData)
            .orNull()
            ?.let(fragment::startActivity)
    }

    override fun onPermissionsButtonClicked(widgetData: WidgetData) {
        fragment.mapWidgetController.requestPermissions()
    }
}
