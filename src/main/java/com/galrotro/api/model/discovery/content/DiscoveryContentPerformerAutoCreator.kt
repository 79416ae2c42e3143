/*
 * Reads a DiscoveryContentPerformer back from a Parcel in the same field order that writeToParcel
 * used.
 */
package com.galrotro.api.model.discovery.content

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.api.model.performer.Performer

class `DiscoveryContentPerformer$$AutoCreator`: Parcelable.Creator<com.galrotro.api.model.discovery.content.DiscoveryContentPerformer> {
  
  override fun createFromParcel(source: Parcel): DiscoveryContentPerformer = DiscoveryContentPerformer(
    id = source.readString(), 
    type = source.readString(), 
    _dataType = source.readString(), 
    _styleType = source.readString(), 
    data = Performer.CREATOR.createFromParcel(source), 
    isTracking = source.readInt() != 0
  )
  
  /**
   * Gives the framework a null-filled array of the requested size.
   */
  override fun newArray(size: Int): Array<DiscoveryContentPerformer?> = arrayOfNulls(size)
}
