/*
 * Wraps the response to a listing request, a Meta plus one optional MarketplaceListing, and writes
 * it to a Parcel in the order its creator reads.
 */
package com.galrotro.api.model.sales

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.api.model.response.meta.Meta
import io.mironov.smuggler.AutoParcelable

data class MarketplaceListingResponse(var meta: Meta?, var listing: MarketplaceListing?) :
    AutoParcelable {

  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    val listing = listing
    parcel.writeParcelable(meta, flags)
    if (listing != null) {
      parcel.writeInt(1)
      // The listing's own fields follow the flag inline rather than going through writeParcelable.
      listing.writeToParcel(parcel, flags)
    } else {
      parcel.writeInt(0)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<MarketplaceListingResponse> = `MarketplaceListingResponse$$AutoCreator`()
  }
}
