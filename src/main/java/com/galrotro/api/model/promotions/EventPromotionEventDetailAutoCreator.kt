/*
 * Rebuilds an EventDetail from a parcel in the order EventDetail.writeToParcel uses: id,
 * content-type ordinal, display info through its own creator, then an int marker followed by an
 * Image when nonzero.
 */
package com.galrotro.api.model.promotions

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.api.model.image.Image

class EventPromotionEventDetailAutoCreator : Parcelable.Creator<EventPromotion.EventDetail> {
    override fun createFromParcel(source: Parcel): EventPromotion.EventDetail {
        val id = source.readString()!!
        // An ordinal outside ContentType's range throws an index exception.
        val contentType = EventPromotion.ContentType.values()[source.readInt()]
        val displayInfo = EventPromotionEventDetailDisplayInfoAutoCreator().createFromParcel(source)
        val images = if (source.readInt() != 0) Image.CREATOR.createFromParcel(source) else null
        return EventPromotion.EventDetail(id, contentType, displayInfo, images)
    }

    override fun newArray(size: Int): Array<EventPromotion.EventDetail?> = arrayOfNulls(size)
}
