/*
 * Rebuilds a MarketplaceListingRequest from a Parcel by reading fields in the order its
 * writeToParcel wrote them, so any change to one side must be mirrored in the other.
 */
package com.galrotro.api.model.sales

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.api.model.tickets.MarketplaceId

class `MarketplaceListingRequest$$AutoCreator` : Parcelable.Creator<MarketplaceListingRequest> {
  override fun newArray(size: Int): Array<MarketplaceListingRequest?> {
    return arrayOfNulls(size)
  }

  override fun createFromParcel(parcel: Parcel): MarketplaceListingRequest {
    val ticketGroupId = parcel.readString()
    val eventId = parcel.readLong()
    val quantity = parcel.readInt()
    val pricePerTicket = parcel.readSerializable() as java.math.BigDecimal?
    val pricePerTicketMode = parcel.readString()
    val ticketIds: MutableList<String>? =
      if (parcel.readInt() == 0)
        null
      else {
        val size0 = parcel.readInt()
        MutableList(size0, { parcel.readString() })
      }
    val splitType = parcel.readString()
    val marketplaceIds: ArrayList<MarketplaceId>? =
      if (parcel.readInt() == 0)
        null
      else {
        val size0 = parcel.readInt()
        ArrayList<MarketplaceId>(size0).apply {
          // Each int is an index into MarketplaceId.values(), so an index outside that range
          // throws.
          for (i in 0 until size0) this.add(MarketplaceId.values()[parcel.readInt()])
        }
      }
    return MarketplaceListingRequest(
      ticketGroupId,
      eventId,
      quantity,
      pricePerTicket,
      pricePerTicketMode,
      ticketIds,
      splitType,
      marketplaceIds
    )
  }
}
