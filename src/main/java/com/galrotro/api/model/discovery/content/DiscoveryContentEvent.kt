/*
 * Carries one event entry of a discovery feed together with a tracking flag, and flattens itself
 * into a Parcel. It writes four strings, then the event inline, then the flag, and
 * DiscoveryContentEventAutoCreator reads these back in the same order.
 */
package com.galrotro.api.model.discovery.content

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.event.Event

@SuppressLint("ParcelCreator")
data class DiscoveryContentEvent(override var id: String?,
                                 override var type: String?,
                                 @SerializedName("data_type") override var _dataType: String?,
                                 @SerializedName("style_type") override var _styleType: String?,
                                 var data: Event,
                                 var isTracking: Boolean = false)
  : DiscoveryContent() {

  /**
   * Returns the narrower DiscoveryContentEvent type. The data-class copy is shallow, so both
   * copies share one Event object.
   */
  override fun makeCopy(): DiscoveryContentEvent {
    return copy()
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(id)
    parcel.writeString(type)
    parcel.writeString(_dataType)
    parcel.writeString(_styleType)
    // Written inline with no class header, so the reader must parse it with Event.CREATOR at this
    // position.
    data.writeToParcel(parcel, flags)
    // The flag is stored as an int, 1 for true and 0 for false.
    parcel.writeInt(if (isTracking) 1 else 0)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<DiscoveryContentEvent> = DiscoveryContentEventAutoCreator
  }
}
