/*
 * Rebuilds an EventTicketGroups from a Parcel, reading the group list, the display mode and the
 * header in the order EventTicketGroups.writeToParcel writes them. The nullable list and mode each
 * sit behind a 0-or-nonzero marker, and the list also carries its size.
 */
package com.galrotro.android.dayofevent.eventtickets.api

import android.os.Parcel
import android.os.Parcelable

class `EventTicketGroups$$AutoCreator` : Parcelable.Creator<EventTicketGroups> {

    override fun newArray(size: Int): Array<EventTicketGroups?> {
        return arrayOfNulls(size)
    }

    override fun createFromParcel(source: Parcel): EventTicketGroups {

        val dataValue: ArrayList<EventTicketGroup>?
        if (source.readInt() == 0) {
            dataValue = null
        } else {
            val dataValueSize = source.readInt()
            dataValue = ArrayList<EventTicketGroup>(dataValueSize)
            repeat(dataValueSize) {
                dataValue.add(EventTicketGroup.CREATOR.createFromParcel(source))
            }
        }

        val displayModeValue: EventTicketGroups.DisplayMode?
        if (source.readInt() == 0) {
            displayModeValue = null
        } else {
            // The mode is stored as its ordinal, so a stored 2 decodes to PASSES. An ordinal
            // outside the enum's range throws here.
            displayModeValue = EventTicketGroups.DisplayMode.values()[source.readInt()]
        }

        val headerValue: String
        // The header has no marker and is asserted non-null, so a null string in the parcel throws
        // NullPointerException.
        headerValue = source.readString()!!
        return EventTicketGroups(
            data = dataValue,
            displayMode = displayModeValue,
            header = headerValue
        )
    }
}
