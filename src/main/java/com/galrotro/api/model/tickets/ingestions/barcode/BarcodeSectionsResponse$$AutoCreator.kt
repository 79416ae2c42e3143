/*
 * Rebuilds a BarcodeSectionsResponse from a Parcel by reading an Int count, then that many
 * strings, in writeToParcel's order.
 */
package com.galrotro.api.model.tickets.ingestions.barcode

import android.os.Parcel
import android.os.Parcelable

class `BarcodeSectionsResponse$$AutoCreator` : Parcelable.Creator<BarcodeSectionsResponse> {
    override fun createFromParcel(parcel: Parcel): BarcodeSectionsResponse {
        val sections = mutableListOf<String>()
        val sectionsSize = parcel.readInt()
        // An empty list writes a count of 0, so nothing further is read.
        repeat((0 until sectionsSize).count()) {
            sections.add(parcel.readString())
        }
        return BarcodeSectionsResponse(sections)
    }

    override fun newArray(size: Int): Array<BarcodeSectionsResponse?> {
        return arrayOfNulls(size)
    }
}
