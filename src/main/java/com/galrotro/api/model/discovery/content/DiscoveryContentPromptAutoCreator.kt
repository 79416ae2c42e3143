/*
 * Rebuilds a DiscoveryContentPrompt from a Parcel, consuming the four strings, the flagged
 * PromptData and then meta in the order writeToParcel wrote them.
 */
package com.galrotro.api.model.discovery.content

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.api.model.response.PromptData

class `DiscoveryContentPrompt$$AutoCreator`: Parcelable.Creator<com.galrotro.api.model.discovery.content.DiscoveryContentPrompt> {
  
  override fun createFromParcel(source: Parcel): DiscoveryContentPrompt = DiscoveryContentPrompt(
    id = source.readString(), 
    type = source.readString(), 
    _dataType = source.readString(), 
    _styleType = source.readString(), 
    data = if (source.readInt() != 0) PromptData.CREATOR.createFromParcel(source) else null, 
    meta = source.readParcelable(com.galrotro.api.model.discovery.content.DiscoveryContentMeta::class.java.classLoader)
  )
  
  override fun newArray(size: Int): Array<DiscoveryContentPrompt?> = arrayOfNulls(size)
}
