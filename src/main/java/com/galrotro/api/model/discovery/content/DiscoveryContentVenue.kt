/*
 * Models a discovery content entry for a venue plus a tracking flag. It writes itself to a Parcel
 * as four strings, then the venue inline, then the flag as 1 or 0, and
 * DiscoveryContentVenue$$AutoCreator reads these back in that order.
 */
package com.galrotro.api.model.discovery.content

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.venue.Venue

@SuppressLint("ParcelCreator")
data class DiscoveryContentVenue(
    override var id: String?,
    override var type: String?,
    @SerializedName("data_type") override var _dataType: String?,
    @SerializedName("style_type") override var _styleType: String?,
    var data: Venue,
    var isTracking: Boolean = false
) : DiscoveryContent(), Parcelable {

    override fun makeCopy(): DiscoveryContentVenue = copy()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
        parcel.writeString(_dataType)
        parcel.writeString(_styleType)
        // Data is non-null, so no presence flag comes before it, and the venue writes its own
        // fields inline.
        data.writeToParcel(parcel, flags)
        parcel.writeInt(if (isTracking) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

    @JvmField val CREATOR: Parcelable.Creator<DiscoveryContentVenue> = `DiscoveryContentVenue$$AutoCreator`()
    }

}
