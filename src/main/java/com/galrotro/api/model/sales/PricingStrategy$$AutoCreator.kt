/*
 * Reads a PricingStrategy in the field order used by PricingStrategy.writeToParcel. It reads a
 * type presence flag with its PricingType ordinal, then the price per ticket as a Serializable,
 * then the mode string.
 */
package com.galrotro.api.model.sales

import android.os.Parcel
import android.os.Parcelable

import java.math.BigDecimal

class `PricingStrategy$$AutoCreator` : Parcelable.Creator<PricingStrategy> {
  override fun createFromParcel(source: Parcel): PricingStrategy {
    val readInt = source.readInt()
        val type: com.galrotro.api.model.sales.PricingType?
        if (readInt != 0) {
            type = PricingType.values()[source.readInt()]
        }
        else {
            type = null
        }
    val pricePerTicket = source.readSerializable() as BigDecimal?
    val pricePerTicketMode = source.readString()
      return PricingStrategy(
        type = type,
        pricePerTicket = pricePerTicket,
        pricePerTicketMode = pricePerTicketMode
    )
  }

  override fun newArray(size: Int): Array<PricingStrategy?> {
    return arrayOfNulls<PricingStrategy>(size)
  }
}
