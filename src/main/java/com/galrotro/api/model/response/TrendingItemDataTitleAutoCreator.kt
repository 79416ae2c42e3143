/*
 * Reads the primary title text and then the secondary one, mirroring the two writeString calls in
 * Title.writeToParcel. A null written there comes back as null here.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable

class `TrendingItemData$Title$$AutoCreator` : Parcelable.Creator<TrendingItemData.Title> {
  override fun createFromParcel(parcel: Parcel): TrendingItemData.Title {
    val textPrimary: String?
    val textSecondary: String?
    textPrimary = parcel.readString()
    textSecondary = parcel.readString()
    return TrendingItemData.Title(
        textPrimary = textPrimary,
        textSecondary = textSecondary)
  }

  override fun newArray(size: Int): Array<TrendingItemData.Title?> {
    return arrayOfNulls(size)
  }
}
