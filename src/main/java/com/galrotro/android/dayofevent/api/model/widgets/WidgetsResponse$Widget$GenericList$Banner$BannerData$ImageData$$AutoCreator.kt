/*
 * Rebuilds an ImageData by reading one GenericContent.Item.ItemImage.Image from the Parcel with no
 * presence flag before it, so an image is always expected at this point.
 */
package com.galrotro.android.dayofevent.api.model.widgets

import android.os.Parcel
import android.os.Parcelable

import com.galrotro.android.dayofevent.api.model.generic.content.GenericContent
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse.Widget.GenericList.Banner.BannerData.ImageData

class `WidgetsResponse$Widget$GenericList$Banner$BannerData$ImageData$$AutoCreator` : Parcelable.Creator<ImageData> {
    override fun createFromParcel(source: Parcel): ImageData {
        return ImageData(
            GenericContent.Item.ItemImage.Image.CREATOR.createFromParcel(source)
        )
    }

    override fun newArray(size: Int): Array<ImageData?> {
        return arrayOfNulls(size)
    }
}
