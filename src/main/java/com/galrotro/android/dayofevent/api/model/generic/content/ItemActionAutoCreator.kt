/*
 * Rebuilds an action item from a parcel. The shared item header of type, dataType, rawValue and
 * important comes first, then a label and a tagged Action parcelable, and all six values go to the
 * ItemAction constructor.
 */
package com.galrotro.android.dayofevent.api.model.generic.content

import android.os.Parcel
import android.os.Parcelable

class `GenericContent$Item$ItemAction$$AutoCreator` : Parcelable.Creator<GenericContent.Item.ItemAction> {
    override fun createFromParcel(parcel: Parcel): GenericContent.Item.ItemAction {

        var type: GenericContent.Type?
        type = null
        // Each enum field is a presence flag and, only when that flag is nonzero, an ordinal into
        // values(). The same input variable is reused for the next flag.
        var input: Int = parcel.readInt()
        if (input != 0) {
            input = parcel.readInt()
            type = GenericContent.Type.values()[input]
        }

        var dataType: GenericContent.Item.DataType?
        dataType = null
        input = parcel.readInt()
        if (input != 0) {
            input = parcel.readInt()
            dataType = GenericContent.Item.DataType.values()[input]
        }

        var rawValue: String?
        rawValue = parcel.readString()

        var important: Boolean?
        important = null
        input = parcel.readInt()
        if (input != 0) {
            // Flag 0 leaves important null. Otherwise any nonzero int is true.
            important = (parcel.readInt() != 0)
        }

        var label: String?
        label = parcel.readString()

        var value: GenericContent.Item.ItemAction.Action?
        var classLoader = GenericContent.Item.ItemAction.Action::class.java.classLoader
        // readParcelable resolves the concrete Action subclass from the class name the writer
        // stored, using Action's class loader.
        value = parcel.readParcelable<GenericContent.Item.ItemAction.Action>(classLoader)

        return GenericContent.Item.ItemAction(type, dataType, rawValue, important, label, value)
    }

    override fun newArray(size: Int): Array<GenericContent.Item.ItemAction?> {
        return arrayOfNulls(size)
    }

}
