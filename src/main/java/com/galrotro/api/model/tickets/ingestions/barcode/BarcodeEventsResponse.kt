/*
 * Holds the Event list and writes it to a Parcel as a count followed by each Event; CREATOR reads
 * it back in that order.
 */
package com.galrotro.api.model.tickets.ingestions.barcode

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.galrotro.api.model.event.Event
import io.mironov.smuggler.AutoParcelable

@SuppressLint("ParcelCreator")
data class BarcodeEventsResponse(
  val events: List<Event>
) : AutoParcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(events.size)
    for (event in events) {
      event.writeToParcel(parcel, flags)
    }
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<BarcodeEventsResponse> = `BarcodeEventsResponse$$AutoCreator`()
  }
}
