/*
 * Holds one immutable snapshot of the event tickets screen: header, ticket and widget data, the
 * transfer and sell model, map and weather state, location, network and brightness flags. Every
 * field has a default, so the no-argument constructor is the empty state, and isEmpty compares
 * against it using data class equality.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import arrow.core.None

import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.eventtickets.transfersell.EventTicketsTransferSellController
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData
import com.galrotro.android.dayofevent.widgets.directions.TransitTimes
import com.galrotro.android.dayofevent.widgets.directions.TransitType
import com.galrotro.android.dayofevent.widgets.directions.lyft.LyftCostEstimate
import com.galrotro.android.dayofevent.widgets.directions.lyft.LyftEta
import com.galrotro.android.dayofevent.widgets.directions.view.MapWidgetView
import com.galrotro.api.model.LatLonLocation

/**
 * Any new field needs a default value, or the no-argument call in isEmpty stops compiling.
 */
data class EventTicketsViewModel(
    val header: EventTicketsHeaderViewModel? = null,
    val eventTicketsData: DayOfEventData<EventTicketsResponse>? = null,
    val widgetData: DayOfEventData<WidgetsResponse>? = null,
    val transferSellModel: EventTicketsTransferSellController.Model = EventTicketsTransferSellController.Model(),
    val mapData: MapData = MapData(),
    val weatherData: WeatherData = WeatherData(),
    val location: LatLonLocation? = null,
    val hasNetwork: Boolean = false,
    val brightnessModeEnabled: Boolean = false,
) {

    /** True while no field differs from the empty state, so there is nothing to show yet. */
    val isEmpty: Boolean
        get() = this == EventTicketsViewModel()

    /**
     * Weather widget state, with only an attribution flag that starts false.
     */
    data class WeatherData(
        val showAttribution: Boolean = false,
    )

    /**
     * The listener takes part in equality, so a state that holds any listener is never empty.
     */
    data class MapData(
        val settling: Boolean = false,
        val hasPermissions: Boolean = false,
        val mapTransitTimes: TransitTimes = TransitTimes(None, None, None),
        val currentSelection: TransitType = TransitType.CAR,
        val lyftData: LyftData = LyftData(),
        val listener: MapWidgetView.Listener? = null
    ) {

        // Starts unloaded, with no cost estimate and no ETA.
        data class LyftData(
            val loaded: Boolean = false,
            val costEstimate: LyftCostEstimate? = null,
            val eta: LyftEta? = null
        )
    }
}
