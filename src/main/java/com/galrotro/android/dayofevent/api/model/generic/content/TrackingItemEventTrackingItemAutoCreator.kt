package com.galrotro.android.dayofevent.api.model.generic.content

import android.os.Parcel
import android.os.Parcelable

class `GenericContent$Item$ItemAction$Action$Meta$TrackingItem$EventTrackingItem$$AutoCreator` : Parcelable.Creator<GenericContent.Item.ItemAction.Action.Meta.TrackingItem.EventTrackingItem> {
    override fun createFromParcel(parcel: Parcel): GenericContent.Item.ItemAction.Action.Meta.TrackingItem.EventTrackingItem {

        // type has no presence flag. The first int is always the ordinal, so this item can't
        // carry a null type, and an out-of-range ordinal throws.
        var type = GenericContent.Item.ItemAction.Action.Meta.TrackingItem.ItemType.values()[parcel.readInt()]

        var id: Long
        id = parcel.readLong()

        var name: String?
        name = parcel.readString()

        return GenericContent.Item.ItemAction.Action.Meta.TrackingItem.EventTrackingItem(type, id, name)
    }

    override fun newArray(size: Int): Array<GenericContent.Item.ItemAction.Action.Meta.TrackingItem.EventTrackingItem?> {
        return arrayOfNulls(size)
    }

}
