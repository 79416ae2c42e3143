/*
 * Rebuilds a BarcodeValidateResponse from a Parcel, reading the fields in exactly the order
 * writeToParcel wrote them and handing each list entry to the BarcodeValid creator.
 */
package com.galrotro.api.model.tickets.ingestions.barcode

import android.os.Parcel
import android.os.Parcelable

class BarcodeValidateResponseAutoCreator : Parcelable.Creator<BarcodeValidateResponse> {
    override fun newArray(size: Int): Array<BarcodeValidateResponse?> = arrayOfNulls(size)

    override fun createFromParcel(source: Parcel): BarcodeValidateResponse {
        val allValid = source.readInt() != 0
        val errorMessage = source.readString()
        val barcodesSize = source.readInt()
        val barcodes = ArrayList<BarcodeValidateResponse.BarcodeValid>()
        // The range 0..size-1 runs size times. For a count of 0 it becomes 0..-1, which is empty,
        // so the list stays empty.
        for (i in 0..(barcodesSize - 1)) {
            barcodes.add(BarcodeValidateResponse.BarcodeValid.CREATOR.createFromParcel(source))
        }
        return BarcodeValidateResponse(
                allValid = allValid,
                errorMessage = errorMessage,
                barcodes = barcodes
        )
    }
}
