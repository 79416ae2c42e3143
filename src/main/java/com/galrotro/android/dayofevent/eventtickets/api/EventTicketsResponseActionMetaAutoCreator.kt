/*
 * Reads an Action.Meta back from a parcel in the order location, message, data, url and the multi
 * flag, with each nullable object preceded by an int that is zero for null.
 */
package com.galrotro.android.dayofevent.eventtickets.api

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.android.dayofevent.api.model.core.Venue

internal class EventTicketsResponseActionMetaAutoCreator : Parcelable.Creator<EventTicketsResponse.Action.Meta> {
  override fun createFromParcel(parcel: Parcel): EventTicketsResponse.Action.Meta {
    val tmpLocation = if (parcel.readInt() == 0) null else Venue.CREATOR.createFromParcel(parcel)
    val tmpMessage = parcel.readString()
    // Data is a presence int, a count, then that many options; for example 1, 2 and two option
    // records give a two-element list, while a leading 0 gives null.
    val tmpData = if (parcel.readInt() == 0) null else run {
      ArrayList<EventTicketsResponse.Action.Meta.ContactSupportOption>().apply {
          repeat(parcel.readInt()) { add(EventTicketsResponse.Action.Meta.ContactSupportOption.CREATOR.createFromParcel(parcel)) }
        }
      }
    val tmpUrl = parcel.readString()
    val tmpMultiplePassAdding = parcel.readInt() != 0
    return EventTicketsResponse.Action.Meta(tmpLocation, tmpMessage, tmpData, tmpUrl, tmpMultiplePassAdding)
  }

  override fun newArray(size: Int): Array<EventTicketsResponse.Action.Meta?> {
    return arrayOfNulls<EventTicketsResponse.Action.Meta>(size)
  }
}
