/*
 * Maps each widget of a widgets response to an Epoxy model for the event tickets list. The
 * converter is itself a function from widget to nullable model, so it can be passed directly to a
 * map over the widget list. Every handled widget type goes through dayOfEventData.safeModel with
 * two builders: a loading builder bound to the widget and a success lambda that calls that type's
 * model factory. Converting a weather widget also sets hasWeather, a flag owned by the caller and
 * shared across all calls.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData
import com.galrotro.android.dayofevent.widgets.ui.core.WidgetView
import com.galrotro.android.epoxy.SafeEpoxyModel
import com.galrotro.android.epoxy.safeModel

import kotlin.jvm.internal.Ref

internal class EventTicketsWidgetModelConverter(
    private val factory: EventTicketsEpoxyModelFactory,
    private val dayOfEventData: DayOfEventData<*>,
    private val eventId: String,
    private val hasWeather: Ref.BooleanRef
) : (WidgetsResponse.Widget) -> SafeEpoxyModel<out WidgetView>? {
    /**
     * Every call builds a fresh GenericContentContext from the widget and eventId. The generic,
     * directions and image card factories receive this context.
     */
    override fun invoke(widget: WidgetsResponse.Widget): SafeEpoxyModel<out WidgetView>? {
        val widgetContext = GenericContentContext.Widgets(
            widget = widget,
            eventId = eventId
        )
        // The when is the return value, so it has to cover every widget subtype, and a new subtype
        // needs a branch here. NotImplemented widgets produce null, so the caller can drop them.
        return when (widget) {
            is WidgetsResponse.Widget.Generic -> dayOfEventData.safeModel(
                loadingModel = widget::genericLoading,
                successModel = {
                    GenericWidgetEpoxyModelFactory.genericModel(factory, widgetContext, widget)
                }
            )

            is WidgetsResponse.Widget.Directions -> {
                // Map data, Lyft data and transit times are read from the factory's view model at
                // conversion time, before safeModel runs, and are captured by the success lambda.
                val mapData = factory.viewModel.mapData
                val lyftData = mapData.lyftData
                val mapTransitTimes = mapData.mapTransitTimes

                dayOfEventData.safeModel(
                    loadingModel = widget::directionsLoading,
                    successModel = {
                        DirectionsWidgetEpoxyModelFactory.directionsModel(
                            factory = factory,
                            widget = widget,
                            mapData = mapData,
                            mapTransitTimes = mapTransitTimes,
                            lyftData = lyftData,
                            widgetContext = widgetContext,
                        )
                    }
                )
            }

            is WidgetsResponse.Widget.GenericImageCard -> {
                val data = widget.data
                val buttons = data.buttons

                dayOfEventData.safeModel(
                    loadingModel = widget::imageCardLoading,
                    successModel = {
                        ImageCardWidgetEpoxyModelFactory.imageCardModel(
                            factory = factory,
                            data = data,
                            buttons = buttons,
                            widgetContext = widgetContext,
                            widget = widget,
                        )
                    }
                )
            }

            is WidgetsResponse.Widget.Weather -> {
                // Lets the caller know a weather widget is part of the list
                hasWeather.element = true
                // The flag is set before safeModel runs, so it records that a weather widget was
                // present, whichever model comes back.
                dayOfEventData.safeModel(
                    loadingModel = widget::weatherLoading,
                    successModel = { WeatherWidgetEpoxyModelFactory.weatherModel(factory, widget) }
                )
            }

            is WidgetsResponse.Widget.GenericList -> dayOfEventData.safeModel(
                loadingModel = widget::listLoading,
                successModel = { GenericListWidgetEpoxyModelFactory.listModel(factory, widget) }
            )

            is WidgetsResponse.Widget.NotImplemented -> null
        }
    }
}
