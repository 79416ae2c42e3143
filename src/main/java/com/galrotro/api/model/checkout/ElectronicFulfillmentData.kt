package com.galrotro.api.model.checkout

import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.tickets.TicketGroup

import io.mironov.smuggler.AutoParcelable

/**
 * ticketGroup has no default, so callers must pass it even when null.
 */
data class ElectronicFulfillmentData(
        @SerializedName("ticket_group") @JvmField var ticketGroup: TicketGroup?
) : AutoParcelable
