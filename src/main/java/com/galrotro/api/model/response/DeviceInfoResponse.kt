/*
 * Wraps one int field named ignored, which defaults to 0 and is parcelled as a single int for
 * DeviceInfoResponse$$AutoCreator to read back.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable
import io.mironov.smuggler.AutoParcelable

data class DeviceInfoResponse(
  var ignored: Int = 0
) : AutoParcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(ignored)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<DeviceInfoResponse> = `DeviceInfoResponse$$AutoCreator`()
  }
}
