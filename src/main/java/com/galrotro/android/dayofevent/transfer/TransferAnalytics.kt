/*
 * Lists the analytics hooks that a ticket transfer screen reports: setup and screen views,
 * quantity, recipient and seat edits, payout method taps, outcomes of the contact permission
 * dialog, choosing from contacts, cancelling a send, and the success or failure of creating a
 * transfer, including the error code and the request sent.
 */
package com.galrotro.android.dayofevent.transfer

import com.galrotro.android.dayofevent.ui.fragment.TicketScreenData
import com.galrotro.api.model.transfers.Transfer
import com.galrotro.api.model.transfers.TransferRequest

interface TransferAnalytics {
    fun onScreenInitiated()
    fun trackScreenView(data: TicketScreenData)
    fun onQuantityChanged()
    fun onRecipientSelected(isContact: Boolean)
    fun onPayoutMethodTap()
    fun onCreateSuccess(transfer: Transfer, data: TicketScreenData)
    fun onCreateError(code: Int, message: String?, transferRequest: TransferRequest, data: TicketScreenData)
    fun onContactPermissionDialogShow()
    fun onContactPermissionDialogAccept()
    fun onContactPermissionDialogDeny()
    fun onSelectFromContacts()
    fun onSeatEdit(data: TicketScreenData, quantity: Int, seats: List<String>)
    fun onSendCancel()
}
