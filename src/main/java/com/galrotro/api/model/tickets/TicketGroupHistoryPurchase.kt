/*
 * A history entry that holds a Purchase in data, next to the type and createdAt inherited from
 * TicketGroupHistory.
 */
package com.galrotro.api.model.tickets

import android.os.Parcelable
import com.galrotro.api.model.checkout.Purchase
import io.mironov.smuggler.AutoParcelable

class TicketGroupHistoryPurchase(@JvmField var data: Purchase? = null) : TicketGroupHistory() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketGroupHistoryPurchase> = AutoParcelable.Companion.creator(TicketGroupHistoryPurchase::class.java)
    }
}
