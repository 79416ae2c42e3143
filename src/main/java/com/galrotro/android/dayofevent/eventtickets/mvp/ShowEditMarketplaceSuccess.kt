/*
 * View command for a successful marketplace edit. It first moves the edit-marketplace sheet to
 * DONE and then shows the edit-listing success snackbar.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.android.dayofevent.eventtickets.R
import com.galrotro.android.dayofevent.ticketsale.TicketSaleEditMarketplaceBottomSheetDialog

@Suppress("ObjectLiteralToLambda")
internal object ShowEditMarketplaceSuccess : (EventTicketsView) -> Unit {

    override fun invoke(view: EventTicketsView) {
        view.syncEditMarketplaceBottomSheet(TicketSaleEditMarketplaceBottomSheetDialog.State.DONE)
        view.showSuccessSnackbar(R.string.sg_edit_listing_success)
    }
}
