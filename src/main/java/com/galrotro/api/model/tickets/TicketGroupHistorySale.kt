/*
 * A history entry that holds a Sale in data; the type and the creation time come from
 * TicketGroupHistory.
 */
package com.galrotro.api.model.tickets

import android.os.Parcelable
import com.galrotro.api.model.sales.Sale
import io.mironov.smuggler.AutoParcelable

class TicketGroupHistorySale(@JvmField var data: Sale? = null) : TicketGroupHistory() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketGroupHistorySale> = AutoParcelable.Companion.creator(TicketGroupHistorySale::class.java)
    }
}
