/*
 * Declares the interface for the event tickets screen. It receives a whole-screen model through
 * setModel, plus one-off commands that open, sync or close bottom sheets, show snackbars and
 * toggle loading states. Several members come in show/hide or open/sync/close sets, so callers
 * pair them.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import android.net.Uri
import androidx.annotation.StringRes
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketListings
import com.galrotro.android.dayofevent.eventtickets.api.ListingTransferData
import com.galrotro.android.dayofevent.eventtickets.transfersell.EventTicketsTransferSellController
import com.galrotro.android.dayofevent.ticketsale.TicketSaleEditMarketplaceBottomSheetDialog
import com.galrotro.android.mvp.view.UIView

/**
 * The interface has many single-purpose methods, so the function-count lint rule is turned off for
 * it.
 */
@Suppress(
    "TooManyFunctions",
)
interface EventTicketsView : UIView {

    fun setModel(model: EventTicketsViewModel)

    fun openPdfBottomSheet(tickets: List<EventTicketGroup>)

    fun openEditMarketPlaceBottomSheet(data: TicketSaleEditMarketplaceBottomSheetDialog.EditMarketplaceData)

    fun showPdfLoadingSnackbar()

    fun hidePdfLoadingSnackbar()

    fun showErrorSnackbar(@StringRes stringRes: Int)

    fun showSuccessSnackbar(@StringRes stringRes: Int)

    fun openGooglePayPasses(data: Uri)

    fun openGooglePayPassesBottomSheet(data: List<EventTicketGroup>, isMultiImportEnabled: Boolean)

    fun showGooglePayPassesLoading()

    fun hideGooglePayPassesLoading()

    fun showGooglePayPassesError()

    fun openGooglePayPassesGroupBottomSheet(tickets: List<EventTicket>, isMultiImportEnabled: Boolean)

    fun openListingTransferBottomSheet(data: ListingTransferData)

    fun syncListingTransferBottomSheet(model: EventTicketsTransferSellController.Model)

    fun closeListingTransferBottomSheet()

    fun prepMapWidgetHoverView(hover: WidgetsResponse.Widget.Directions)

    /**
     * The edit-marketplace command objects below call this with LOADING, ERROR or DONE.
     */
    fun syncEditMarketplaceBottomSheet(state: TicketSaleEditMarketplaceBottomSheetDialog.State)

    fun openPartnerCodesBottomSheet(listing: EventTicketListings.Listing)
}
