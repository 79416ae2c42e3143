package com.galrotro.android.dayofevent.eventtickets.mvp

/**
 * Closes the listing transfer sheet, the same effect as ActionClick3.
 */
internal object EventTicketsPresenterImplOnListingTransferActionClick12 : Function1<EventTicketsView, Unit> {
    override fun invoke(view: EventTicketsView) {
        view.closeListingTransferBottomSheet()
    }
}
