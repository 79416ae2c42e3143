/*
 * Rebuilds PerformerIngestionArtistBody by reading each presence flag before its value; a zero
 * flag leaves user_id or artists null rather than zero or empty.
 */
package com.galrotro.api.model.performeringestion

import android.os.Parcel
import android.os.Parcelable

class `PerformerIngestionArtistBody$$AutoCreator` : Parcelable.Creator<PerformerIngestionArtistBody> {
    override fun createFromParcel(parcel: Parcel): PerformerIngestionArtistBody {
        var userId: Int? = null
        if (parcel.readInt() != 0) {
            userId = parcel.readInt()
        }

        var artists: MutableList<PerformerIngestionArtist>? = null
        if (parcel.readInt() != 0) {
            artists = ArrayList()
            // The count is read before the loop because the artist records follow it directly in
            // the Parcel.
            val count = parcel.readInt()

            for (index in 0 until count) {
                artists.add(PerformerIngestionArtist.CREATOR.createFromParcel(parcel))
            }
        }

        return PerformerIngestionArtistBody(userId, artists)
    }

    override fun newArray(size: Int): Array<PerformerIngestionArtistBody?> {
        return arrayOfNulls(size)
    }
}
