package com.galrotro.android.dayofevent.eventtickets.mvp

/**
 * Closes the listing transfer sheet, the same effect as CloseListingTransferBottomSheetAfterEdit.
 */
internal object CloseListingTransferBottomSheetAfterList : Function1<EventTicketsView, Unit> {
    override fun invoke(view: EventTicketsView) {
        view.closeListingTransferBottomSheet()
    }
}
