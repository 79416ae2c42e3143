/*
 * A history entry with no data. Only the type and createdAt of TicketGroupHistory are kept, and
 * Smuggler parcels them.
 */
package com.galrotro.api.model.tickets

import android.os.Parcelable
import io.mironov.smuggler.AutoParcelable

class TicketGroupHistoryDefault : TicketGroupHistory() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketGroupHistoryDefault> = AutoParcelable.Companion.creator(TicketGroupHistoryDefault::class.java)
    }
}
