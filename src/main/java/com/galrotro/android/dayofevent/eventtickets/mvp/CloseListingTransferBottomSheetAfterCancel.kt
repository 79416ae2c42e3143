/*
 * View command that closes the listing transfer bottom sheet when invoked.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

internal object CloseListingTransferBottomSheetAfterCancel : Function1<EventTicketsView, Unit> {
    override fun invoke(view: EventTicketsView) {
        view.closeListingTransferBottomSheet()
    }
}
