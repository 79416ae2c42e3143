package com.galrotro.api.model.tickets

import android.os.Parcelable
import io.mironov.smuggler.AutoParcelable

/**
 * A ticket group with the events of its past: purchase, transfers, listings, sales.
 */
class TicketGroupWithHistory(
    @JvmField var history: List<TicketGroupHistory>? = ArrayList()
) : TicketGroup() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketGroupWithHistory> = AutoParcelable.Companion.creator(TicketGroupWithHistory::class.java)
    }
}
