/*
 * Rebuilds Colors from a parcel by reading the four colour strings in the same order that
 * Colors.writeToParcel writes them, so each value lands in its own field; a null string comes back
 * as null.
 */
package com.galrotro.android.dayofevent.api.model.core

import android.os.Parcel
import android.os.Parcelable

class ColorsAutoCreator : Parcelable.Creator<Colors> {
    override fun createFromParcel(parcel: Parcel): Colors {
        val primaryText = parcel.readString()
        val iconForeground = parcel.readString()
        val iconBackground = parcel.readString()
        val headerBackground = parcel.readString()
        return Colors(primaryText, iconForeground, iconBackground, headerBackground)
    }

    override fun newArray(size: Int) = arrayOfNulls<Colors>(size)
}
