/*
 * Describes one delivery option: its id, text labels, price and address payload, parcelled by
 * AutoParcelable, plus two string constants for delivery types.
 */
package com.galrotro.api.model.checkout

import android.os.Parcelable
import android.annotation.SuppressLint
import io.mironov.smuggler.AutoParcelable
import java.math.BigDecimal

@SuppressLint("ParcelCreator")
data class PurchaseDelivery(
    @JvmField var id: Long = 0,
    @JvmField var type: String? = null,
    @JvmField var name: String? = null,
    @JvmField var description: String? = null,
    @JvmField var title: String? = null,
    @JvmField var price: BigDecimal? = null,
    @JvmField var data: PurchaseDeliveryData? = null
) : AutoParcelable {
  companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PurchaseDelivery> = AutoParcelable.Companion.creator(PurchaseDelivery::class.java)

    /**
     * The type field is a free String, so nothing forces it to equal one of these.
     */
    const val DELIVERY_TYPE_ELECTRONIC = "electronic"
    const val DELIVERY_TYPE_SHIP = "ship"
  }
}
