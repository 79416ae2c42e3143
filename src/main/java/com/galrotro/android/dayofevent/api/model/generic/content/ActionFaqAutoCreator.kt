/*
 * Turns a parcel back into a Faq action by reading each field in stream order and passing them to
 * the Faq constructor. newArray serves array reads.
 */
package com.galrotro.android.dayofevent.api.model.generic.content

import android.os.Parcel
import android.os.Parcelable

/**
 * Reads text, type and meta in that order. The writer must match it, or later fields are misread.
 */
class `GenericContent$Item$ItemAction$Action$Faq$$AutoCreator` : Parcelable.Creator<GenericContent.Item.ItemAction.Action.Faq> {
    override fun createFromParcel(parcel: Parcel): GenericContent.Item.ItemAction.Action.Faq {

        var text: String?
        text = parcel.readString()

        var type: GenericContent.Item.ItemAction.Action.Type?
        type = null
        var input: Int = parcel.readInt()
        if (input != 0) {
            input = parcel.readInt()
            type = GenericContent.Item.ItemAction.Action.Type.values()[input]
        }

        var meta: GenericContent.Item.ItemAction.Action.Meta?
        meta = null
        // A nonzero flag means a Meta body follows, read inline by Meta.CREATOR with no class name
        // before it. Flag 0 leaves meta null and reads nothing more.
        if (parcel.readInt() != 0) {
            meta = GenericContent.Item.ItemAction.Action.Meta.CREATOR.createFromParcel(parcel)
        }

        return GenericContent.Item.ItemAction.Action.Faq(text, type, meta)
    }

    override fun newArray(size: Int): Array<GenericContent.Item.ItemAction.Action.Faq?> {
        return arrayOfNulls(size)
    }

}
