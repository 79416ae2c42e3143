/*
 * Rebuilds one Action from a Parcel: an enum type behind a presence flag, then the text string,
 * then the optional meta through its own creator.
 */
package com.galrotro.android.dayofevent.mytickets.api.model

import android.os.Parcel
import android.os.Parcelable

/**
 * [Parcelable.Creator] for [MyTicketsBuzzfeedContentTransferIncoming.Data.Action].
 */
@Suppress("ClassName")
class `MyTicketsBuzzfeedContentTransferIncoming$Data$Action$$AutoCreator` : Parcelable.Creator<MyTicketsBuzzfeedContentTransferIncoming.Data.Action> {

    override fun createFromParcel(source: Parcel): MyTicketsBuzzfeedContentTransferIncoming.Data.Action {
        // The second int is an index into values(). With the order ACCEPT, DECLINE, VERIFY_EMAIL,
        // VERIFY_PHONE, the pair 1, 2 reads back VERIFY_EMAIL, and an index of 4 or more throws.
        val type = if (source.readInt() != 0) MyTicketsBuzzfeedContentTransferIncoming.Data.Action.Type.values()[source.readInt()] else null
        val text = source.readString()
        val meta = if (source.readInt() != 0) MyTicketsBuzzfeedContentTransferIncoming.Data.Action.Meta.CREATOR.createFromParcel(source) else null

        return MyTicketsBuzzfeedContentTransferIncoming.Data.Action(
            type = type,
            text = text,
            meta = meta,
        )
    }

    override fun newArray(size: Int): Array<MyTicketsBuzzfeedContentTransferIncoming.Data.Action?> =
        arrayOfNulls(size)
}
