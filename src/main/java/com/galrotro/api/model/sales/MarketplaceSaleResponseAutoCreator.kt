/*
 * Reads a MarketplaceSaleResponse from a Parcel: Meta first, then a presence flag, and only when
 * that flag is non-zero the Sale through Sale.CREATOR.
 */
package com.galrotro.api.model.sales

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.api.model.response.meta.Meta

class `MarketplaceSaleResponse$$AutoCreator` : Parcelable.Creator<MarketplaceSaleResponse> {
  override fun newArray(size: Int): Array<MarketplaceSaleResponse?> {
    return arrayOfNulls(size)
  }

  override fun createFromParcel(parcel: Parcel): MarketplaceSaleResponse {
    val meta = parcel.readParcelable<Meta>(Meta::class.java.classLoader)
    val sale = if (parcel.readInt() == 0) null else Sale.CREATOR.createFromParcel(parcel)
    return MarketplaceSaleResponse(meta, sale)
  }
}
