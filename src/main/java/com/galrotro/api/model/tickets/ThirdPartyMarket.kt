/*
 * Holds an outside market's id and name, parcelled as two strings in the order
 * ThirdPartyMarketAutoCreator reads them.
 */
package com.galrotro.api.model.tickets

import android.os.Parcelable
import android.os.Parcel
import io.mironov.smuggler.AutoParcelable

data class ThirdPartyMarket(@JvmField var id: String?, @JvmField var name: String?) : AutoParcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ThirdPartyMarket> = ThirdPartyMarketAutoCreator()
    }
}
