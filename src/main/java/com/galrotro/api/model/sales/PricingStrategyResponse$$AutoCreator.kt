/*
 * Reads a PricingStrategyResponse in the same order as PricingStrategyResponse.writeToParcel. It
 * reads the Meta parcelable with Meta's class loader, then a presence flag and, when the flag is
 * nonzero, the PricingStrategy body through PricingStrategy.CREATOR.
 */
package com.galrotro.api.model.sales

import android.os.Parcel
import android.os.Parcelable

import com.galrotro.api.model.response.meta.Meta

class `PricingStrategyResponse$$AutoCreator` : Parcelable.Creator<PricingStrategyResponse> {
  override fun createFromParcel(source: Parcel): PricingStrategyResponse {
    val meta = source.readParcelable<Meta>(Meta::class.java.classLoader)
    val readInt = source.readInt()
        val pricingStrategy: PricingStrategy?
        if (readInt != 0) {
            pricingStrategy = PricingStrategy.CREATOR.createFromParcel(source)
        }
        else {
            pricingStrategy = null
        }
    return PricingStrategyResponse(
        meta = meta,
        pricingStrategy = pricingStrategy
    )
  }

  override fun newArray(size: Int): Array<PricingStrategyResponse?> {
    return arrayOfNulls<PricingStrategyResponse>(size)
  }
}
