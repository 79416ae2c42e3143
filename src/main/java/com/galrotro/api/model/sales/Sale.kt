/*
 * Holds one sale's price, fee and total figures with its event, ticket group and payout. Gson's
 * SerializedName maps the snake_case JSON keys onto these properties, and AutoParcelable lets the
 * object travel in a Bundle or Intent.
 */
package com.galrotro.api.model.sales

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.event.Event
import com.galrotro.api.model.tickets.TicketGroup
import io.mironov.smuggler.AutoParcelable
import java.math.BigDecimal
import java.util.Date

data class Sale (
    var id: String?,
    @SerializedName("created_at")
    var createdAt: Date?,
    @SerializedName("price_per_ticket")
    var pricePerTicket: BigDecimal?,
    @SerializedName("total_fees")
    var totalFees: BigDecimal?,
    var total: BigDecimal?,
    var quantity: Int,
    var payout: Payout?,
    var event: Event?,
    @SerializedName("ticket_group")
    var ticketGroup: TicketGroup?,
    @SerializedName("user_id")
    var userId: Int
): AutoParcelable {
    companion object {
        /**
         * JvmField makes CREATOR a static field of Sale, which Android's Parcelable lookup needs.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Sale> = AutoParcelable.Companion.creator(Sale::class.java)
    }
}
