/*
 * Reads a response Meta from a parcel: the status int, cache as an int where nonzero means true,
 * then each refresh value as a presence int followed by a long.
 */
package com.galrotro.android.dayofevent.eventtickets.api

import android.os.Parcel
import android.os.Parcelable

internal class EventTicketsResponseMetaAutoCreator : Parcelable.Creator<EventTicketsResponse.Meta> {
  override fun createFromParcel(parcel: Parcel): EventTicketsResponse.Meta {
    val tmpStatus = parcel.readInt()
    val tmpCache = parcel.readInt() != 0
    // For example, ints 200, 1, 0, 0 give status 200, cache true and both refresh values null.
    val tmpRefreshCount = if (parcel.readInt() == 0) null else parcel.readLong()
    val tmpRefreshDelay = if (parcel.readInt() == 0) null else parcel.readLong()
    return EventTicketsResponse.Meta(tmpStatus, tmpCache, tmpRefreshCount, tmpRefreshDelay)
  }

  override fun newArray(size: Int): Array<EventTicketsResponse.Meta?> {
    return arrayOfNulls<EventTicketsResponse.Meta>(size)
  }
}
