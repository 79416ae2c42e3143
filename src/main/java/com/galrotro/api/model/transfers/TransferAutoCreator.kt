/*
 * Rebuilds a Transfer from a Parcel in the exact order Transfer.writeToParcel wrote it. Any change
 * on one side must be mirrored on the other, or every later field will be read from the wrong
 * position.
 */
package com.galrotro.api.model.transfers

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.api.model.SgUser
import com.galrotro.api.model.event.Event
import com.galrotro.api.model.tickets.TicketGroup
import java.math.BigDecimal
import java.util.Date

class TransferAutoCreator : Parcelable.Creator<Transfer> {
            override fun newArray(size: Int): Array<Transfer?> = arrayOfNulls(size)

            override fun createFromParcel(source: Parcel): Transfer = Transfer(
                    id = source.readLong(),
                    createdAt = if (source.readInt() != 0) Date(source.readLong()) else null,
                    quantity = source.readInt(),
                    pricePerTicket = source.readSerializable() as BigDecimal?,
                    total = source.readSerializable() as BigDecimal?,
                    sender = if (source.readInt() != 0) SgUser.CREATOR.createFromParcel(source) else null,
                    recipient = source.readParcelable<TransferRecipient>(TransferRecipient::class.java.classLoader),
                    signature = source.readString(),
                    event = if (source.readInt() != 0) Event.CREATOR.createFromParcel(source) else null,
                    ticketGroup = source.readParcelable<TicketGroup>(com.galrotro.api.model.tickets.TicketGroup::class.java.classLoader),
                    status = if (source.readInt() != 0) TransferStatus.CREATOR.createFromParcel(source) else null
            )
        }
