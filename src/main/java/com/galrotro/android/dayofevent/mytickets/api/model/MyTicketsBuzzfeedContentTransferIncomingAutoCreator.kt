/*
 * Rebuilds the top-level transfer item from a Parcel by reading its constructor fields strictly in
 * order and handing meta and data to their own creators. The writing side must produce the same
 * sequence, since a parcel carries no field names.
 */
package com.galrotro.android.dayofevent.mytickets.api.model

import android.os.Parcel
import android.os.Parcelable

/**
 * [Parcelable.Creator] for [MyTicketsBuzzfeedContentTransferIncoming].
 */
@Suppress("ClassName")
class `MyTicketsBuzzfeedContentTransferIncoming$$AutoCreator` : Parcelable.Creator<MyTicketsBuzzfeedContentTransferIncoming> {

    override fun createFromParcel(source: Parcel): MyTicketsBuzzfeedContentTransferIncoming {
        // !! throws when the parcel holds a null string here, because id, like dataType below, is
        // non-null.
        val id = source.readString()!!
        val type = source.readString()
        val dataType = source.readString()!!
        val styleType = source.readString()
        val meta = if (source.readInt() != 0) MyTicketsBuzzfeedContent.MetaDefault.CREATOR.createFromParcel(source) else null
        // It is read with no presence flag because data is non-null.
        val data = MyTicketsBuzzfeedContentTransferIncoming.Data.CREATOR.createFromParcel(source)
        // A nullable Int takes two slots when present: null is a single 0, and a set value is 1
        // followed by the value.
        val paymentDrawable = if (source.readInt() != 0) source.readInt() else null
        val paymentInfo = source.readString()

        return MyTicketsBuzzfeedContentTransferIncoming(
            id = id,
            type = type,
            dataType = dataType,
            styleType = styleType,
            meta = meta,
            data = data,
            paymentDrawable = paymentDrawable,
            paymentInfo = paymentInfo,
        )
    }

    override fun newArray(size: Int): Array<MyTicketsBuzzfeedContentTransferIncoming?> =
        arrayOfNulls(size)
}
