/*
 * A history entry that holds a TicketIngestion in data, the import that brought the tickets in;
 * the type and createdAt come from TicketGroupHistory.
 */
package com.galrotro.api.model.tickets

import android.os.Parcelable
import com.galrotro.api.model.tickets.ingestions.TicketIngestion
import io.mironov.smuggler.AutoParcelable

class TicketGroupHistoryTicketIngestion(@JvmField var data: TicketIngestion? = null) : TicketGroupHistory() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketGroupHistoryTicketIngestion> = AutoParcelable.Companion.creator(TicketGroupHistoryTicketIngestion::class.java)
    }
}
