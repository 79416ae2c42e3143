/*
 * Rebuilds a TrendingItemData by passing one parcel to the Title, Trend and Action creators in
 * turn. Each creator reads only its own fields and leaves the position at the next part, which is
 * why this order must match writeToParcel.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable

class `TrendingItemData$$AutoCreator` : Parcelable.Creator<TrendingItemData> {
  override fun createFromParcel(parcel: Parcel): TrendingItemData {
    val title: TrendingItemData.Title
    val trend: TrendingItemData.Trend
    val action: TrendingItemData.Action
    title = TrendingItemData.Title.CREATOR.createFromParcel(parcel)
    trend = TrendingItemData.Trend.CREATOR.createFromParcel(parcel)
    action = TrendingItemData.Action.CREATOR.createFromParcel(parcel)
    return TrendingItemData(
        title = title,
        trend = trend,
        action = action)
  }

  override fun newArray(size: Int): Array<TrendingItemData?> {
    return arrayOfNulls(size)
  }
}
