/*
 * Reads a VenueConfigsResponse back from a Parcel in the order VenueConfigsResponse.writeToParcel
 * writes it: meta, then a presence flag, then a count and that many configs.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable

import com.galrotro.api.model.response.meta.Meta
import com.galrotro.api.model.venue.config.VenueConfig

class `VenueConfigsResponse$$AutoCreator` : Parcelable.Creator<VenueConfigsResponse> {
    override fun createFromParcel(parcel: Parcel): VenueConfigsResponse {
        val meta = (parcel.readParcelable(Meta::class.java.classLoader) as Meta?)
        val configs = if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            val list = ArrayList<VenueConfig>()
            // The range 0..size - 1 is empty when size is 0, so an empty list comes back empty. A
            // flag of 0 gives null instead.
            for (i in 0..size - 1) {
                list.add(VenueConfig.CREATOR.createFromParcel(parcel))
            }
            list
        }
        else {
            null
        }
        return VenueConfigsResponse(meta, configs)
    }

    override fun newArray(size: Int): Array<VenueConfigsResponse?> {
        return arrayOfNulls(size)
    }
}
