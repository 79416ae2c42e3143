/*
 * Holds a request to list tickets for sale, with Gson field names for the JSON body, and writes
 * itself into an Android Parcel. writeToParcel fixes a field order that the creator held in
 * CREATOR must read back in exactly the same order. Nullable lists use a flag-then-size layout.
 */
package com.galrotro.api.model.sales

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.tickets.MarketplaceId
import io.mironov.smuggler.AutoParcelable
import java.math.BigDecimal

data class MarketplaceListingRequest(
  @field:SerializedName("ticket_group_id") var ticketGroupId: String?,
  @field:SerializedName("event_id") var eventId: Long,
  var quantity: Int,
  @field:SerializedName("price_per_ticket") var pricePerTicket: BigDecimal?,
  @field:SerializedName("price_per_ticket_mode") var pricePerTicketMode: String?,
  @field:SerializedName("ticket_ids") var ticketIds: List<String>?,
  @field:SerializedName("split_type") var splitType: String?,
  @field:SerializedName("user_marketplace_ids") var marketplaceIds: ArrayList<MarketplaceId>?
) : AutoParcelable {

  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // Local copies let the smart casts to non-null below hold for these mutable properties.
    val ticketIds = ticketIds
    val marketplaceIds = marketplaceIds
    parcel.writeString(ticketGroupId)
    parcel.writeLong(eventId)
    parcel.writeInt(quantity)
    // BigDecimal goes through Java serialization, so a null price is written and read back as
    // null.
    parcel.writeSerializable(pricePerTicket)
    parcel.writeString(pricePerTicketMode)
    // Each nullable list is preceded by a presence flag, then its size
    if (ticketIds != null) {
      parcel.writeInt(1)
      parcel.writeInt(ticketIds.size)
      for (ticketId in ticketIds) {
        parcel.writeString(ticketId)
      }
    } else {
      parcel.writeInt(0)
    }
    parcel.writeString(splitType)
    if (marketplaceIds != null) {
      parcel.writeInt(1)
      parcel.writeInt(marketplaceIds.size)
      for (marketplaceId in marketplaceIds) {
        // Only the enum's position is stored, so reading it back needs MarketplaceId to keep the
        // same constant order.
        parcel.writeInt(marketplaceId.ordinal)
      }
    } else {
      parcel.writeInt(0)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<MarketplaceListingRequest> = `MarketplaceListingRequest$$AutoCreator`()
  }
}
