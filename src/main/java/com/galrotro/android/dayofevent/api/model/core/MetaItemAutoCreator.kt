/*
 * Restores a MetaItem from a Parcel by reading value, then label, as strings; swapping the reads
 * would swap the fields.
 */
package com.galrotro.android.dayofevent.api.model.core

import android.os.Parcel
import android.os.Parcelable

class MetaItemAutoCreator() : Parcelable.Creator<MetaItem> {
  override fun createFromParcel(parcel: Parcel): MetaItem {
    val value = parcel.readString()
    val label = parcel.readString()
    return MetaItem(value, label)
  }

  override fun newArray(size: Int) = arrayOfNulls<MetaItem>(size)
}
