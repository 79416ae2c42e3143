/*
 * Each field is preceded by an int flag. A non-zero flag means the nested object follows and is
 * read with its own CREATOR, while zero means null. Colors must be written before images.
 */
package com.galrotro.android.dayofevent.api.model.core

import android.os.Parcel
import android.os.Parcelable

class EventTicketLayoutStyleAutoCreator : Parcelable.Creator<EventTicketLayoutStyle> {
    override fun createFromParcel(parcel: Parcel): EventTicketLayoutStyle {
        val colors: Colors? = if (parcel.readInt() != 0) Colors.CREATOR.createFromParcel(parcel) else null
        val images: Images? = if (parcel.readInt() != 0) Images.CREATOR.createFromParcel(parcel) else null
        return EventTicketLayoutStyle(
            colors = colors,
            images = images,
        )
    }

    override fun newArray(size: Int): Array<EventTicketLayoutStyle?> {
        return arrayOfNulls(size)
    }
}
