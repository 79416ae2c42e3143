/*
 * Rebuilds a BarcodeValidateRequest from a Parcel by reading an Int count, then that many
 * BarcodeInfo records, each parsed by BarcodeInfo.CREATOR.
 */
package com.galrotro.api.model.tickets.ingestions.barcode

import android.os.Parcel
import android.os.Parcelable

class `BarcodeValidateRequest$$AutoCreator` : Parcelable.Creator<BarcodeValidateRequest> {
    override fun createFromParcel(parcel: Parcel): BarcodeValidateRequest {
        val barcodes = mutableListOf<BarcodeValidateRequest.BarcodeInfo>()
        val barcodesSize = parcel.readInt()
        repeat((0 until barcodesSize).count()) {
            // Each call consumes exactly one record, a Long and four strings, which leaves the
            // parcel positioned at the next record.
            barcodes.add(BarcodeValidateRequest.BarcodeInfo.CREATOR.createFromParcel(parcel))
        }
        return BarcodeValidateRequest(barcodes)
    }

    override fun newArray(size: Int): Array<BarcodeValidateRequest?> {
        return arrayOfNulls(size)
    }
}
