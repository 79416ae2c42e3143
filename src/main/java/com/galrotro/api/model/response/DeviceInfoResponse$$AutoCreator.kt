/*
 * Restores a DeviceInfoResponse from a Parcel by reading back the single int that
 * DeviceInfoResponse.writeToParcel wrote, which is its only content.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable

class `DeviceInfoResponse$$AutoCreator` : Parcelable.Creator<com.galrotro.api.model.response.DeviceInfoResponse> {
  override fun newArray(size: Int): Array<com.galrotro.api.model.response.DeviceInfoResponse?> {
    return arrayOfNulls(size)
  }

  override fun createFromParcel(src: Parcel): com.galrotro.api.model.response.DeviceInfoResponse {
    val ignored = src.readInt()
    return com.galrotro.api.model.response.DeviceInfoResponse(ignored = ignored)
  }
}
