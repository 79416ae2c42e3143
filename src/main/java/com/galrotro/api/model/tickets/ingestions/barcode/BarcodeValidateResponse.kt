/*
 * Holds a barcode validation result, made of an overall flag, optional error text and per-barcode
 * verdicts, and writes it into a Parcel by hand. The order is the flag, the error text, the list
 * size, then each BarcodeValid's own fields. The AutoCreator classes read the fields back in that
 * same order.
 */
package com.galrotro.api.model.tickets.ingestions.barcode

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import io.mironov.smuggler.AutoParcelable

@SuppressLint(value = ["ParcelCreator"])
data class BarcodeValidateResponse(
        @SerializedName("all_valid") @JvmField val allValid: Boolean,
        @SerializedName("error_details") @JvmField val errorMessage: String?,
        val barcodes: List<BarcodeValid>) : AutoParcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans are stored as the int 1 or 0, and the creator treats any nonzero int as true.
        parcel.writeInt(if (allValid) 1 else 0)
        parcel.writeString(errorMessage)
        // The count goes first so the reader knows how many nested entries follow, because the
        // entries themselves carry no presence flags.
        parcel.writeInt(barcodes.size)
        for (barcode in barcodes) {
            barcode.writeToParcel(parcel, flags)
        }
    }

    data class BarcodeValid(val value: String, @SerializedName("is_barcode_valid") @JvmField val isValid: Boolean) : AutoParcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(value)
            parcel.writeInt(if (isValid) 1 else 0)
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<BarcodeValid> = BarcodeValidateResponseBarcodeValidAutoCreator()
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<BarcodeValidateResponse> = BarcodeValidateResponseAutoCreator()
    }
}
