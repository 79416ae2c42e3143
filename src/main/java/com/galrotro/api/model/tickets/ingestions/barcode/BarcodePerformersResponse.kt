/*
 * Holds the Performer list and flattens it into a Parcel as its size followed by each Performer's
 * own writeToParcel output, which the companion CREATOR reads back.
 */
package com.galrotro.api.model.tickets.ingestions.barcode

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.galrotro.api.model.performer.Performer
import io.mironov.smuggler.AutoParcelable

@SuppressLint("ParcelCreator")
data class BarcodePerformersResponse(
  val performers: List<Performer>
) : AutoParcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // The size is written before the items so the creator knows how many to read.
    parcel.writeInt(performers.size)
    for (performer in performers) {
      performer.writeToParcel(parcel, flags)
    }
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<BarcodePerformersResponse> = `BarcodePerformersResponse$$AutoCreator`()
  }
}
