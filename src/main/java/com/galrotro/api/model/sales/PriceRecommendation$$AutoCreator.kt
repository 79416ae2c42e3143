/*
 * Reads a PriceRecommendation in the order PriceRecommendation.writeToParcel writes it: a presence
 * flag, the status as an enum ordinal when present, then the price as a Serializable BigDecimal.
 */
package com.galrotro.api.model.sales

import android.os.Parcel
import android.os.Parcelable

import java.math.BigDecimal

class `PriceRecommendation$$AutoCreator` : Parcelable.Creator<PriceRecommendation> {
  override fun createFromParcel(source: Parcel): PriceRecommendation {
    val readInt = source.readInt()
        val status: com.galrotro.api.model.sales.PriceRecommendationStatus?
        if (readInt != 0) {
            // The ordinal indexes values(), so it decodes correctly only while the
            // PriceRecommendationStatus constants keep their declared order.
            status = PriceRecommendationStatus.values()[source.readInt()]
        }
        else {
            status = null
        }
    val price = source.readSerializable() as BigDecimal?
    return PriceRecommendation(
        status = status,
        price = price
    )
  }

  override fun newArray(size: Int): Array<PriceRecommendation?> {
    return arrayOfNulls<PriceRecommendation>(size)
  }
}
