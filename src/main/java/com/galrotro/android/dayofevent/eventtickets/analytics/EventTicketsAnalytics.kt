/*
 * Declares the callbacks that the event tickets screens use to report what a user sees and taps:
 * tickets and screens shown, widget loads and clicks, help links, partner codes, listing
 * transfers, selling and Google Pay passes. Only signatures are declared, so what gets recorded,
 * and where, is up to each implementation.
 */
package com.galrotro.android.dayofevent.eventtickets.analytics

import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.dayofevent.api.model.generic.content.GenericContent
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.eventtickets.api.ListingTransferData
import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData
import com.galrotro.android.dayofevent.widgets.ui.core.WidgetView

/**
 * Analytics hooks for the Day Of Event event tickets screens.
 */
public interface EventTicketsAnalytics {
    /**
     * Receives both the ticket and the group that holds it, plus whether Google Pay passes are
     * present, so an implementation can record the ticket within its group.
     */
    public fun onTicketShown(
        eventId: String,
        ticketGroup: EventTicketGroup,
        ticket: EventTicket,
        hasGooglePayPasses: Boolean,
    )

    /**
     * Takes the Epoxy model that was shown, of any model type, together with the event it belongs
     * to.
     */
    public fun onShown(
        it: EpoxyModel<*>,
        eventId: String,
    )

    public fun onClickGenericContent(
        contentContext: GenericContentContext,
        action: GenericContent.Item.ItemAction.Action,
    )

    public fun onOpenTicket(
        eventId: String,
        eventTicket: EventTicket,
        ticketGroup: EventTicketGroup,
    )

    public fun onClickLyft(widgetContext: GenericContentContext.Widgets)

    public fun onClickSell(ticketGroup: EventTicketGroup)

    public fun onListingTransferActionClick(
        data: ListingTransferData,
        action: ListingTransferData.Action,
    )

    public fun onHelpfulLinkClick(
        action: EventTicketsResponse.Action,
        data: HelpAnalyticsData,
    )

    public fun onMorePartnerCodesClicked()

    public fun onPartnerCodeShow()
    public fun onPartnerCodeCopy()

    /**
     * The ticket group is nullable, so implementations must handle a click made with no group at
     * hand.
     */
    public fun onGooglePayPassesClicked(
        eventId: String,
        ticketGroup: EventTicketGroup?,
    )

    /**
     * Receives the full tickets response, while help link clicks get only the smaller
     * HelpAnalyticsData.
     */
    public fun trackScreenView(
        eventId: String,
        eventTicketsResponse: EventTicketsResponse,
    )

    /**
     * @param widgetData Widget data that has been clicked on.
     */
    public fun trackWidgetClick(widgetData: WidgetView.Companion.WidgetData)

    /**
     * @param widgetData Transformed data from the Widget API. See [DayOfEventData.Content]
     *  for more information.
     */
    public fun trackWidgetLoad(widgetData: DayOfEventData.Content<WidgetsResponse>)

    /**
     * As with Google Pay clicks, the group may be null here.
     */
    public fun onScreenShown(
        eventId: String,
        ticketGroup: EventTicketGroup?,
    )
}
