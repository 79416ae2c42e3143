/*
 * Holds the section names and writes them to a Parcel as a count followed by each string; the
 * companion CREATOR reads them back in the same order.
 */
package com.galrotro.api.model.tickets.ingestions.barcode

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import io.mironov.smuggler.AutoParcelable

@SuppressLint("ParcelCreator")
data class BarcodeSectionsResponse(
  val sections: List<String>
) : AutoParcelable {
  /**
   * Zero means the parcel carries no file descriptors or other special objects.
   */
  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(sections.size)
    for (section in sections) {
      parcel.writeString(section)
    }
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<BarcodeSectionsResponse> = `BarcodeSectionsResponse$$AutoCreator`()
  }
}
