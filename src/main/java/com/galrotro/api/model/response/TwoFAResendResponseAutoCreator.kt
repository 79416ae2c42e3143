/*
 * Restores a TwoFAResendResponse from a single int. Any nonzero value reads as true, so only 0
 * gives false.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable

class `TwoFAResendResponse$$AutoCreator` : Parcelable.Creator<TwoFAResendResponse> {
  override fun createFromParcel(parcel: Parcel): TwoFAResendResponse {
    val resent: Boolean
    resent = parcel.readInt() != 0
    return TwoFAResendResponse(
        resent = resent)
  }

  override fun newArray(size: Int): Array<TwoFAResendResponse?> {
    return arrayOfNulls(size)
  }
}
