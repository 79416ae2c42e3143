/*
 * Rebuilds an Item.RowItem from a Parcel as an optional Type followed by a RowItemData that is
 * always present.
 */
package com.galrotro.android.dayofevent.api.model.widgets

import android.os.Parcel
import android.os.Parcelable

import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse.Widget.GenericList.Item

class `WidgetsResponse$Widget$GenericList$Item$RowItem$$AutoCreator` : Parcelable.Creator<Item.RowItem> {
    override fun createFromParcel(source: Parcel): Item.RowItem {
        val hasType = source.readInt()
        // A flag of 0 gives a null type and skips the ordinal; for example, flag 1 followed by
        // ordinal 2 picks Item.Type.values()[2].
        val type = if (hasType != 0) Item.Type.values()[source.readInt()] else null
        return Item.RowItem(
            type,
            Item.RowItem.RowItemData.CREATOR.createFromParcel(source)
        )
    }

    override fun newArray(size: Int): Array<Item.RowItem?> {
        return arrayOfNulls(size)
    }
}
