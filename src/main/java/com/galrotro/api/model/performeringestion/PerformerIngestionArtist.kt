/*
 * Holds an artist's id, name and album and track counts, and writes them to a Parcel as long,
 * string, int, int. The creator must read back exactly that sequence, since swapping the two ints
 * would silently exchange the counts.
 */
package com.galrotro.api.model.performeringestion

import android.os.Parcel
import android.os.Parcelable

import io.mironov.smuggler.AutoParcelable

data class PerformerIngestionArtist(
        @JvmField val id: Long,
        @JvmField val name: String?,
        @JvmField val album_count: Int,
        @JvmField val track_count: Int
) : AutoParcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeInt(album_count)
        parcel.writeInt(track_count)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PerformerIngestionArtist> = `PerformerIngestionArtist$$AutoCreator`()
    }
}
