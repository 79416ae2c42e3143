/*
 * Models a barcode validation request as a list of BarcodeInfo records, each holding an event id,
 * section, row, seat and value. Both levels write themselves to a Parcel: the outer request writes
 * a count followed by each record. Each level has a CREATOR that reads the fields back in write
 * order. Gson maps the event id from the JSON key event_id.
 */
package com.galrotro.api.model.tickets.ingestions.barcode

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import io.mironov.smuggler.AutoParcelable

@SuppressLint("ParcelCreator")
data class BarcodeValidateRequest(
  val barcodes: List<BarcodeInfo>
) : AutoParcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(barcodes.size)
    for (info in barcodes) {
      info.writeToParcel(parcel, flags)
    }
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<BarcodeValidateRequest> = `BarcodeValidateRequest$$AutoCreator`()
  }

  data class BarcodeInfo(
    @SerializedName("event_id")
    @JvmField val eventId: Long,
    val section: String,
    val row: String,
    val seat: String,
    val value: String
  ) : AutoParcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      // The field order here is the contract with the BarcodeInfo creator, which reads a Long and
      // then four strings.
      parcel.writeLong(eventId)
      parcel.writeString(section)
      parcel.writeString(row)
      parcel.writeString(seat)
      parcel.writeString(value)
    }

    companion object {
      @JvmField val CREATOR: Parcelable.Creator<BarcodeInfo> = `BarcodeValidateRequest$BarcodeInfo$$AutoCreator`()
    }
  }
}
