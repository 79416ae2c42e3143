package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup

/**
 * A ticket group picked in the Google Pay passes sheet: the sheet closes and the presenter goes on
 * with that group's passes.
 */
internal class GooglePayPassesSelectionListener(
    private val ticketBottomSheetDialog: GooglePayPassesBottomSheetDialog,
    private val fragment: EventTicketsFragment,
    private val tickets: List<EventTicketGroup>,
    private val multiEnabled: Boolean,
) : (EventTicketGroup) -> Unit {

    override fun invoke(ticketGroup: EventTicketGroup) {
        ticketBottomSheetDialog.dismiss()
        fragment.presenter.onGooglePayPassesGroupClicked(ticketGroup, multiEnabled)
    }
}
