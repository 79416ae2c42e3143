/*
 * View command that asks the view to open the listing transfer bottom sheet with the captured
 * transfer data.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.android.dayofevent.eventtickets.api.ListingTransferData

internal class OpenListingTransferBottomSheet(
    val data: ListingTransferData
) : Function1<EventTicketsView, Unit> {
    override fun invoke(view: EventTicketsView) {
        view.openListingTransferBottomSheet(data)
    }
}
