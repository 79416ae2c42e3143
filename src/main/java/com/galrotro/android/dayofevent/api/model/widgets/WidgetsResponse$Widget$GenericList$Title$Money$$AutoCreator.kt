/*
 * Rebuilds a Title.Money from a Parcel as a serialized BigDecimal amount followed by a string.
 */
package com.galrotro.android.dayofevent.api.model.widgets

import android.os.Parcel
import android.os.Parcelable

import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse.Widget.GenericList.Title
import java.math.BigDecimal

class `WidgetsResponse$Widget$GenericList$Title$Money$$AutoCreator` : Parcelable.Creator<Title.Money> {
    override fun createFromParcel(source: Parcel): Title.Money {
        // The cast throws if the serialized value is null or not a BigDecimal.
        return Title.Money(
            source.readSerializable() as BigDecimal,
            source.readString()
        )
    }

    override fun newArray(size: Int): Array<Title.Money?> {
        return arrayOfNulls(size)
    }
}
