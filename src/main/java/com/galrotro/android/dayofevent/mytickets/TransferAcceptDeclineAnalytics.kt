/*
 * Analytics contract for accepting or declining incoming transfers. The on* methods take only
 * whether the flow came from a notification. The tracker* methods take the incoming transfer data
 * with an error code and an optional message on failure, or the resulting Transfer on success.
 */
package com.galrotro.android.dayofevent.mytickets

import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentTransferIncoming
import com.galrotro.api.model.transfers.Transfer

public interface TransferAcceptDeclineAnalytics {
    public fun onTransferAcceptError(isNotification: Boolean)
    public fun onTransferAcceptSuccess(isNotification: Boolean)
    public fun onTransferDeclineError(isNotification: Boolean)
    public fun onTransferDeclineSuccess(isNotification: Boolean)

    public fun trackerAcceptError(data: MyTicketsBuzzfeedContentTransferIncoming.Data, code: Int, message: String?)
    public fun trackerAcceptSuccess(transfer: Transfer)
    public fun trackerDeclineError(data: MyTicketsBuzzfeedContentTransferIncoming.Data, code: Int, message: String?)
    public fun trackerDeclineSuccess(transfer: Transfer)
}
