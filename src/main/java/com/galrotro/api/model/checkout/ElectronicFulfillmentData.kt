/*
 * Wraps a nullable TicketGroup, read from the ticket_group JSON key, for passing through Android
 * Parcels.
 */
package com.galrotro.api.model.checkout

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.tickets.TicketGroup

import io.mironov.smuggler.AutoParcelable

data class ElectronicFulfillmentData(
        @SerializedName("ticket_group") @JvmField var ticketGroup: TicketGroup?
) : AutoParcelable {
    companion object {
        /**
         * Must stay a static field so Android can unparcel instances.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ElectronicFulfillmentData> = AutoParcelable.Companion.creator(ElectronicFulfillmentData::class.java)
    }
}
