/*
 * Rebuilds an EventClickResponse from a Parcel by reading the click id, redirect URL and expected
 * commission in the exact order EventClickResponse.writeToParcel writes them.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable

class `EventClickResponse$$AutoCreator` : Parcelable.Creator<com.galrotro.api.model.response.EventClickResponse> {
  override fun newArray(size: Int): Array<com.galrotro.api.model.response.EventClickResponse?> {
    return arrayOfNulls(size)
  }

  override fun createFromParcel(src: Parcel): com.galrotro.api.model.response.EventClickResponse {
    val clickId = src.readLong()
    val redirectUrl = src.readString()
    // readSerializable returns a Serializable, so this cast restores the BigDecimal. A null that
    // was written reads back as null.
    val expectedCommission = src.readSerializable() as java.math.BigDecimal?
    return com.galrotro.api.model.response.EventClickResponse(clickId = clickId,
        redirectUrl = redirectUrl, expectedCommission = expectedCommission)
  }
}
