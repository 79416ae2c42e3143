/*
 * Rebuilds a BarcodePerformersResponse from a Parcel by reading an Int count, then that many
 * Performers through Performer.CREATOR, mirroring writeToParcel's order.
 */
package com.galrotro.api.model.tickets.ingestions.barcode

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.api.model.performer.Performer

class `BarcodePerformersResponse$$AutoCreator` : Parcelable.Creator<BarcodePerformersResponse> {
    override fun createFromParcel(parcel: Parcel): BarcodePerformersResponse {
        val performers = mutableListOf<Performer>()
        val performersSize = parcel.readInt()
        // The count must be read first; a count of 2 reads two Performers, and a negative count
        // reads none.
        repeat((0 until performersSize).count()) {
            performers.add(Performer.CREATOR.createFromParcel(parcel))
        }
        return BarcodePerformersResponse(performers)
    }

    override fun newArray(size: Int): Array<BarcodePerformersResponse?> {
        return arrayOfNulls(size)
    }
}
