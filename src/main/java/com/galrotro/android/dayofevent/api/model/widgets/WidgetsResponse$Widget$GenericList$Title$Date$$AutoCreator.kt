/*
 * Rebuilds a Title.Date from a Parcel as a millisecond timestamp wrapped in java.util.Date,
 * followed by a string.
 */
package com.galrotro.android.dayofevent.api.model.widgets

import android.os.Parcel
import android.os.Parcelable

import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse.Widget.GenericList.Title
import java.util.Date

class `WidgetsResponse$Widget$GenericList$Title$Date$$AutoCreator` : Parcelable.Creator<Title.Date> {
    override fun createFromParcel(source: Parcel): Title.Date {
        // The long must be read before the string, and a value of 0 decodes to the Unix epoch.
        return Title.Date(
            Date(source.readLong()),
            source.readString()
        )
    }

    override fun newArray(size: Int): Array<Title.Date?> {
        return arrayOfNulls(size)
    }
}
