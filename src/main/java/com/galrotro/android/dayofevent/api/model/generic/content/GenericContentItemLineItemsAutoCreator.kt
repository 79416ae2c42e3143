/*
 * Rebuilds an ItemLineItems from a parcel, reading six constructor arguments in order. Each
 * nullable non-string value is preceded by an int flag, where zero means null. Enums are stored as
 * ordinals that index values(), so the enum order must match the writer's. The boolean is stored
 * as an int, where non-zero means true.
 */
package com.galrotro.android.dayofevent.api.model.generic.content

import android.os.Parcel
import android.os.Parcelable

class `GenericContent$Item$ItemLineItems$$AutoCreator` : Parcelable.Creator<GenericContent.Item.ItemLineItems> {

    override fun createFromParcel(parcel: Parcel): GenericContent.Item.ItemLineItems {
        return GenericContent.Item.ItemLineItems(
            if (parcel.readInt() != 0) GenericContent.Type.values()[parcel.readInt()] else null,
            if (parcel.readInt() != 0) GenericContent.Item.DataType.values()[parcel.readInt()] else null,
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            parcel.readString(),
            if (parcel.readInt() != 0) {
                val items = ArrayList<GenericContent.Item.ItemLineItems.LineItem>()
                // A count of zero gives an empty list, which stays distinct from the null that a
                // zero flag produces.
                repeat(parcel.readInt()) {
                    // Each LineItem is read in place by its own CREATOR, with no class name in
                    // between.
                    items.add(GenericContent.Item.ItemLineItems.LineItem.CREATOR.createFromParcel(parcel))
                }
                items
            } else null
        )
    }

    override fun newArray(size: Int): Array<GenericContent.Item.ItemLineItems?> {
        return arrayOfNulls(size)
    }
}
