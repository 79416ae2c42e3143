/*
 * Rebuilds a Performer from a Parcel by reading values in the exact order Performer.writeToParcel
 * writes them, and hands nested types to their own CREATORs. A nullable object or list starts with
 * an int flag, where zero means null. A list then gives its count and that many items.
 */
package com.galrotro.api.model.performer

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.api.model.Image
import com.galrotro.api.model.Link
import com.galrotro.api.model.Taxonomy
import com.galrotro.api.model.social.SocialData

class PerformerAutoCreator : Parcelable.Creator<Performer> {
    override fun createFromParcel(parcel: Parcel): Performer {
        // Kotlin evaluates named arguments in source order, so each read consumes the next value.
        // For example, two taxonomies are read as flag 1, count 2, then two Taxonomy records,
        // while a null list takes a single 0.
        return Performer(
                id = parcel.readLong(),
                name = parcel.readString(),
                shortName = parcel.readString(),
                url = parcel.readString(),
                image = parcel.readString(),
                images = Image.CREATOR.createFromParcel(parcel),
                homeVenueName = parcel.readString(),
                score = parcel.readDouble(),
                slug = parcel.readString(),
                type = parcel.readString(),
                taxonomies = if (parcel.readInt() != 0) parcel.readInt().let { count -> ArrayList<Taxonomy>(count).apply { repeat (count) { add(Taxonomy.CREATOR.createFromParcel(parcel)) } } } else null,
                hasUpcomingEvents = parcel.readInt() != 0,
                links = if (parcel.readInt() != 0) parcel.readInt().let { count -> ArrayList<Link>(count).apply { repeat (count) { add(Link.CREATOR.createFromParcel(parcel)) } } } else null,
                primary = parcel.readInt() != 0,
                stats = if (parcel.readInt() != 0) Performer.PerformerStats.CREATOR.createFromParcel(parcel) else null,
                colors = if (parcel.readInt() != 0) PerformerColors.CREATOR.createFromParcel(parcel) else null,
                officialLogo = if (parcel.readInt() != 0) PerformerOfficialLogo.CREATOR.createFromParcel(parcel) else null,
                socialDataList = if (parcel.readInt() != 0) parcel.readInt().let { count -> ArrayList<SocialData>(count).apply { repeat (count) { add(SocialData.CREATOR.createFromParcel(parcel)) } } } else null)
    }

    /**
     * Returns an array of the requested size with every slot null, which callers then fill.
     */
    override fun newArray(size: Int): Array<Performer?> {
        return arrayOfNulls<Performer>(size)
    }
}
