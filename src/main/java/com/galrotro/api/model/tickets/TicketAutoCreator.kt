/*
 * Rebuilds a Ticket from a Parcel by reading values in exactly the order Ticket.writeToParcel
 * writes them. Any mismatch between the two misaligns every field that follows.
 */
package com.galrotro.api.model.tickets

import android.os.Parcel
import android.os.Parcelable

class TicketAutoCreator : Parcelable.Creator<Ticket> {
    override fun createFromParcel(parcel: Parcel): Ticket {
        // Named arguments are evaluated in source order, so the reads happen top to bottom. A zero
        // presence int before type, barcode or offers yields null; otherwise type becomes the
        // BarcodeType at the ordinal held in the next int.
        return Ticket(
            seat = parcel.readString(),
            rowRaw = parcel.readString(),
            section = parcel.readString(),
            sectionRaw = parcel.readString(),
            isGeneralAdmission = parcel.readInt() != 0,
            id = parcel.readString(),
            row = parcel.readString(),
            name = parcel.readString(),
            obstructedView = parcel.readInt() != 0,
            eventId = parcel.readLong(),
            isTransferable = parcel.readInt() != 0,
            isSellable = parcel.readInt() != 0,
            notes = parcel.readString(),
            pdfUrl = parcel.readString(),
            wheelchairAccessible = parcel.readInt() != 0,
            isOwner = parcel.readInt() != 0,
            type = if (parcel.readInt() != 0) 
                BarcodeType.values()[parcel.readInt()] 
            else null,
            barcode = if (parcel.readInt() != 0) 
                Barcode.CREATOR.createFromParcel(parcel) 
            else null,
            imageUrl = parcel.readString(),
            offers = if (parcel.readInt() != 0) {
                // Reads a count, then that many TicketOffers. A stored size of 0 gives an empty
                // list rather than null.
                val size = parcel.readInt()
                val list = ArrayList<TicketOffer>()
                for (i in 0 until size) {
                    list.add(TicketOffer.CREATOR.createFromParcel(parcel))
                }
                list
            } else null
        )
    }

    /**
     * Returns an array of the requested size with every slot null, for the framework to fill.
     */
    override fun newArray(size: Int): Array<Ticket?> {
        return arrayOfNulls(size)
    }
}
