/*
 * View command that closes the listing transfer bottom sheet, just as the cancel variant does.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

internal object CloseListingTransferBottomSheetAfterEdit : Function1<EventTicketsView, Unit> {
    override fun invoke(view: EventTicketsView) {
        view.closeListingTransferBottomSheet()
    }
}
