/*
 * Rebuilds Data.DisplayInfo from a Parcel: a title and an images block, each behind its own
 * presence flag.
 */
package com.galrotro.android.dayofevent.mytickets.api.model

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.android.dayofevent.api.model.core.TitleMetadata

/**
 * [Parcelable.Creator] for [MyTicketsBuzzfeedContentTransferIncoming.Data.DisplayInfo].
 */
@Suppress("ClassName")
class `MyTicketsBuzzfeedContentTransferIncoming$Data$DisplayInfo$$AutoCreator` : Parcelable.Creator<MyTicketsBuzzfeedContentTransferIncoming.Data.DisplayInfo> {

    override fun createFromParcel(source: Parcel): MyTicketsBuzzfeedContentTransferIncoming.Data.DisplayInfo {
        // A flag of 0 yields null without reading further, so the next readInt is the images flag.
        // Any nonzero flag, not only 1, counts as present.
        val title = if (source.readInt() != 0) TitleMetadata.CREATOR.createFromParcel(source) else null
        val images = if (source.readInt() != 0) MyTicketsBuzzfeedContentTransferIncoming.Data.DisplayInfo.Images.CREATOR.createFromParcel(source) else null

        return MyTicketsBuzzfeedContentTransferIncoming.Data.DisplayInfo(
            title = title,
            images = images,
        )
    }

    override fun newArray(size: Int): Array<MyTicketsBuzzfeedContentTransferIncoming.Data.DisplayInfo?> =
        arrayOfNulls(size)
}
