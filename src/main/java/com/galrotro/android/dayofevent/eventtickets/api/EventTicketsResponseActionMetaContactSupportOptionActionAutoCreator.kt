/*
 * Reads the contact-support Action from a parcel: a presence int and an ordinal into the
 * call/email/chat Type, the text string, then a presence int before the nested Meta.
 */
package com.galrotro.android.dayofevent.eventtickets.api

import android.os.Parcel
import android.os.Parcelable

internal class EventTicketsResponseActionMetaContactSupportOptionActionAutoCreator : Parcelable.Creator<EventTicketsResponse.Action.Meta.ContactSupportOption.Action> {
  override fun createFromParcel(parcel: Parcel): EventTicketsResponse.Action.Meta.ContactSupportOption.Action {
    // A flag of 1 followed by 2 selects CHAT, the third constant; a flag of 0 leaves type null and
    // reads no index.
    val tmpType = if (parcel.readInt() == 0) null else EventTicketsResponse.Action.Meta.ContactSupportOption.Action.Type.values()[parcel.readInt()]
    val tmpText = parcel.readString()
    val tmpMeta = if (parcel.readInt() == 0) null else EventTicketsResponse.Action.Meta.ContactSupportOption.Action.Meta.CREATOR.createFromParcel(parcel)
    return EventTicketsResponse.Action.Meta.ContactSupportOption.Action(tmpType, tmpText, tmpMeta)
  }

  override fun newArray(size: Int): Array<EventTicketsResponse.Action.Meta.ContactSupportOption.Action?> {
    return arrayOfNulls<EventTicketsResponse.Action.Meta.ContactSupportOption.Action>(size)
  }
}
