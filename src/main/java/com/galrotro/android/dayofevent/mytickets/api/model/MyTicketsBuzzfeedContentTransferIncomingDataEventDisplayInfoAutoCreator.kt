/*
 * Rebuilds Data.Event.DisplayInfo from a Parcel: two optional TitleMetadata values, title then
 * shortTitle, followed by an optional list of MetaItem entries.
 */
package com.galrotro.android.dayofevent.mytickets.api.model

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.android.dayofevent.api.model.core.MetaItem
import com.galrotro.android.dayofevent.api.model.core.TitleMetadata

/**
 * [Parcelable.Creator] for [MyTicketsBuzzfeedContentTransferIncoming.Data.Event.DisplayInfo].
 */
@Suppress("ClassName")
class `MyTicketsBuzzfeedContentTransferIncoming$Data$Event$DisplayInfo$$AutoCreator` : Parcelable.Creator<MyTicketsBuzzfeedContentTransferIncoming.Data.Event.DisplayInfo> {

    override fun createFromParcel(source: Parcel): MyTicketsBuzzfeedContentTransferIncoming.Data.Event.DisplayInfo {
        val title = if (source.readInt() != 0) TitleMetadata.CREATOR.createFromParcel(source) else null
        // Both titles share TitleMetadata.CREATOR, so only their order tells them apart. A parcel
        // with only a short title reads 0 for title, then 1 and the short title.
        val shortTitle = if (source.readInt() != 0) TitleMetadata.CREATOR.createFromParcel(source) else null
        // Items are written back to back, without a per-item presence flag.
        val ticketMeta = if (source.readInt() != 0) {
            // The size sets how many items follow, and each item is read by MetaItem.CREATOR in
            // turn. A size of 0 gives an empty list rather than null.
            val size = source.readInt()
            val list = ArrayList<MetaItem>()
            for (i in 0 until size) {
                list.add(MetaItem.CREATOR.createFromParcel(source))
            }
            list
        } else null

        return MyTicketsBuzzfeedContentTransferIncoming.Data.Event.DisplayInfo(
            title = title,
            shortTitle = shortTitle,
            ticketMeta = ticketMeta,
        )
    }

    override fun newArray(size: Int): Array<MyTicketsBuzzfeedContentTransferIncoming.Data.Event.DisplayInfo?> =
        arrayOfNulls(size)
}
