package com.galrotro.android.dayofevent.api.model.generic.content

import android.os.Parcel
import android.os.Parcelable

/**
 * Fields are read strictly in this order. The writer must use the same sequence, or every later
 * read is shifted.
 */
class `GenericContent$Item$ItemAction$$AutoCreator` : Parcelable.Creator<GenericContent.Item.ItemAction> {
    override fun createFromParcel(parcel: Parcel): GenericContent.Item.ItemAction {

        var type: GenericContent.Type?
        type = null
        // A zero flag means null and no ordinal follows. Otherwise the next int indexes
        // Type.values(), so reordering the enum changes what stored ordinals mean.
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
        input = parcel.readInt()
        if (input != 0) {
            // Flag 0 leaves isVisible null. Otherwise any nonzero int is true.
            isVisible = (parcel.readInt() != 0)
        }

        var buttonString: String?
        buttonString = parcel.readString()

        var action: GenericContent.Item.ItemAction.Action?
        var readParcelable = GenericContent.Item.ItemAction.Action::class.java.classLoader
        action = parcel.readParcelable<GenericContent.Item.ItemAction.Action>(readParcelable)

        return GenericContent.Item.ItemAction(type, itemDataType, itemString, isVisible, buttonString, action)
    }

    override fun newArray(size: Int): Array<GenericContent.Item.ItemAction?> {
        return arrayOfNulls(size)
    }

}
