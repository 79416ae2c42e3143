/*
 * Holds an iconic color string plus optional primary and full lists of color strings, and flattens
 * them into an Android Parcel. The CREATOR rebuilds the object by reading the same fields in the
 * same order, so any change to writeToParcel must be matched in the creator.
 */
package com.galrotro.api.model.performer

import android.os.Parcel
import android.os.Parcelable

import io.mironov.smuggler.AutoParcelable

data class PerformerColors(
        @JvmField var iconic: String?,
        @JvmField var primary: List<String>? = ArrayList(2),
        @JvmField var all: List<String>? = ArrayList()
) : AutoParcelable {
    override fun describeContents(): Int = 0

    // Each list is written as a presence flag, then its size and items
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copied into locals because var properties cannot be smart-cast to non-null.
        val primary = primary
        val all = all
        parcel.writeString(iconic)
        if (primary != null) {
            parcel.writeInt(1)
            parcel.writeInt(primary.size)
            for (color in primary) {
                parcel.writeString(color)
            }
        } else {
            parcel.writeInt(0)
        }
        if (all != null) {
            parcel.writeInt(1)
            parcel.writeInt(all.size)
            for (color in all) {
                parcel.writeString(color)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PerformerColors> = `PerformerColors$$AutoCreator`()
    }
}
