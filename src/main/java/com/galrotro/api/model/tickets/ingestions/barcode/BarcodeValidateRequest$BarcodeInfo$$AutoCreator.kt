/*
 * Reads one BarcodeValidateRequest.BarcodeInfo from a Parcel field by field and builds it.
 */
package com.galrotro.api.model.tickets.ingestions.barcode

import android.os.Parcel
import android.os.Parcelable

class `BarcodeValidateRequest$BarcodeInfo$$AutoCreator` : Parcelable.Creator<BarcodeValidateRequest.BarcodeInfo> {
    override fun createFromParcel(parcel: Parcel): BarcodeValidateRequest.BarcodeInfo {
    // The reads must match BarcodeInfo.writeToParcel exactly: the Long eventId, then section, row,
    // seat and value; swapping two string reads would silently mix up fields.
    val eventId = parcel.readLong()
val section = parcel.readString()
val row = parcel.readString()
val seat = parcel.readString()
    val value = parcel.readString()
    return BarcodeValidateRequest.BarcodeInfo(eventId, section, row, seat, value)
    }

    override fun newArray(size: Int): Array<BarcodeValidateRequest.BarcodeInfo?> {
        return arrayOfNulls(size)
    }
}
