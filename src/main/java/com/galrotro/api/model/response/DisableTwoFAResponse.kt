/*
 * Holds a single deleted flag and parcels it as 1 for true or 0 for false, which is the only value
 * its creator reads.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable
import io.mironov.smuggler.AutoParcelable

data class DisableTwoFAResponse(var deleted: Boolean) : AutoParcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(if (deleted) 1 else 0)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<DisableTwoFAResponse> = `DisableTwoFAResponse$$AutoCreator`()
  }
}
