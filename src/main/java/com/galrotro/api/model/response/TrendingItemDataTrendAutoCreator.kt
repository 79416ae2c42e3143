/*
 * Decodes a Trend as rank, style and text, in the order Trend.writeToParcel writes them.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable

class `TrendingItemData$Trend$$AutoCreator` : Parcelable.Creator<TrendingItemData.Trend> {
  override fun createFromParcel(parcel: Parcel): TrendingItemData.Trend {
    val rank: String?
    val style: TrendingItemData.Trend.Style
    val text: String?
    rank = parcel.readString()
    // The stored ordinal indexes Style.values(), so 2 decodes to NEUTRAL.
    style = TrendingItemData.Trend.Style.values()[parcel.readInt()]
    text = parcel.readString()
    return TrendingItemData.Trend(
        rank = rank,
        style = style,
        text = text)
  }

  override fun newArray(size: Int): Array<TrendingItemData.Trend?> {
    return arrayOfNulls(size)
  }
}
