/*
 * Builds the map and directions widget model from a Directions widget, the current map state, the
 * transit times and the loaded Lyft data. Each call to invoke produces a fresh model. Map clicks
 * go to the listener in mapData, and Lyft callbacks are forwarded to the factory listener.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse.Widget
import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsViewModel.MapData
import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.widgets.directions.TransitTimes
import com.galrotro.android.dayofevent.widgets.directions.lyft.LyftCostEstimate
import com.galrotro.android.dayofevent.widgets.directions.lyft.LyftEta
import com.galrotro.android.dayofevent.widgets.directions.view.MapWidgetLyftView
import com.galrotro.android.dayofevent.widgets.directions.view.MapWidgetViewModel_
import com.galrotro.android.dayofevent.widgets.ui.core.WidgetView.Companion.WidgetData

internal class DirectionsWidgetModel(
    private val builder: WidgetModelBuilder,
    private val widget: Widget,
    private val mapData: MapData,
    private val transitTimes: TransitTimes,
    private val lyftData: MapData.LyftData,
    private val widgetContext: GenericContentContext.Widgets,
) : () -> MapWidgetViewModel_ {

    /**
     * Both casts to Widget.Directions throw ClassCastException for any other widget subtype, so
     * this class must only be built for Directions widgets. Each transit time goes through orNull,
     * so an absent value reaches the model as null. The id combines the "widget" prefix with the
     * widget id.
     */
    override fun invoke() = MapWidgetViewModel_()
        .data((widget as Widget.Directions).data)
        .colors(builder.factory.colors)
        .mapClickListener(mapData.listener)
        .settling(mapData.settling)
        .hasNetwork(builder.factory.viewModel.hasNetwork)
        .hasPermission(mapData.hasPermissions)
        .carTransitTime(transitTimes.car.orNull())
        .transitTransitTime(transitTimes.publicTrans.orNull())
        .walkingTransitTime(transitTimes.walking.orNull())
        .currentSelection(mapData.currentSelection)
        .lyftWidget((widget as Widget.Directions).data.lyft)
        .loadedLyftData(lyftData.loaded)
        .lyftCostEstimate(lyftData.costEstimate)
        .lyftEta(lyftData.eta)
        .widgetData(
            WidgetData(widget = widget, eventId = builder.eventId))
        .lyftClickListener(object : MapWidgetLyftView.Listener {

            // The click is forwarded together with widgetContext.
            override fun onClickLyft() =
                builder.factory.listener.onClickLyft(widgetContext = widgetContext)

            // The data-loaded callback forwards only the cost estimate and the ETA, and either of
            // them may be null.
            override fun onLyftDataLoaded(costEstimate: LyftCostEstimate?, eta: LyftEta?) =
                builder.factory.listener.onLyftDataLoaded(costEstimate, eta)

        })
        .location(builder.factory.viewModel.location)
        .id("widget", widget.id)
}
