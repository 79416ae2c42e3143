/*
 * Rebuilds the Data payload from a Parcel, reading its nine fields in declaration order and
 * passing each nested object to that class's CREATOR. One misread slot shifts every later read, so
 * the writer's sequence and this one must stay in step.
 */
package com.galrotro.android.dayofevent.mytickets.api.model

import android.os.Parcel
import android.os.Parcelable

/**
 * [Parcelable.Creator] for [MyTicketsBuzzfeedContentTransferIncoming.Data].
 */
@Suppress("ClassName")
class `MyTicketsBuzzfeedContentTransferIncoming$Data$$AutoCreator` : Parcelable.Creator<MyTicketsBuzzfeedContentTransferIncoming.Data> {

    override fun createFromParcel(source: Parcel): MyTicketsBuzzfeedContentTransferIncoming.Data {
        // displayInfo and event are non-null, so they are read directly with no presence flag
        // before them.
        val displayInfo = MyTicketsBuzzfeedContentTransferIncoming.Data.DisplayInfo.CREATOR.createFromParcel(source)
        val event = MyTicketsBuzzfeedContentTransferIncoming.Data.Event.CREATOR.createFromParcel(source)
        // Throws if the parcel holds a null string here.
        val transferId = source.readString()!!
        // Items are written back to back, without a per-item presence flag.
        val actions = if (source.readInt() != 0) {
            // For example, two actions parcel as 1, 2, then both actions. A null list is a lone 0
            // and skips the size entirely.
            val size = source.readInt()
            val list = ArrayList<MyTicketsBuzzfeedContentTransferIncoming.Data.Action>()
            for (i in 0 until size) {
                list.add(MyTicketsBuzzfeedContentTransferIncoming.Data.Action.CREATOR.createFromParcel(source))
            }
            list
        } else null
        val ticketGroupId = source.readString()
        val type = source.readString()
        val sender = source.readString()
        val payment = if (source.readInt() != 0) MyTicketsBuzzfeedContentTransferIncoming.Data.Payment.CREATOR.createFromParcel(source) else null
        val signature = source.readString()

        return MyTicketsBuzzfeedContentTransferIncoming.Data(
            displayInfo = displayInfo,
            event = event,
            transferId = transferId,
            actions = actions,
            ticketGroupId = ticketGroupId,
            type = type,
            sender = sender,
            payment = payment,
            signature = signature,
        )
    }

    override fun newArray(size: Int): Array<MyTicketsBuzzfeedContentTransferIncoming.Data?> =
        arrayOfNulls(size)
}
