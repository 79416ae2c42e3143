/*
 * Rebuilds a RowItemData from a Parcel in a fixed order: action, optional image, secondary action,
 * titles and optional titles. The two actions are read through readParcelable, which resolves
 * their concrete class from the Parcel. The image and titles go through their CREATORs directly,
 * each guarded by its own int flag or count.
 */
package com.galrotro.android.dayofevent.api.model.widgets

import android.os.Parcel
import android.os.Parcelable

import com.galrotro.android.dayofevent.api.model.generic.content.GenericContent
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse.Widget.GenericList.Item.RowItem.RowItemData
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse.Widget.GenericList.Title

class `WidgetsResponse$Widget$GenericList$Item$RowItem$RowItemData$$AutoCreator` : Parcelable.Creator<RowItemData> {
    override fun createFromParcel(source: Parcel): RowItemData {
        // No flag comes before the action, and readParcelable itself returns null when a null was
        // written.
        val action = source.readParcelable<GenericContent.Item.ItemAction.Action?>(GenericContent.Item.ItemAction.Action::class.java.classLoader)
        val hasImage = source.readInt()
        val image = if (hasImage != 0) {
            GenericContent.Item.ItemImage.Image.CREATOR.createFromParcel(source)
        } else null
        val secondaryAction =
            source.readParcelable<RowItemData.SecondaryAction>(RowItemData.SecondaryAction::class.java.classLoader)
        val titles = mutableListOf<Title>()
        for (i in 0 until source.readInt()) {
            titles.add(Title.CREATOR.createFromParcel(source))
        }
        // A zero flag here leaves optionalTitles null, while a flag of 1 followed by a count of 0
        // gives an empty list.
        val hasOptionalTitles = source.readInt()
        var optionalTitles: MutableList<Title>? = null
        if (hasOptionalTitles != 0) {
            optionalTitles = mutableListOf()
            for (i in 0 until source.readInt()) {
                optionalTitles.add(Title.CREATOR.createFromParcel(source))
            }
        }
        return RowItemData(
            action,
            image,
            secondaryAction,
            titles,
            optionalTitles
        )
    }

    override fun newArray(size: Int): Array<RowItemData?> {
        return arrayOfNulls(size)
    }
}
