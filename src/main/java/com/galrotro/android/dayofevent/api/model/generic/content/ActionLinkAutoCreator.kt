/*
 * Rebuilds a Link action from a parcel. createFromParcel reads the fields in stream order and
 * passes them to the Link constructor.
 */
package com.galrotro.android.dayofevent.api.model.generic.content

import android.os.Parcel
import android.os.Parcelable

/**
 * Reads text, type, then meta. A changed order on either side shifts every later field.
 */
class `GenericContent$Item$ItemAction$Action$Link$$AutoCreator` : Parcelable.Creator<GenericContent.Item.ItemAction.Action.Link> {
    override fun createFromParcel(parcel: Parcel): GenericContent.Item.ItemAction.Action.Link {

        var text: String?
        text = parcel.readString()

        var type: GenericContent.Item.ItemAction.Action.Type?
        type = null
        var input: Int = parcel.readInt()
        if (input != 0) {
            input = parcel.readInt()
            // The ordinal indexes values() directly, so reordering Type changes which constant a
            // given ordinal maps to, and an index past the end throws.
            type = GenericContent.Item.ItemAction.Action.Type.values()[input]
        }

        var meta: GenericContent.Item.ItemAction.Action.Meta?
        meta = null
        if (parcel.readInt() != 0) {
            meta = GenericContent.Item.ItemAction.Action.Meta.CREATOR.createFromParcel(parcel)
        }

        return GenericContent.Item.ItemAction.Action.Link(text, type, meta)
    }

    /**
     * Parcel calls this when reading a Link array. Every slot starts null.
     */
    override fun newArray(size: Int): Array<GenericContent.Item.ItemAction.Action.Link?> {
        return arrayOfNulls(size)
    }

}
