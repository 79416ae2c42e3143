/*
 * Rebuilds TitleMetadata from a parcel by reading primary, secondary and prefix in the order that
 * TitleMetadata.writeToParcel writes them; null parts come back as null.
 */
package com.galrotro.android.dayofevent.api.model.core

import android.os.Parcel
import android.os.Parcelable

class TitleMetadataAutoCreator : Parcelable.Creator<TitleMetadata> {
    override fun createFromParcel(parcel: Parcel): TitleMetadata {
        val primary = parcel.readString()
        val secondary = parcel.readString()
        val secondaryPrefix = parcel.readString()
        return TitleMetadata(primary, secondary, secondaryPrefix)
    }

    override fun newArray(size: Int) = arrayOfNulls<TitleMetadata>(size)
}
