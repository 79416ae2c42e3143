/*
 * Holds the meta block and the "prelist_info" payload of a response, mapped by Gson, and writes
 * itself to a Parcel that the companion CREATOR reads back through
 * `PrelistInfoResponse$$AutoCreator`.
 */
package com.galrotro.api.model.sales

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.response.meta.Meta

import io.mironov.smuggler.AutoParcelable

data class PrelistInfoResponse(
    @JvmField var meta: Meta?,
    @SerializedName("prelist_info") @JvmField var prelistInfo: PrelistInfo?
) : AutoParcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeParcelable(meta, flags)
    // A 1 or 0 marker goes before the nested body so the reader knows whether to call
    // PrelistInfo.CREATOR, and both sides must keep this order.
    if (prelistInfo != null ) {
                  dest.writeInt(1)
                  prelistInfo?.writeToParcel(dest, flags)
              }
              else {
                      dest.writeInt(0)
                  }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<PrelistInfoResponse> = `PrelistInfoResponse$$AutoCreator`()
  }
}
