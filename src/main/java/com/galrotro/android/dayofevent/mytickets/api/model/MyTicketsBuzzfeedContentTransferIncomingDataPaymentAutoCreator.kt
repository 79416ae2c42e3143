/*
 * Rebuilds Data.Payment from a Parcel: price per ticket and total as optional CurrencyValue
 * objects, then quantity as a string.
 */
package com.galrotro.android.dayofevent.mytickets.api.model

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.android.dayofevent.api.model.core.CurrencyValue

/**
 * [Parcelable.Creator] for [MyTicketsBuzzfeedContentTransferIncoming.Data.Payment].
 */
@Suppress("ClassName")
class `MyTicketsBuzzfeedContentTransferIncoming$Data$Payment$$AutoCreator` : Parcelable.Creator<MyTicketsBuzzfeedContentTransferIncoming.Data.Payment> {

    override fun createFromParcel(source: Parcel): MyTicketsBuzzfeedContentTransferIncoming.Data.Payment {
        // Both amounts use CurrencyValue.CREATOR behind separate flags, so a missing price per
        // ticket still lets total be read, as in the sequence 0, 1, total, quantity.
        val pricePerTicket = if (source.readInt() != 0) CurrencyValue.CREATOR.createFromParcel(source) else null
        val total = if (source.readInt() != 0) CurrencyValue.CREATOR.createFromParcel(source) else null
        // quantity stays a String here and is not parsed as a number.
        val quantity = source.readString()

        return MyTicketsBuzzfeedContentTransferIncoming.Data.Payment(
            pricePerTicket = pricePerTicket,
            total = total,
            quantity = quantity,
        )
    }

    override fun newArray(size: Int): Array<MyTicketsBuzzfeedContentTransferIncoming.Data.Payment?> =
        arrayOfNulls(size)
}
