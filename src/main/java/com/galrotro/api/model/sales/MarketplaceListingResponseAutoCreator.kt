/*
 * Reads a MarketplaceListingResponse from a Parcel in the order writeToParcel wrote it: Meta
 * first, then a presence flag and the listing.
 */
package com.galrotro.api.model.sales

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.api.model.response.meta.Meta

class `MarketplaceListingResponse$$AutoCreator` : Parcelable.Creator<MarketplaceListingResponse> {
  override fun newArray(size: Int): Array<MarketplaceListingResponse?> {
    return arrayOfNulls(size)
  }

  override fun createFromParcel(parcel: Parcel): MarketplaceListingResponse {
    // Meta's class loader is passed so the platform can find the Meta class when unparcelling.
    val meta = parcel.readParcelable<Meta>(Meta::class.java.classLoader)
    val listing =
        if (parcel.readInt() == 0) null else MarketplaceListing.CREATOR.createFromParcel(parcel)
    return MarketplaceListingResponse(meta, listing)
  }
}
