/*
 * Bundles a ticket group with its history, pagination meta and a seller-name map read from
 * pretty_seller_names, all parcelable through AutoParcelable.
 */
package com.galrotro.api.model.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.response.meta.PaginatedMeta
import com.galrotro.api.model.tickets.TicketGroupWithHistory
import io.mironov.smuggler.AutoParcelable

data class TicketGroupResponse(
  @SerializedName("pretty_seller_names") var sellerNames: MutableMap<String, String>? = HashMap(),
  var meta: PaginatedMeta? = null,
  @SerializedName("ticket_group") var ticketGroup: TicketGroupWithHistory? = null
) : AutoParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketGroupResponse> = AutoParcelable.Companion.creator(TicketGroupResponse::class.java)
    }
}
