/*
 * Rebuilds a DiscoveryContentEvent from a Parcel, reading the four strings, the inline event and
 * the tracking flag in the order writeToParcel wrote them.
 */
package com.galrotro.api.model.discovery.content

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.api.model.event.Event

object DiscoveryContentEventAutoCreator : Parcelable.Creator<DiscoveryContentEvent> {
  override fun newArray(size: Int): Array<DiscoveryContentEvent?> = arrayOfNulls(size)

  override fun createFromParcel(source: Parcel): DiscoveryContentEvent {
    val id: String? = source.readString()
    val type: String? = source.readString()
    val dataType: String? = source.readString()
    val styleType: String? = source.readString()
    val data: Event = Event.CREATOR.createFromParcel(source)
    // Any nonzero int counts as true, so only the 0 written for false restores false.
    val isTracking: Boolean = source.readInt() != 0

    return DiscoveryContentEvent(
        id = id,
        type = type,
        _dataType = dataType,
        _styleType = styleType,
        data = data,
        isTracking = isTracking
    )
  }
}
