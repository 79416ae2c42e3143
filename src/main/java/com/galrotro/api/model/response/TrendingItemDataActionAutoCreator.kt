/*
 * Decodes a TrendingItemData.Action by reading a marker before the performer and another before
 * the event, in the writer's order. A zero marker gives null and reads nothing more for that
 * field, so the input 0, 0 gives an action with both fields null.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable

import com.galrotro.api.model.event.Event
import com.galrotro.api.model.performer.Performer

class `TrendingItemData$Action$$AutoCreator` : Parcelable.Creator<TrendingItemData.Action> {
  override fun createFromParcel(parcel: Parcel): TrendingItemData.Action {
    val performer: Performer?
    val event: Event?
    performer = if (parcel.readInt() != 0) Performer.CREATOR.createFromParcel(parcel) else null
    event = if (parcel.readInt() != 0) Event.CREATOR.createFromParcel(parcel) else null
    return TrendingItemData.Action(
        performer = performer,
        event = event)
  }

  override fun newArray(size: Int): Array<TrendingItemData.Action?> {
    return arrayOfNulls(size)
  }
}
