/*
 * View command that only moves the edit-marketplace sheet to LOADING. Unlike the error and success
 * commands, it shows no snackbar.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.android.dayofevent.ticketsale.TicketSaleEditMarketplaceBottomSheetDialog

@Suppress("ObjectLiteralToLambda")
internal object ShowEditMarketplaceLoading : (EventTicketsView) -> Unit {

    override fun invoke(view: EventTicketsView) {
        view.syncEditMarketplaceBottomSheet(TicketSaleEditMarketplaceBottomSheetDialog.State.LOADING)
    }
}
