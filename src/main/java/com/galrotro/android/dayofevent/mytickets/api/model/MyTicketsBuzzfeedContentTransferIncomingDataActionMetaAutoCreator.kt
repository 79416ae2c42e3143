/*
 * Rebuilds an Action.Meta from a Parcel; its single url is one readString, so a null url comes
 * back as null.
 */
package com.galrotro.android.dayofevent.mytickets.api.model

import android.os.Parcel
import android.os.Parcelable

/**
 * [Parcelable.Creator] for [MyTicketsBuzzfeedContentTransferIncoming.Data.Action.Meta].
 */
@Suppress("ClassName")
class `MyTicketsBuzzfeedContentTransferIncoming$Data$Action$Meta$$AutoCreator` : Parcelable.Creator<MyTicketsBuzzfeedContentTransferIncoming.Data.Action.Meta> {

    override fun createFromParcel(source: Parcel): MyTicketsBuzzfeedContentTransferIncoming.Data.Action.Meta {
        val url = source.readString()

        return MyTicketsBuzzfeedContentTransferIncoming.Data.Action.Meta(
            url = url,
        )
    }

    /**
     * Supplies a typed array of nulls of the requested length, as Parcelable.Creator requires for
     * reading arrays.
     */
    override fun newArray(size: Int): Array<MyTicketsBuzzfeedContentTransferIncoming.Data.Action.Meta?> =
        arrayOfNulls(size)
}
