/*
 * Rebuilds a MarketplaceListingsResponse by reading the three paging ints, Meta and the listing
 * list in the order writeToParcel wrote them.
 */
package com.galrotro.api.model.sales

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.api.model.response.meta.Meta

class `MarketplaceListingsResponse$$AutoCreator` : Parcelable.Creator<MarketplaceListingsResponse> {
  override fun newArray(size: Int): Array<MarketplaceListingsResponse?> {
    return arrayOfNulls(size)
  }

  override fun createFromParcel(parcel: Parcel): MarketplaceListingsResponse {
    val perPage = parcel.readInt()
    val page = parcel.readInt()
    val total = parcel.readInt()
    val meta = parcel.readParcelable<Meta>(Meta::class.java.classLoader)
    val listings: ArrayList<MarketplaceListing>? =
      if (parcel.readInt() == 0)
        null
      else {
        val size0 = parcel.readInt()
        ArrayList<MarketplaceListing>(size0).apply {
          // Each listing is read with MarketplaceListing.CREATOR. It must consume exactly what
          // that listing's writeToParcel wrote, or every later listing is misread.
          for (i in 0 until size0) this.add(MarketplaceListing.CREATOR.createFromParcel(parcel))
        }
      }
    return MarketplaceListingsResponse(perPage, page, total, meta, listings)
  }
}
