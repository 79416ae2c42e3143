/*
 * View command for a failed marketplace edit. It first moves the edit-marketplace sheet to ERROR
 * and then shows a network-issue error snackbar.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.android.dayofevent.eventtickets.R
import com.galrotro.android.dayofevent.ticketsale.TicketSaleEditMarketplaceBottomSheetDialog

@Suppress("ObjectLiteralToLambda")
internal object ShowEditMarketplaceError : (EventTicketsView) -> Unit {

    override fun invoke(view: EventTicketsView) {
        view.syncEditMarketplaceBottomSheet(TicketSaleEditMarketplaceBottomSheetDialog.State.ERROR)
        view.showErrorSnackbar(R.string.sg_error_network_issue)
    }
}
