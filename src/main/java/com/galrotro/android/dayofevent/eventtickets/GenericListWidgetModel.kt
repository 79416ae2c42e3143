/*
 * Builds a generic list widget model. The list transformer converts the widget's items into row
 * models, and both the row events and the view-more tap go to the factory listener.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse.Widget
import com.galrotro.android.dayofevent.widgets.genericlist.GenericListContentEpoxyTransformer
import com.galrotro.android.dayofevent.widgets.genericlist.view.GenericListViewModel_
import com.galrotro.android.dayofevent.widgets.ui.core.WidgetView.Companion.WidgetData

internal class GenericListWidgetModel(
    private val builder: WidgetModelBuilder,
    private val widget: Widget,
) : () -> GenericListViewModel_ {

    override fun invoke() = GenericListViewModel_()
        .bannerData((widget as Widget.GenericList).banner.value)
        .viewModel(
            GenericListContentEpoxyTransformer.convert(
                items = widget.items,
                rowListener = builder.factory.listener
            )
        )
        .viewMoreListener { builder.factory.listener.onGenericListViewMoreClick(widget.banner.value, widget.items) }
        .widgetData(WidgetData(widget = widget, eventId = builder.eventId))
        .id("widget", widget.id)
}
