/*
 * Wraps a single PricingStrategy under the "pricing_strategy" JSON key and writes it to a Parcel
 * as a presence flag followed by the strategy's own fields.
 */
package com.galrotro.api.model.sales

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import io.mironov.smuggler.AutoParcelable

data class PricingStrategyRequest(
        @SerializedName("pricing_strategy")
        @JvmField var pricingStrategy: PricingStrategy?
) : AutoParcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Writing 0 for a null strategy lets `PricingStrategyRequest$$AutoCreator` skip the nested
    // read, while writing 1 commits the reader to the field layout of PricingStrategy.
    if (pricingStrategy != null ) {
                  dest.writeInt(1)
                  pricingStrategy?.writeToParcel(dest, flags)
              }
              else {
                      dest.writeInt(0)
                  }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<PricingStrategyRequest> = `PricingStrategyRequest$$AutoCreator`()
  }
}
