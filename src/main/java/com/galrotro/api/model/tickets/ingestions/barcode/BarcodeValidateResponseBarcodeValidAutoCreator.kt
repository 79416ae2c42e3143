/*
 * Reads one BarcodeValid from a Parcel as a string and then an int, matching
 * BarcodeValid.writeToParcel, and any nonzero int becomes true.
 */
package com.galrotro.api.model.tickets.ingestions.barcode

import android.os.Parcel
import android.os.Parcelable

class BarcodeValidateResponseBarcodeValidAutoCreator : Parcelable.Creator<BarcodeValidateResponse.BarcodeValid> {
            override fun newArray(size: Int): Array<BarcodeValidateResponse.BarcodeValid?> = arrayOfNulls(size)

            /**
             * Named arguments are evaluated in the order they are written, so value is read before
             * isValid, as the writer requires.
             */
            override fun createFromParcel(source: Parcel): BarcodeValidateResponse.BarcodeValid =
                    BarcodeValidateResponse.BarcodeValid(
                            value = source.readString(),
                            isValid = source.readInt() != 0
                    )
        }
