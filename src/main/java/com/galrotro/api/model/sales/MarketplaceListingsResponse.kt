/*
 * Holds one page of marketplace listings with paging counts and Meta, named for Gson and written
 * to a Parcel for its creator to rebuild.
 */
package com.galrotro.api.model.sales

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.response.meta.Meta
import io.mironov.smuggler.AutoParcelable

data class MarketplaceListingsResponse(
  @field:SerializedName("per_page") var perPage: Int,
  var page: Int,
  var total: Int,
  var meta: Meta?,
  var listings: List<MarketplaceListing>?
) : AutoParcelable {

  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    val listings = listings
    parcel.writeInt(perPage)
    parcel.writeInt(page)
    parcel.writeInt(total)
    parcel.writeParcelable(meta, flags)
    // A null list writes only flag 0. An empty list writes flag 1 and size 0, so it reads back
    // empty, not null.
    if (listings != null) {
      parcel.writeInt(1)
      parcel.writeInt(listings.size)
      for (listing in listings) {
        listing.writeToParcel(parcel, flags)
      }
    } else {
      parcel.writeInt(0)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<MarketplaceListingsResponse> = `MarketplaceListingsResponse$$AutoCreator`()
  }
}
