/*
 * Reads a count and then one enum ordinal per entry, mapping each ordinal through the declaration
 * order of the enum constants. Reordering those constants therefore changes which layout a
 * parcelled ordinal restores.
 */
package com.galrotro.android.dayofevent.api.model.core

import android.os.Parcel
import android.os.Parcelable

class EventTicketLayoutAutoCreator : Parcelable.Creator<EventTicketLayout> {
    override fun createFromParcel(parcel: Parcel): EventTicketLayout {
        val listSize = parcel.readInt()
        val list = mutableListOf<EventTicketDisplayInfoLayout>()
        for (i in 0 until listSize) {
            val ordinal = parcel.readInt()
            // An ordinal outside the range of the constants throws ArrayIndexOutOfBoundsException.
            list.add(EventTicketDisplayInfoLayout.values()[ordinal])
        }
        return EventTicketLayout(
            list = list,
        )
    }

    override fun newArray(size: Int): Array<EventTicketLayout?> {
        return arrayOfNulls(size)
    }
}
