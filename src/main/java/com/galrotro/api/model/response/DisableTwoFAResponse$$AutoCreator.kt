/*
 * Restores a DisableTwoFAResponse from a Parcel. The deleted flag travels as an int, and any
 * nonzero value reads back as true, which matches the 1 or 0 that writeToParcel writes.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable

class `DisableTwoFAResponse$$AutoCreator` : Parcelable.Creator<com.galrotro.api.model.response.DisableTwoFAResponse> {
  override fun newArray(size: Int): Array<com.galrotro.api.model.response.DisableTwoFAResponse?> {
    return arrayOfNulls(size)
  }

  override fun createFromParcel(src: Parcel): com.galrotro.api.model.response.DisableTwoFAResponse {
    val deleted = src.readInt() != 0
    return com.galrotro.api.model.response.DisableTwoFAResponse(deleted = deleted)
  }
}
