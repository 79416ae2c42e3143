package com.galrotro.android.dayofevent.eventtickets.mvp

/**
 * Stateless view action that dismisses the listing transfer bottom sheet.
 */
internal object EventTicketsPresenterImplHandleDialogState1 : Function1<EventTicketsView, Unit> {
    override fun invoke(view: EventTicketsView) {
        view.closeListingTransferBottomSheet()
    }
}
