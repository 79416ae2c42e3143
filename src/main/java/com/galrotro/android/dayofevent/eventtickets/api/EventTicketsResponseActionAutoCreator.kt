/*
 * Rebuilds an Action from a parcel in declared field order: a presence int and an enum ordinal for
 * type, a string for text, then a presence int before handing the rest to the Meta creator.
 */
package com.galrotro.android.dayofevent.eventtickets.api

import android.os.Parcel
import android.os.Parcelable

internal class EventTicketsResponseActionAutoCreator : Parcelable.Creator<EventTicketsResponse.Action> {
  override fun createFromParcel(parcel: Parcel): EventTicketsResponse.Action {
    val tmpType = if (parcel.readInt() == 0) null else EventTicketsResponse.Action.Type.values()[parcel.readInt()]
    val tmpText = parcel.readString()
    val tmpMeta = if (parcel.readInt() == 0) null else EventTicketsResponse.Action.Meta.CREATOR.createFromParcel(parcel)
    return EventTicketsResponse.Action(tmpType, tmpText, tmpMeta)
  }

  override fun newArray(size: Int): Array<EventTicketsResponse.Action?> {
    return arrayOfNulls<EventTicketsResponse.Action>(size)
  }
}
