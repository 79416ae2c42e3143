/*
 * Adds extension checks on the tickets view model and on ticket groups.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup

/**
 * True only when the header, tickets data and widget data are all null and no transfer-sell cancel
 * is pending.
 */
fun EventTicketsViewModel.isEmpty(): Boolean {
    return header == null &&
        eventTicketsData == null &&
        widgetData == null &&
        transferSellModel.pendingCancels.isEmpty()
}

/**
 * Null and empty URLs both count as having no Google Pay pass, and a group with no tickets gives
 * false.
 */
fun EventTicketGroup.hasTicketsWithGooglePay(): Boolean = tickets.any { ticket ->
    !ticket.googlePayUrl.isNullOrEmpty()
}
