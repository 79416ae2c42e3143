/*
 * Reports the accept-transfer screen being viewed and each accept attempt's success, or its
 * failure with code and message.
 */
package com.galrotro.android.dayofevent.transfer.accept

import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentTransferIncoming

interface TransferAcceptAnalytics {

    fun onScreenView()

    fun onAcceptSuccess(transfer: MyTicketsBuzzfeedContentTransferIncoming)

    fun onAcceptError(transfer: MyTicketsBuzzfeedContentTransferIncoming, code: Int, message: String?)
}
