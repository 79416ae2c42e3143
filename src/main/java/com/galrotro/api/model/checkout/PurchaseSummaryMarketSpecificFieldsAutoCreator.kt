/*
 * Rebuilds PurchaseSummaryMarketSpecificFields from a Parcel by reading two strings, then a coupon
 * count and that many coupons, the same order writeToParcel uses.
 */
package com.galrotro.api.model.checkout

import android.os.Parcel
import android.os.Parcelable

@Suppress("DEPRECATION")
class `PurchaseSummaryMarketSpecificFields$$AutoCreator` :
  Parcelable.Creator<PurchaseSummaryMarketSpecificFields> {
  override fun createFromParcel(source: Parcel): PurchaseSummaryMarketSpecificFields {
    //Parser for androidPayPublicKey
    val androidPayPublicKey = source.readString()

    //Parser for cartId
    val cartId = source.readString()

    //Parser for cartCoupons
    val cartCoupons = mutableListOf<CartCoupon>().apply {
      // A count of zero gives an empty list, never null.
      repeat(source.readInt()) {
        add(CartCoupon.CREATOR.createFromParcel(source))
      }
    }

    return PurchaseSummaryMarketSpecificFields(androidPayPublicKey, cartId, cartCoupons)
  }

  /**
   * Returns an array of the given size with every slot null.
   */
  override fun newArray(size: Int): Array<PurchaseSummaryMarketSpecificFields?> {
    return arrayOfNulls(size)
  }
}
