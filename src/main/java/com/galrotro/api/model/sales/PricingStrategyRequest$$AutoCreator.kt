/*
 * Reads a PricingStrategyRequest from a Parcel, mirroring PricingStrategyRequest.writeToParcel. It
 * reads an int presence flag and then, only when the flag is nonzero, the nested PricingStrategy
 * through its own CREATOR.
 */
package com.galrotro.api.model.sales

import android.os.Parcel
import android.os.Parcelable

class `PricingStrategyRequest$$AutoCreator` : Parcelable.Creator<PricingStrategyRequest> {
  override fun createFromParcel(source: Parcel): PricingStrategyRequest {
    val readInt = source.readInt()
        val pricingStrategy: com.galrotro.api.model.sales.PricingStrategy?
        if (readInt != 0) {
            pricingStrategy = PricingStrategy.CREATOR.createFromParcel(source)
        }
        else {
            pricingStrategy = null
        }
    return PricingStrategyRequest(
        pricingStrategy = pricingStrategy
    )
  }

  override fun newArray(size: Int): Array<PricingStrategyRequest?> {
    return arrayOfNulls<PricingStrategyRequest>(size)
  }
}
