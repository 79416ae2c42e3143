/*
 * Rebuilds an Item.ListItem from a Parcel: an optional Type, then a counted list of child Items,
 * each read through readParcelable.
 */
package com.galrotro.android.dayofevent.api.model.widgets

import android.os.Parcel
import android.os.Parcelable

import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse.Widget.GenericList.Item

class `WidgetsResponse$Widget$GenericList$Item$ListItem$$AutoCreator` : Parcelable.Creator<Item.ListItem> {
    override fun createFromParcel(source: Parcel): Item.ListItem {
        val hasType = source.readInt()
        // The Type is stored as an ordinal; an index past the end of Item.Type.values() throws.
        val type = if (hasType != 0) Item.Type.values()[source.readInt()] else null
        val items = mutableListOf<Item>()
        for (i in 0 until source.readInt()) {
            items.add(
                source.readParcelable<Item>(Item::class.java.classLoader)!!
            )
        }
        return Item.ListItem(
            type,
            items
        )
    }

    override fun newArray(size: Int): Array<Item.ListItem?> {
        return arrayOfNulls(size)
    }
}
