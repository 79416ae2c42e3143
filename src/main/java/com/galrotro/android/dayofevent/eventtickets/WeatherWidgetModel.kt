/*
 * Builds a weather widget model by handing over the whole widget cast to Widget.Weather, which
 * throws for any other subtype. The model is keyed by the widget id.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse.Widget
import com.galrotro.android.dayofevent.widgets.ui.core.WidgetView.Companion.WidgetData
import com.galrotro.android.dayofevent.widgets.weather.WeatherWidgetViewModel_

internal class WeatherWidgetModel(
    private val builder: WidgetModelBuilder,
    private val widget: Widget,
) : () -> WeatherWidgetViewModel_ {

    override fun invoke() = WeatherWidgetViewModel_()
        .weather(widget as Widget.Weather)
        .widgetData(WidgetData(widget = widget, eventId = builder.eventId))
        .id("widget", widget.id)
}
