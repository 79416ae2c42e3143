/*
 * A ticket group history entry whose data is a MarketplaceListing. The type and createdAt come
 * from TicketGroupHistory, and data is null when absent.
 */
package com.galrotro.api.model.tickets

import android.os.Parcelable
import com.galrotro.api.model.sales.MarketplaceListing
import io.mironov.smuggler.AutoParcelable

class TicketGroupHistoryListing(@JvmField var data: MarketplaceListing? = null) : TicketGroupHistory() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketGroupHistoryListing> = AutoParcelable.Companion.creator(TicketGroupHistoryListing::class.java)
    }
}
