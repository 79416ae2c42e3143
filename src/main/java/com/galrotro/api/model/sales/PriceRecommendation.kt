/*
 * Carries a recommended price and its status, written to a Parcel as flag, ordinal and
 * Serializable price, with `PriceRecommendation$$AutoCreator` as the matching reader.
 */
package com.galrotro.api.model.sales

import android.os.Parcel
import android.os.Parcelable

import io.mironov.smuggler.AutoParcelable

import java.math.BigDecimal

data class PriceRecommendation(
    @JvmField var status: PriceRecommendationStatus?,
    @JvmField var price: BigDecimal?
) : AutoParcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // presence flag, then the ordinal
    val status = this.status
    if (status != null) {
      dest.writeInt(1)
      dest.writeInt(status.ordinal)
    } else {
      dest.writeInt(0)
    }
    // The price is written even when it is null, and the reader casts it back to a nullable
    // BigDecimal.
    dest.writeSerializable(price)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<PriceRecommendation> = `PriceRecommendation$$AutoCreator`()
  }
}
