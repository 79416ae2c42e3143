/*
 * Reads an artist in the write order long, string, int, int; arguments evaluate left to right, so
 * the first int becomes album_count.
 */
package com.galrotro.api.model.performeringestion

import android.os.Parcel
import android.os.Parcelable

class `PerformerIngestionArtist$$AutoCreator` : Parcelable.Creator<PerformerIngestionArtist> {
    override fun createFromParcel(parcel: Parcel): PerformerIngestionArtist {
        return PerformerIngestionArtist(parcel.readLong(), parcel.readString(), parcel.readInt(), parcel.readInt())
    }

    override fun newArray(size: Int): Array<PerformerIngestionArtist?> {
        return arrayOfNulls(size)
    }
}
