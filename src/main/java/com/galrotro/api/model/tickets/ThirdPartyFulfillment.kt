/*
 * A delivery through another market: its id, the market, its ticket groups, its status and its
 * creation time. The keys "ticket_groups" and "created_at" fill the camel-case fields.
 * ticketGroups starts as an empty list when built with defaults but may still become null, and id
 * stays 0 when absent.
 */
package com.galrotro.api.model.tickets

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.markets.Market
import io.mironov.smuggler.AutoParcelable
import java.util.Date

/**
 * Tickets delivered through another market, and the state of that delivery.
 */
data class ThirdPartyFulfillment(
    @JvmField var id: Long = 0,
    @JvmField var market: Market? = null,
    @JvmField @SerializedName("ticket_groups") var ticketGroups: List<TicketGroup>? = ArrayList(),
    @JvmField var status: ThirdPartyStatus? = null,
    @JvmField @SerializedName("created_at") var createdAt: Date? = null
) : AutoParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ThirdPartyFulfillment> = AutoParcelable.Companion.creator(ThirdPartyFulfillment::class.java)
    }
}
