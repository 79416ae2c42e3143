/*
 * Rebuilds PerformerColors from a Parcel in the order writeToParcel used: iconic, then the primary
 * list, then the all list. A zero flag leaves a list null, so a null list comes back null rather
 * than empty.
 */
package com.galrotro.api.model.performer

import android.os.Parcel
import android.os.Parcelable

class `PerformerColors$$AutoCreator` : Parcelable.Creator<PerformerColors> {
    override fun createFromParcel(parcel: Parcel): PerformerColors {
        val iconic = parcel.readString()
        var all: MutableList<String>? = null
        var primary: MutableList<String>? = null
        if (parcel.readInt() != 0) {
            primary = ArrayList()

            // The size is read once, when the range is built, and the strings follow it directly.
            for (index in 0 until parcel.readInt()) {
                primary.add(parcel.readString())
            }
        }

        if (parcel.readInt() != 0) {
            all = ArrayList()

            for (index in 0 until parcel.readInt()) {
                all.add(parcel.readString())
            }
        }

        return PerformerColors(iconic, primary, all)
    }

    override fun newArray(size: Int): Array<PerformerColors?> {
        return arrayOfNulls(size)
    }
}
