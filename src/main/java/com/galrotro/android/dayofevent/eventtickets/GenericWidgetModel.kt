/*
 * Builds a generic content widget. Its child models come from converting the widget's items along
 * with the widget context, the factory listener and context, and the event id. The outer model is
 * keyed by the widget id.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse.Widget
import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.generic.content.GenericContentEpoxyTransformer
import com.galrotro.android.dayofevent.widgets.GenericWidgetViewModel_
import com.galrotro.android.dayofevent.widgets.ui.core.WidgetView.Companion.WidgetData

internal class GenericWidgetModel(
    private val builder: WidgetModelBuilder,
    private val widgetContext: GenericContentContext.Widgets,
    private val widget: Widget,
) : () -> GenericWidgetViewModel_ {

    /**
     * The cast to Widget.Generic inside the convert call throws for any other subtype, so the
     * widget passed in must be Generic.
     */
    override fun invoke() = GenericWidgetViewModel_()
        .models(
            GenericContentEpoxyTransformer.convert(
                genericContentContext = widgetContext,
                data = (widget as Widget.Generic).items,
                listener = builder.factory.listener,
                context = builder.factory.context,
                eventId = builder.eventId
            )
        )
        .widgetData(
            WidgetData(widget = widget, eventId = builder.eventId)
        )
        .id("widget", widget.id)
}
