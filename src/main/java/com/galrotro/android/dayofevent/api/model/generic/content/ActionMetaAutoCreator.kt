/*
 * Rebuilds an action's Meta from a parcel. buttonType is decoded from a flag and an ordinal, four
 * nullable strings follow, and the tracking item is read as a tagged parcelable before all six
 * values go to the Meta constructor.
 */
package com.galrotro.android.dayofevent.api.model.generic.content

import android.os.Parcel
import android.os.Parcelable

class `GenericContent$Item$ItemAction$Action$Meta$$AutoCreator` : Parcelable.Creator<GenericContent.Item.ItemAction.Action.Meta> {
    /**
     * Reads buttonType, four strings, then item. The order must match the writer.
     */
    override fun createFromParcel(parcel: Parcel): GenericContent.Item.ItemAction.Action.Meta {

        var buttonType: GenericContent.Item.ItemAction.Action.Meta.ButtonType?
        buttonType = null
        // Flag 0 gives a null buttonType, and no ordinal is read.
        var input: Int = parcel.readInt()
        if (input != 0) {
            input = parcel.readInt()
            buttonType = GenericContent.Item.ItemAction.Action.Meta.ButtonType.values()[input]
        }

        var color: String?
        color = parcel.readString()

        var url: String?
        url = parcel.readString()

        var path: String?
        path = parcel.readString()

        var value: String?
        value = parcel.readString()

        var item: GenericContent.Item.ItemAction.Action.Meta.TrackingItem?
        var classLoader = GenericContent.Item.ItemAction.Action.Meta.TrackingItem::class.java.classLoader
        // readParcelable reads the class name the writer stored and resolves it with
        // TrackingItem's class loader, so a concrete subtype comes back, or null if null was
        // written.
        item = parcel.readParcelable<GenericContent.Item.ItemAction.Action.Meta.TrackingItem>(classLoader)

        return GenericContent.Item.ItemAction.Action.Meta(buttonType, color, url, path, value, item)
    }

    override fun newArray(size: Int): Array<GenericContent.Item.ItemAction.Action.Meta?> {
        return arrayOfNulls(size)
    }

}
