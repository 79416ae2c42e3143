package com.galrotro.android.dayofevent.api.model.generic.content

import android.os.Parcel
import android.os.Parcelable

class `GenericContent$Item$ItemAction$Action$Meta$TrackingItem$EventTrackingItem$$AutoCreator` : Parcelable.Creator<GenericContent.Item.ItemAction.Action.Meta.TrackingItem.EventTrackingItem> {
    override fun createFromParcel(parcel: Parcel): GenericContent.Item.ItemAction.Action.Meta.TrackingItem.EventTrackingItem {

        // itemType has no presence flag. The first int is always the ordinal, so this item can't
        // carry a null type, and an out-of-range ordinal throws.
        var itemType = GenericContent.Item.ItemAction.Action.Meta.TrackingItem.ItemType.values()[parcel.readInt()]

        var listingId: Long
        listingId = parcel.readLong()

        var label: String?
        label = parcel.readString()

        return GenericContent.Item.ItemAction.Action.Meta.TrackingItem.EventTrackingItem(itemType, listingId, label)
    }

    override fun newArray(size: Int): Array<GenericContent.Item.ItemAction.Action.Meta.TrackingItem.EventTrackingItem?> {
        return arrayOfNulls(size)
    }

}
