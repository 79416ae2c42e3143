/*
 * Describes how tickets are priced: the PricingType, the price per ticket and the mode name, sent
 * as JSON under snake_case keys. PricingStrategyRequestBuilder fills it, and
 * PricingStrategyRequest and PricingStrategyResponse nest it inside their own parcels.
 */
package com.galrotro.api.model.sales

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import io.mironov.smuggler.AutoParcelable

import java.math.BigDecimal

data class PricingStrategy(
        @JvmField var type: PricingType?,
        @SerializedName("price_per_ticket") @JvmField var pricePerTicket: BigDecimal?,
        @SerializedName("price_per_ticket_mode") @JvmField var pricePerTicketMode: String?
) : AutoParcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // presence flag, then the ordinal
    val type = this.type
    if (type != null) {
      dest.writeInt(1)
      dest.writeInt(type.ordinal)
    } else {
      dest.writeInt(0)
    }
    dest.writeSerializable(pricePerTicket)
    dest.writeString(pricePerTicketMode)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<PricingStrategy> = `PricingStrategy$$AutoCreator`()
  }
}
