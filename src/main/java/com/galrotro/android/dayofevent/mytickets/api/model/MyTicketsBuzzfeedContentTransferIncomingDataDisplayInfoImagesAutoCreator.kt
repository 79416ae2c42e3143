/*
 * Rebuilds Data.DisplayInfo.Images from a Parcel as two strings read in order, senderImage then
 * eventImage.
 */
package com.galrotro.android.dayofevent.mytickets.api.model

import android.os.Parcel
import android.os.Parcelable

/**
 * [Parcelable.Creator] for [MyTicketsBuzzfeedContentTransferIncoming.Data.DisplayInfo.Images].
 */
@Suppress("ClassName")
class `MyTicketsBuzzfeedContentTransferIncoming$Data$DisplayInfo$Images$$AutoCreator` : Parcelable.Creator<MyTicketsBuzzfeedContentTransferIncoming.Data.DisplayInfo.Images> {

    override fun createFromParcel(source: Parcel): MyTicketsBuzzfeedContentTransferIncoming.Data.DisplayInfo.Images {
        // These strings need no separate flag because readString itself returns null for a null
        // string. Swapping these two reads would swap the images without any error.
        val senderImage = source.readString()
        val eventImage = source.readString()

        return MyTicketsBuzzfeedContentTransferIncoming.Data.DisplayInfo.Images(
            senderImage = senderImage,
            eventImage = eventImage,
        )
    }

    override fun newArray(size: Int): Array<MyTicketsBuzzfeedContentTransferIncoming.Data.DisplayInfo.Images?> =
        arrayOfNulls(size)
}
