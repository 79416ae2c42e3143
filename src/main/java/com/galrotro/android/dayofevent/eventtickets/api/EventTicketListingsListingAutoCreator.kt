/*
 * Rebuilds one Listing from a Parcel by reading its fields in constructor order. Nullable objects
 * and lists come after an int flag, where nonzero means present. A present list then carries a
 * size followed by its elements, each read through its type's CREATOR. Strings are read directly.
 * The writing side must use exactly this order and these flags, or every later field is misread.
 */
package com.galrotro.android.dayofevent.eventtickets.api

import android.os.Parcel
import android.os.Parcelable

import com.galrotro.android.dayofevent.api.model.core.CurrencyValue
import com.galrotro.android.dayofevent.api.model.core.TicketMeta
import com.galrotro.api.model.sales.SplitOption
import com.galrotro.api.model.tickets.Marketplace

import java.util.ArrayList

class EventTicketListingsListingAutoCreator : Parcelable.Creator<EventTicketListings.Listing> {
    override fun createFromParcel(parcel: Parcel): EventTicketListings.Listing {
        return EventTicketListings.Listing(
            id = parcel.readString()!!,
            header = parcel.readString(),
            description = parcel.readString(),
            ticketMeta = if (parcel.readInt() != 0) {
                ArrayList<TicketMeta>().also { destination ->
                    val size = parcel.readInt()
                    repeat(size) {
                        destination.add(TicketMeta.CREATOR.createFromParcel(parcel))
                    }
                }
            } else null,
            actions = if (parcel.readInt() != 0) {
                ArrayList<ListingTransferData.Action>().also { destination ->
                    val size = parcel.readInt()
                    repeat(size) {
                        destination.add(ListingTransferData.Action.CREATOR.createFromParcel(parcel))
                    }
                }
            } else null,
            ticketGroupId = parcel.readString(),
            quantity = if (parcel.readInt() != 0) parcel.readInt() else null,
            pricePerTicket = if (parcel.readInt() != 0) CurrencyValue.CREATOR.createFromParcel(parcel) else null,
            total = if (parcel.readInt() != 0) CurrencyValue.CREATOR.createFromParcel(parcel) else null,
            splitOption = if (parcel.readInt() != 0) SplitOption.CREATOR.createFromParcel(parcel) else null,
            currentUserMarketplaces = if (parcel.readInt() != 0) {
                ArrayList<Marketplace>().also { destination ->
                    val size = parcel.readInt()
                    repeat(size) {
                        destination.add(Marketplace.CREATOR.createFromParcel(parcel))
                    }
                }
            } else null,
            availableUserMarketplaces = if (parcel.readInt() != 0) {
                ArrayList<Marketplace>().also { destination ->
                    val size = parcel.readInt()
                    repeat(size) {
                        destination.add(Marketplace.CREATOR.createFromParcel(parcel))
                    }
                }
            } else null,
            _priceEntryMode = parcel.readString()
        )
    }

    override fun newArray(size: Int): Array<EventTicketListings.Listing?> = arrayOfNulls(size)
}
