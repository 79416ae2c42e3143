/*
 * Rebuilds a Route action from a parcel by reading its fields in stream order and passing them to
 * the Route constructor.
 */
package com.galrotro.android.dayofevent.api.model.generic.content

import android.os.Parcel
import android.os.Parcelable

/**
 * Reads text, type and meta in this order, as the other Action creators do. The writer must match
 * it.
 */
class `GenericContent$Item$ItemAction$Action$Route$$AutoCreator` : Parcelable.Creator<GenericContent.Item.ItemAction.Action.Route> {
    override fun createFromParcel(parcel: Parcel): GenericContent.Item.ItemAction.Action.Route {

        var text: String?
        text = parcel.readString()

        var type: GenericContent.Item.ItemAction.Action.Type?
        type = null
        // A second int is read as the Type ordinal only after a nonzero flag. Flag 0 leaves type
        // null, and the next int read is then meta's flag.
        var input: Int = parcel.readInt()
        if (input != 0) {
            input = parcel.readInt()
            type = GenericContent.Item.ItemAction.Action.Type.values()[input]
        }

        var meta: GenericContent.Item.ItemAction.Action.Meta?
        meta = null
        if (parcel.readInt() != 0) {
            meta = GenericContent.Item.ItemAction.Action.Meta.CREATOR.createFromParcel(parcel)
        }

        return GenericContent.Item.ItemAction.Action.Route(text, type, meta)
    }

    /**
     * Backs array reads for Route. Every slot starts null.
     */
    override fun newArray(size: Int): Array<GenericContent.Item.ItemAction.Action.Route?> {
        return arrayOfNulls(size)
    }

}
