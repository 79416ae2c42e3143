/*
 * Rebuilds a WebView action from a parcel by reading its fields in stream order and handing them
 * to the WebView constructor.
 */
package com.galrotro.android.dayofevent.api.model.generic.content

import android.os.Parcel
import android.os.Parcelable

/**
 * Reads text, type and meta in order. A shift anywhere misreads every later field.
 */
class `GenericContent$Item$ItemAction$Action$WebView$$AutoCreator` : Parcelable.Creator<GenericContent.Item.ItemAction.Action.WebView> {
    override fun createFromParcel(parcel: Parcel): GenericContent.Item.ItemAction.Action.WebView {

        var text: String?
        text = parcel.readString()

        var type: GenericContent.Item.ItemAction.Action.Type?
        type = null
        var input: Int = parcel.readInt()
        if (input != 0) {
            input = parcel.readInt()
            // Flag 1 followed by ordinal 0 picks the first Type constant. A negative or too-large
            // ordinal throws from the values() index.
            type = GenericContent.Item.ItemAction.Action.Type.values()[input]
        }

        var meta: GenericContent.Item.ItemAction.Action.Meta?
        meta = null
        // A nonzero flag means the Meta body follows inline. Flag 0 leaves meta null.
        if (parcel.readInt() != 0) {
            meta = GenericContent.Item.ItemAction.Action.Meta.CREATOR.createFromParcel(parcel)
        }

        return GenericContent.Item.ItemAction.Action.WebView(text, type, meta)
    }

    override fun newArray(size: Int): Array<GenericContent.Item.ItemAction.Action.WebView?> {
        return arrayOfNulls(size)
    }

}
