/*
 * Rebuilds a DiscoveryContentList from a Parcel by reading fields in the exact order writeToParcel
 * wrote them, since a mismatch would misread every later value.
 */
package com.galrotro.api.model.discovery.content

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.api.model.discovery.DiscoveryList

class `DiscoveryContentList$$AutoCreator`: Parcelable.Creator<com.galrotro.api.model.discovery.content.DiscoveryContentList> {
  
  override fun createFromParcel(source: Parcel): DiscoveryContentList = DiscoveryContentList(
    id = source.readString(), 
    type = source.readString(), 
    _dataType = source.readString(), 
    _styleType = source.readString(), 
    data = if (source.readInt() != 0) DiscoveryList.CREATOR.createFromParcel(source) else null, 
    meta = if (source.readInt() != 0) DiscoveryContentMetaList.CREATOR.createFromParcel(source) else null
  )
  
  override fun newArray(size: Int): Array<DiscoveryContentList?> = arrayOfNulls(size)
}
