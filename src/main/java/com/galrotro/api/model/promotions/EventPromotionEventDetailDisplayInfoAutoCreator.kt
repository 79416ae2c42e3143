/*
 * Reads an EventDetail.DisplayInfo back as description then title, matching
 * DisplayInfo.writeToParcel; if either string reads as null, the !! throws a NullPointerException.
 */
package com.galrotro.api.model.promotions

import android.os.Parcel
import android.os.Parcelable

class EventPromotionEventDetailDisplayInfoAutoCreator : Parcelable.Creator<EventPromotion.EventDetail.DisplayInfo> {
    override fun createFromParcel(source: Parcel): EventPromotion.EventDetail.DisplayInfo {
        val description = source.readString()!!
        val title = source.readString()!!
        return EventPromotion.EventDetail.DisplayInfo(description, title)
    }

    override fun newArray(size: Int): Array<EventPromotion.EventDetail.DisplayInfo?> = arrayOfNulls(size)
}
