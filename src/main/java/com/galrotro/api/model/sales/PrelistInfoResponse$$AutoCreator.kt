/*
 * Rebuilds a PrelistInfoResponse from a Parcel in the order PrelistInfoResponse.writeToParcel
 * writes it. It reads the Meta parcelable first, then an int presence flag, then the PrelistInfo
 * body only when that flag is nonzero.
 */
package com.galrotro.api.model.sales

import android.os.Parcel
import android.os.Parcelable

import com.galrotro.api.model.response.meta.Meta

class `PrelistInfoResponse$$AutoCreator` : Parcelable.Creator<PrelistInfoResponse> {
  override fun createFromParcel(source: Parcel): PrelistInfoResponse {
    val meta = source.readParcelable<Meta>(Meta::class.java.classLoader)
    val readInt = source.readInt()
        val prelistInfo: PrelistInfo?
        if (readInt != 0) {
            prelistInfo = PrelistInfo.CREATOR.createFromParcel(source)
        }
        else {
            prelistInfo = null
        }
    return PrelistInfoResponse(
        meta = meta,
        prelistInfo = prelistInfo
    )
  }

  override fun newArray(size: Int): Array<PrelistInfoResponse?> {
    return arrayOfNulls<PrelistInfoResponse>(size)
  }
}
