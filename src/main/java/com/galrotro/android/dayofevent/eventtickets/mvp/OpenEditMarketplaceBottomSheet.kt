/*
 * View command that holds the marketplace edit data and, when run, asks the view to open the edit
 * marketplace bottom sheet with it.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.android.dayofevent.ticketsale.TicketSaleEditMarketplaceBottomSheetDialog

internal class OpenEditMarketplaceBottomSheet(
    val listingData: TicketSaleEditMarketplaceBottomSheetDialog.EditMarketplaceData
) : Function1<EventTicketsView, Unit> {
    override fun invoke(view: EventTicketsView) {
        view.openEditMarketPlaceBottomSheet(listingData)
    }
}
