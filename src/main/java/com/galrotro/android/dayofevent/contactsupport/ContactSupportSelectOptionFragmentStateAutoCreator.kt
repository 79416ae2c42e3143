/*
 * Rebuilds the fragment State from a Parcel. It reads an int flag first; a non-zero flag means the
 * height int follows, and zero yields a null height.
 */
package com.galrotro.android.dayofevent.contactsupport

import android.os.Parcel
import android.os.Parcelable

class `ContactSupportSelectOptionFragment$Companion$State$$AutoCreator` : Parcelable.Creator<ContactSupportSelectOptionFragment.Companion.State> {
    override fun createFromParcel(parcel: Parcel): ContactSupportSelectOptionFragment.Companion.State {
        return ContactSupportSelectOptionFragment.Companion.State(
            height = if (parcel.readInt() != 0) parcel.readInt() else null
        )

    }

    override fun newArray(size: Int): Array<out ContactSupportSelectOptionFragment.Companion.State?> {
        // Returns an array of nulls of the requested size for the Parcelable array API.
        return arrayOfNulls(size)
    }
}
