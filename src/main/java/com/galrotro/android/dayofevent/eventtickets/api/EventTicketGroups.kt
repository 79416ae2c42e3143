/*
 * Describes a set of ticket groups with a display mode and a header, parsed by Gson from
 * snake_case keys and able to write itself to a Parcel. writeToParcel writes data, then
 * displayMode, then header. The creator in CREATOR reads them back in that same order, so both
 * sides must change together.
 */
package com.galrotro.android.dayofevent.eventtickets.api

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import io.mironov.smuggler.AutoParcelable

/**
 * Only data has a default. displayMode and header must be supplied, and header is non-null, so its
 * parcel form has no null marker.
 */
@SuppressLint("ParcelCreator")
data class EventTicketGroups(
    val data: List<EventTicketGroup>? = null,

    @SerializedName("display_mode")
    val displayMode: DisplayMode?,

    val header: String
) : AutoParcelable {

    override fun describeContents(): Int = 0

    /**
     * JSON matches these constants by their SerializedName strings, but parcels store the ordinal.
     * Reordering the constants therefore changes how existing parcel data decodes, while JSON
     * parsing is unaffected.
     */
    enum class DisplayMode {
        @SerializedName("single")
        SINGLE,

        @SerializedName("collapsed")
        COLLAPSED,

        @SerializedName("passes")
        PASSES,
    }

    override fun writeToParcel(out: Parcel, flags: Int) {

        val dataValue: List<EventTicketGroup>? = this.data
        if (dataValue == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(dataValue.size)
            for (i in dataValue) {
                i.writeToParcel(out, flags)
            }
        }

        val displayModeValue: EventTicketGroups.DisplayMode? = this.displayMode
        if (displayModeValue == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The ordinals are SINGLE 0, COLLAPSED 1 and PASSES 2.
            out.writeInt(displayModeValue.ordinal)
        }

        // The header is written last with no marker, and the reader asserts it non-null.
        out.writeString(this.header)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<EventTicketGroups> = `EventTicketGroups$$AutoCreator`()
    }
}
