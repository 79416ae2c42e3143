/*
 * Declares the contract for the event tickets presenter, which drives an EventTicketsView and also
 * serves as the edit-marketplace presenter for the ticket sale bottom sheet. Some methods feed it
 * data: the event id, initial header content, reloads, map data and Lyft estimates. The others are
 * handlers for user actions, such as opening a ticket, carousel or PDF, choosing Google Pay
 * passes, selling or sending tickets, opening notes and helpful links, listing-transfer actions
 * and generic-list widgets.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.android.dayofevent.api.model.core.EventTicketContent
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.eventtickets.api.ListingTransferData
import com.galrotro.android.dayofevent.ticketsale.TicketSaleEditMarketplaceBottomSheetDialog
import com.galrotro.android.dayofevent.widgets.directions.lyft.LyftCostEstimate
import com.galrotro.android.dayofevent.widgets.directions.lyft.LyftEta
import com.galrotro.android.mvp.presenter.Presenter

interface EventTicketsPresenter : Presenter<EventTicketsView>,
    TicketSaleEditMarketplaceBottomSheetDialog.EditMarketPlacePresenter {
    fun setEventId(eventId: String)
    fun reload()
    fun setMapData(mapData: EventTicketsViewModel.MapData)
    fun openTicket(eventTicket: EventTicket, ticketGroup: EventTicketGroup)
    fun onMultiplePassesSelected()
    fun onGooglePayPassSelected(passes: List<EventTicket>)
    /**
     * eventTicket is nullable, so callers may open the carousel for a group without naming a
     * ticket.
     */
    fun openCarousel(
        ticketGroup: EventTicketGroup,
        eventTicket: EventTicket?,
    )
    fun openPdf(ticketGroup: EventTicketGroup)
    fun setInitialData(eventTicketData: EventTicketContent)
    fun onGooglePayPassesClicked(allTicketsHaveWallet: Boolean)
    fun onGooglePayPassesGroupClicked(eventTicketGroup: EventTicketGroup, multipleGroupsHasWallet: Boolean)
    fun navigateToSell(event: EventTicketsResponse, ticketGroup: EventTicketGroup, ticketsToSell: List<EventTicket>)
    /**
     * Unlike ticketsToSell in navigateToSell, ticketsToSend is nullable, so implementations must
     * handle a null list.
     */
    fun navigateToSend(event: EventTicketsResponse, ticketGroup: EventTicketGroup, ticketsToSend: List<EventTicket>?)
    /**
     * eventId is nullable here, even though setEventId only accepts a non-null id.
     */
    fun navigateToAdditionalNotes(eventId: String?, ticketGroup: EventTicketGroup)
    fun navigateToHelpfulLink(action: EventTicketsResponse.Action)
    fun onListingTransferActionClick(data: ListingTransferData, action: ListingTransferData.Action)
    fun onTransferListingMutliActionClick(data: ListingTransferData)
    fun updateLyftData(costEstimate: LyftCostEstimate?, eta: LyftEta?)
    fun onGenericListViewMoreClicked(
        data: WidgetsResponse.Widget.GenericList.Banner.BannerData,
        items: List<WidgetsResponse.Widget.GenericList.Item>
    )
    fun listingTransferBottomSheetClosed()
}
