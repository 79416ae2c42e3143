/*
 * Rebuilds a LineItem from a parcel as three constructor arguments. The first is an optional type,
 * stored as a flag and then an ordinal into values(). The second is a string, and the third is an
 * optional CurrencyValue that its CREATOR reads inline after a non-zero flag.
 */
package com.galrotro.android.dayofevent.api.model.generic.content

import android.os.Parcel
import android.os.Parcelable

import com.galrotro.android.dayofevent.api.model.core.CurrencyValue

class `GenericContent$Item$ItemLineItems$LineItem$$AutoCreator` : Parcelable.Creator<GenericContent.Item.ItemLineItems.LineItem> {

    override fun createFromParcel(parcel: Parcel): GenericContent.Item.ItemLineItems.LineItem {
        // An ordinal outside the enum's range throws ArrayIndexOutOfBoundsException.
        return GenericContent.Item.ItemLineItems.LineItem(
            if (parcel.readInt() != 0) GenericContent.Item.ItemLineItems.Type.values()[parcel.readInt()] else null,
            parcel.readString(),
            if (parcel.readInt() != 0) CurrencyValue.CREATOR.createFromParcel(parcel) else null
        )
    }

    override fun newArray(size: Int): Array<GenericContent.Item.ItemLineItems.LineItem?> {
        return arrayOfNulls(size)
    }
}
