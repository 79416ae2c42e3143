/*
 * View command that asks the view to open the partner codes bottom sheet for one captured listing.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.android.dayofevent.eventtickets.api.EventTicketListings

internal class OpenPartnerCodesBottomSheet(
    val listing: EventTicketListings.Listing
) : Function1<EventTicketsView, Unit> {
    override fun invoke(view: EventTicketsView) {
        view.openPartnerCodesBottomSheet(listing)
    }
}
