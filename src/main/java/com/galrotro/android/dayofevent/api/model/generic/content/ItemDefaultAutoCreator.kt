package com.galrotro.android.dayofevent.api.model.generic.content

import android.os.Parcel
import android.os.Parcelable

/**
 * Reads only the four common item fields: type, data type, string and visibility.
 */
class `GenericContent$Item$ItemGeneric$ItemDefault$$AutoCreator` : Parcelable.Creator<GenericContent.Item.ItemGeneric.ItemDefault> {
    override fun createFromParcel(parcel: Parcel): GenericContent.Item.ItemGeneric.ItemDefault {

        var type: GenericContent.Type?
        type = null
        // Flag 0 means null. Otherwise an ordinal follows.
        var input: Int = parcel.readInt()
        if (input != 0) {
            input = parcel.readInt()
            type = GenericContent.Type.values()[input]
        }

        var itemDataType: GenericContent.Item.DataType?
        itemDataType = null
        input = parcel.readInt()
        if (input != 0) {
            input = parcel.readInt()
            itemDataType = GenericContent.Item.DataType.values()[input]
        }

        var itemString: String?
        itemString = parcel.readString()

        var isVisible: Boolean?
        isVisible = null
        // There are three states. Flag 0 gives null; otherwise a following int of 0 gives false
        // and any other value gives true.
        input = parcel.readInt()
        if (input != 0) {
            isVisible = (parcel.readInt() != 0)
        }

        return GenericContent.Item.ItemGeneric.ItemDefault(type, itemDataType, itemString, isVisible)
    }

    override fun newArray(size: Int): Array<GenericContent.Item.ItemGeneric.ItemDefault?> {
        return arrayOfNulls(size)
    }

}
