package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.android.dayofevent.eventtickets.api.EventTicket

/**
 * Tickets picked in the Google Pay passes sheet of one group: the sheet closes and the presenter
 * asks for the pass of those tickets.
 */
internal class GooglePayPassesGroupListener(
    private val ticketBottomSheetDialog: GooglePayPassesTicketBottomSheetDialog,
    private val fragment: EventTicketsFragment,
    private val tickets: List<EventTicket>,
    private val multiEnabled: Boolean,
) : (List<EventTicket>) -> Unit {

    override fun invoke(selected: List<EventTicket>) {
        ticketBottomSheetDialog.dismiss()
        fragment.presenter.onGooglePayPassSelected(selected)
    }
}
