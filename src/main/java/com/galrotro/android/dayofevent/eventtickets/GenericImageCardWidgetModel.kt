/*
 * Builds an image card model with a background, header, description, logo and up to two action
 * buttons. Button taps go to the factory listener together with the widget context, and the model
 * is keyed by the widget id.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.android.dayofevent.api.model.generic.content.GenericContent
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse.Widget
import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.widgets.imagecard.GenericImageCardView
import com.galrotro.android.dayofevent.widgets.imagecard.GenericImageCardViewModel_
import com.galrotro.android.dayofevent.widgets.ui.core.WidgetView.Companion.WidgetData

internal class GenericImageCardWidgetModel(
    private val builder: WidgetModelBuilder,
    private val cardData: Widget.GenericImageCard.Data,
    private val buttons: List<GenericContent.Item.ItemAction>,
    private val widgetContext: GenericContentContext.Widgets,
    private val widget: Widget,
) : () -> GenericImageCardViewModel_ {

    override fun invoke() = GenericImageCardViewModel_()
        .background(cardData.background)
        .headerText(cardData.header)
        .descriptionText(cardData.description)
        .buttons(buttons.getOrNull(0) to buttons.getOrNull(1))
        .listener(object : GenericImageCardView.Listener {
            override fun onClick(actionItem: GenericContent.Item.ItemAction.Action?) {
                // A null action is ignored, so such a tap never reaches the listener.
                actionItem?.let { builder.factory.listener.onClick(widgetContext, it) }
            }
        })
        .widgetData(
            WidgetData(widget = widget, eventId = builder.eventId)
        )
        .logo(cardData.logo)
        .id("widget", widget.id)
}
