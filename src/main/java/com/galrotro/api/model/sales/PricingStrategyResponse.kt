/*
 * Holds the meta block and the "pricing_strategy" object of a response. writeToParcel writes meta
 * first and then the strategy behind a 1 or 0 marker. The companion CREATOR hands reading to
 * `PricingStrategyResponse$$AutoCreator`, which reads the fields back in that order.
 */
package com.galrotro.api.model.sales

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.response.meta.Meta

import io.mironov.smuggler.AutoParcelable

data class PricingStrategyResponse(
    @JvmField var meta: Meta?,
    @SerializedName("pricing_strategy") @JvmField var pricingStrategy: PricingStrategy?
) : AutoParcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // writeParcelable handles a null meta by itself, so meta needs no separate presence marker.
    dest.writeParcelable(meta, flags)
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
    val CREATOR: Parcelable.Creator<PricingStrategyResponse> = `PricingStrategyResponse$$AutoCreator`()
  }
}
