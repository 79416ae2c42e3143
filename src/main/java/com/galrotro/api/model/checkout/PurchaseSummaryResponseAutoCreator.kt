/*
 * Rebuilds a PurchaseSummaryResponse from a Parcel in the exact order writeToParcel wrote it:
 * purchase, meta, errors, splits, delivery methods, market-specific fields. Each nullable value
 * except meta starts with an int flag, where zero means null and nothing follows; lists then carry
 * a count before their items. Reading out of order would misalign every later field.
 */
package com.galrotro.api.model.checkout

import android.os.Parcel
import android.os.Parcelable

import com.galrotro.api.model.error.ApiError
import com.galrotro.api.model.response.meta.Meta

@Suppress("DEPRECATION")
class `PurchaseSummaryResponse$$AutoCreator` : Parcelable.Creator<PurchaseSummaryResponse> {
  override fun createFromParcel(source: Parcel): PurchaseSummaryResponse {
    //Parser for purchase
    val purchase = if (source.readInt() != 0) {
        Purchase.CREATOR.createFromParcel(source)
    } else {
        null
    }

    //Parser for meta
    val meta = source.readParcelable<Meta>(Meta::class.java.classLoader)

    //Parser for errors
    val errors =if (source.readInt() != 0) {
        mutableListOf<ApiError>().apply { repeat(source.readInt()) { add(
            ApiError.CREATOR.createFromParcel(source)) } }
    } else {
        null
    }

    //Parser for splits
    val splits =if (source.readInt() != 0) {
        mutableListOf<Int>().apply { repeat(source.readInt()) { add(source.readInt()) } }
    } else {
        null
    }

    //Parser for availableDeliveryMethods
    val availableDeliveryMethods =if (source.readInt() != 0) {
        mutableListOf<PurchaseDelivery>().apply { repeat(source.readInt()) { add(
            PurchaseDelivery.CREATOR.createFromParcel(source)) } }
    } else {
        null
    }

    //Parser for marketSpecificFields
    val marketSpecificFields = if (source.readInt() != 0) {
        PurchaseSummaryMarketSpecificFields.CREATOR.createFromParcel(source)
    } else {
        null
    }

    // Null lists are passed as null, so the constructor's empty-list defaults do not apply here.
    return PurchaseSummaryResponse(purchase, meta, errors, splits, availableDeliveryMethods,
        marketSpecificFields)
  }

  override fun newArray(size: Int): Array<PurchaseSummaryResponse?> {
    return arrayOfNulls(size)
  }
}
