/*
 * Rebuilds Data.Event from a Parcel: the event id string, then the Event-specific display info and
 * the Schedule, each optional behind its own flag.
 */
package com.galrotro.android.dayofevent.mytickets.api.model

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.android.dayofevent.api.model.core.Schedule

/**
 * [Parcelable.Creator] for [MyTicketsBuzzfeedContentTransferIncoming.Data.Event].
 */
@Suppress("ClassName")
class `MyTicketsBuzzfeedContentTransferIncoming$Data$Event$$AutoCreator` : Parcelable.Creator<MyTicketsBuzzfeedContentTransferIncoming.Data.Event> {

    override fun createFromParcel(source: Parcel): MyTicketsBuzzfeedContentTransferIncoming.Data.Event {
        val eventId = source.readString()
        // This reads Event.DisplayInfo, not Data.DisplayInfo. The two have different fields, so
        // using the other CREATOR would misread the rest of the parcel.
        val displayInfo = if (source.readInt() != 0) MyTicketsBuzzfeedContentTransferIncoming.Data.Event.DisplayInfo.CREATOR.createFromParcel(source) else null
        val schedule = if (source.readInt() != 0) Schedule.CREATOR.createFromParcel(source) else null

        return MyTicketsBuzzfeedContentTransferIncoming.Data.Event(
            eventId = eventId,
            displayInfo = displayInfo,
            schedule = schedule,
        )
    }

    override fun newArray(size: Int): Array<MyTicketsBuzzfeedContentTransferIncoming.Data.Event?> =
        arrayOfNulls(size)
}
