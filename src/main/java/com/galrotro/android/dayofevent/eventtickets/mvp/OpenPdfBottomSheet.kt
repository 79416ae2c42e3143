/*
 * View command that asks the view to open the PDF bottom sheet with the captured ticket groups.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup

internal class OpenPdfBottomSheet(val ticketGroups: List<EventTicketGroup>) : Function1<EventTicketsView, Unit> {
    override fun invoke(view: EventTicketsView) {
        view.openPdfBottomSheet(ticketGroups)
    }
}
