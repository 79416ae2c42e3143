/*
 * Holds a parcelable list of outgoing ticket transfers with an optional header. Each Transfer
 * meets the ListingTransferData contract, and Gson maps the JSON keys transfer_id and ticket_meta
 * onto its fields.
 */
package com.galrotro.android.dayofevent.eventtickets.api

import android.annotation.SuppressLint
import com.google.gson.annotations.SerializedName
import com.galrotro.android.dayofevent.api.model.core.CurrencyValue
import com.galrotro.android.dayofevent.api.model.core.TicketMeta
import io.mironov.smuggler.AutoParcelable

@SuppressLint("ParcelCreator")
data class EventTicketsOutgoingTransfers(val data: List<Transfer>? = null, val header: String? = null) :
    AutoParcelable {

    data class Transfer(
        override val header: String? = null,
        @SerializedName("transfer_id") override val id: String,
        @SerializedName("ticket_meta") override val ticketMeta: List<TicketMeta>? = null,
        override val actions: List<ListingTransferData.Action>? = null,
        override val total: CurrencyValue? = null,
        override val description: String? = null
    ) : ListingTransferData, AutoParcelable {

        /**
         * Always null for these transfers, because the constructor has no ticket group field.
         */
        override val ticketGroupId: String?
            get() = null

        /**
         * Returns a new Transfer that differs only in its actions and leaves the receiver
         * unchanged, so callers must use the returned value.
         */
        override fun makeCopy(updatedActions: List<ListingTransferData.Action>): ListingTransferData {
            return this.copy(actions = updatedActions)
        }
    }
}
