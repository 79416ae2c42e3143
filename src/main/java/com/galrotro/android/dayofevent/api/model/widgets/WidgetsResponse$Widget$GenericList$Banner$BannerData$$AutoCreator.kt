/*
 * Rebuilds a BannerData from a Parcel by reading, in fixed order, an optional image, a title list
 * and an optional title list, and passes each element to its type's CREATOR.
 */
package com.galrotro.android.dayofevent.api.model.widgets

import android.os.Parcel
import android.os.Parcelable

import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse.Widget.GenericList.Banner.BannerData
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse.Widget.GenericList.Banner.BannerData.ImageData
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse.Widget.GenericList.Title

class `WidgetsResponse$Widget$GenericList$Banner$BannerData$$AutoCreator` : Parcelable.Creator<BannerData> {
    override fun createFromParcel(source: Parcel): BannerData {
        // A nonzero flag means an ImageData follows; zero leaves imageData null and reads nothing
        // more for it.
        val hasImage = source.readInt()
        val imageData =
            if (hasImage != 0) ImageData.CREATOR.createFromParcel(source) else null
        val titles = mutableListOf<Title>()
        // The count is read once before the loop, and a count of 0 or less gives an empty list.
        // The optionalTitles below can also be null.
        for (i in 0 until source.readInt()) {
            titles.add(Title.CREATOR.createFromParcel(source))
        }
        val hasOptionalTitles = source.readInt()
        var optionalTitles: MutableList<Title>? = null
        if (hasOptionalTitles != 0) {
            optionalTitles = mutableListOf()
            for (i in 0 until source.readInt()) {
                optionalTitles.add(Title.CREATOR.createFromParcel(source))
            }
        }
        return BannerData(
            imageData,
            titles,
            optionalTitles
        )
    }

    override fun newArray(size: Int): Array<BannerData?> {
        return arrayOfNulls(size)
    }
}
