/*
 * Holds an optional user id and an optional list of artists for a Parcel round trip. Each artist
 * is written inline through its own writeToParcel, with no class name, so the creator reads it
 * through PerformerIngestionArtist.CREATOR.
 */
package com.galrotro.api.model.performeringestion

import android.os.Parcel
import android.os.Parcelable

import io.mironov.smuggler.AutoParcelable

data class PerformerIngestionArtistBody(
    @JvmField val user_id: Int?,
    @JvmField val artists: List<PerformerIngestionArtist>? = ArrayList()
) : AutoParcelable {
    override fun describeContents(): Int = 0

    // Nullable values are written with a presence flag first
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val userId = user_id
        val artists = artists
        if (userId != null) {
            parcel.writeInt(1)
            // For user_id 7 and two artists the Parcel holds 1, 7, then 1, 2, then the two artist
            // records; a null user_id writes only 0.
            parcel.writeInt(userId)
        } else {
            parcel.writeInt(0)
        }
        if (artists != null) {
            parcel.writeInt(1)
            parcel.writeInt(artists.size)
            for (artist in artists) {
                artist.writeToParcel(parcel, flags)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PerformerIngestionArtistBody> = `PerformerIngestionArtistBody$$AutoCreator`()
    }
}
