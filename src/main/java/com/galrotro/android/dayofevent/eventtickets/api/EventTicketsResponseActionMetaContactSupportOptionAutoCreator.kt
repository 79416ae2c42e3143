/*
 * Rebuilds a ContactSupportOption from a parcel: an optional TitleMetadata behind a presence int,
 * then an optional list of contact actions.
 */
package com.galrotro.android.dayofevent.eventtickets.api

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.android.dayofevent.api.model.core.TitleMetadata

internal class EventTicketsResponseActionMetaContactSupportOptionAutoCreator : Parcelable.Creator<EventTicketsResponse.Action.Meta.ContactSupportOption> {
  override fun createFromParcel(parcel: Parcel): EventTicketsResponse.Action.Meta.ContactSupportOption {
    val tmpTitle = if (parcel.readInt() == 0) null else TitleMetadata.CREATOR.createFromParcel(parcel)
    // The list is stored as a presence int, a count, then each action read by its own creator,
    // which consumes its fields in turn, so every element must be read in full before the next
    // begins.
    val tmpActions = if (parcel.readInt() == 0) null else run {
      ArrayList<EventTicketsResponse.Action.Meta.ContactSupportOption.Action>().apply {
          repeat(parcel.readInt()) { add(EventTicketsResponse.Action.Meta.ContactSupportOption.Action.CREATOR.createFromParcel(parcel)) }
        }
      }
    return EventTicketsResponse.Action.Meta.ContactSupportOption(tmpTitle, tmpActions)
  }

  override fun newArray(size: Int): Array<EventTicketsResponse.Action.Meta.ContactSupportOption?> {
    return arrayOfNulls<EventTicketsResponse.Action.Meta.ContactSupportOption>(size)
  }
}
