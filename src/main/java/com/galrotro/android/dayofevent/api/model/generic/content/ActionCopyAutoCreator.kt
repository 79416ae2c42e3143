/*
 * Turns a parcel written for a Copy action back into one. createFromParcel consumes each field in
 * stream order and hands them to the Copy constructor, and newArray serves array reads.
 */
package com.galrotro.android.dayofevent.api.model.generic.content

import android.os.Parcel
import android.os.Parcelable

/**
 * Fields are read in a fixed order: text, type, meta. The writer must match it.
 */
class `GenericContent$Item$ItemAction$Action$Copy$$AutoCreator` : Parcelable.Creator<GenericContent.Item.ItemAction.Action.Copy> {
    override fun createFromParcel(parcel: Parcel): GenericContent.Item.ItemAction.Action.Copy {

        var text: String?
        text = parcel.readString()

        var type: GenericContent.Item.ItemAction.Action.Type?
        type = null
        // A presence flag comes before the Type ordinal. Flag 0 leaves type null and skips the
        // ordinal, while flag 1 followed by 2 picks the third Type constant.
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

        return GenericContent.Item.ItemAction.Action.Copy(text, type, meta)
    }

    override fun newArray(size: Int): Array<GenericContent.Item.ItemAction.Action.Copy?> {
        return arrayOfNulls(size)
    }

}
