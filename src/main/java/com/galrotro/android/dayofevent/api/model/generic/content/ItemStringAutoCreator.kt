package com.galrotro.android.dayofevent.api.model.generic.content

import android.os.Parcel
import android.os.Parcelable

/**
 * Reads the four common item fields, then important and regular, in that order.
 */
class `GenericContent$Item$ItemGeneric$ItemString$$AutoCreator` : Parcelable.Creator<GenericContent.Item.ItemGeneric.ItemString> {
    override fun createFromParcel(parcel: Parcel): GenericContent.Item.ItemGeneric.ItemString {

        var type: GenericContent.Type?
        type = null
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
        // A flag comes before the value. Flag 0 leaves isVisible null rather than false.
        input = parcel.readInt()
        if (input != 0) {
            isVisible = (parcel.readInt() != 0)
        }

        // Strings carry their own null marker, so no flag int precedes them.
        var important: String?
        important = parcel.readString()

        var regular: String?
        regular = parcel.readString()

        return GenericContent.Item.ItemGeneric.ItemString(type, itemDataType, itemString, isVisible, important, regular)
    }

    override fun newArray(size: Int): Array<GenericContent.Item.ItemGeneric.ItemString?> {
        return arrayOfNulls(size)
    }

}
