/*
 * A history entry that holds a Transfer in data, alongside the type and createdAt inherited from
 * TicketGroupHistory.
 */
package com.galrotro.api.model.tickets

import android.os.Parcelable
import com.galrotro.api.model.transfers.Transfer
import io.mironov.smuggler.AutoParcelable

class TicketGroupHistoryTransfer(@JvmField var data: Transfer? = null) : TicketGroupHistory() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketGroupHistoryTransfer> = AutoParcelable.Companion.creator(TicketGroupHistoryTransfer::class.java)
    }
}
