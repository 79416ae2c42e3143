/*
 * Rebuilds a MetaExperiment from a Parcel, reading name, bucket and the flag in the same order
 * writeToParcel writes them.
 */
package com.galrotro.api.model.response.meta

import android.os.Parcel
import android.os.Parcelable

public class `MetaExperiment$$AutoCreator` : Parcelable.Creator<MetaExperiment> {
    override fun createFromParcel(parcel: Parcel): MetaExperiment {
        val name = parcel.readString()
        val bucket = parcel.readString()
        // The flag is written as 1 or 0, and any nonzero int reads as true.
        val shouldParticipate = parcel.readInt() != 0
        return MetaExperiment(
            name = name,
            bucket = bucket,
            shouldParticipate = shouldParticipate
        )
    }

    override fun newArray(size: Int): Array<MetaExperiment?> {
        return arrayOfNulls(size)
    }
}
