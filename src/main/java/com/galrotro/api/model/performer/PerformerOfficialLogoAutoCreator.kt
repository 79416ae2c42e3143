/*
 * Rebuilds PerformerOfficialLogo from a Parcel; Kotlin evaluates arguments left to right, so the
 * first string read becomes smallImageUrl, matching the write order.
 */
package com.galrotro.api.model.performer

import android.os.Parcel
import android.os.Parcelable

class `PerformerOfficialLogo$$AutoCreator` : Parcelable.Creator<PerformerOfficialLogo> {
    override fun createFromParcel(parcel: Parcel): PerformerOfficialLogo {
        return PerformerOfficialLogo(parcel.readString(), parcel.readString())
    }

    override fun newArray(size: Int): Array<PerformerOfficialLogo?> {
        return arrayOfNulls(size)
    }
}
