/*
 * Contract for reporting how a ticket transfer cancellation ended: success hooks, one carrying the
 * TransferResponse, and error hooks, one carrying the ticket, a code and a message.
 */
package com.galrotro.android.dayofevent.eventtickets.transfersell

import com.galrotro.android.dayofevent.eventtickets.api.ListingTransferData
import com.galrotro.api.model.transfers.TransferResponse

interface TransferCancelAnalytics {
    fun onTransferCancelSuccess()

    fun trackCancelSuccess(it: TransferResponse)

    fun trackCancelError(ticket: ListingTransferData, code: Int, message: String)

    fun transferCancelError()

}
