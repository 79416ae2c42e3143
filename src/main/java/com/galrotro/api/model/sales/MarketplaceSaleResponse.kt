/*
 * Wraps a sale response, a Meta plus one optional Sale, and writes it to a Parcel in the order its
 * creator expects.
 */
package com.galrotro.api.model.sales

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.api.model.response.meta.Meta
import io.mironov.smuggler.AutoParcelable

data class MarketplaceSaleResponse(var meta: Meta?, var sale: Sale?) : AutoParcelable {

  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    val sale = sale
    parcel.writeParcelable(meta, flags)
    // A 1 flag comes before the sale's inline fields. A null sale writes only 0.
    if (sale != null) {
      parcel.writeInt(1)
      sale.writeToParcel(parcel, flags)
    } else {
      parcel.writeInt(0)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<MarketplaceSaleResponse> = `MarketplaceSaleResponse$$AutoCreator`()
  }
}
