/*
 * Reads the email, subject, body, phone and notes strings in that order, then the chat-tag list,
 * and builds the contact Meta from them.
 */
package com.galrotro.android.dayofevent.eventtickets.api

import android.os.Parcel
import android.os.Parcelable

internal class EventTicketsResponseActionMetaContactSupportOptionActionMetaAutoCreator : Parcelable.Creator<EventTicketsResponse.Action.Meta.ContactSupportOption.Action.Meta> {
  override fun createFromParcel(parcel: Parcel): EventTicketsResponse.Action.Meta.ContactSupportOption.Action.Meta {
    val tmpEmail = parcel.readString()
    val tmpEmailSubject = parcel.readString()
    val tmpEmailBody = parcel.readString()
    val tmpPhoneNumber = parcel.readString()
    val tmpZendeskNotes = parcel.readString()
    // Tags come as a presence int, a count and that many strings; a 0 flag gives null, whereas a
    // flag of 1 with count 0 gives an empty list.
    val tmpZendeskChatTags = if (parcel.readInt() == 0) null else run {
      ArrayList<kotlin.String>().apply {
          repeat(parcel.readInt()) { add(parcel.readString()) }
        }
      }
    return EventTicketsResponse.Action.Meta.ContactSupportOption.Action.Meta(tmpEmail, tmpEmailSubject, tmpEmailBody, tmpPhoneNumber, tmpZendeskNotes, tmpZendeskChatTags)
  }

  override fun newArray(size: Int): Array<EventTicketsResponse.Action.Meta.ContactSupportOption.Action.Meta?> {
    return arrayOfNulls<EventTicketsResponse.Action.Meta.ContactSupportOption.Action.Meta>(size)
  }
}
