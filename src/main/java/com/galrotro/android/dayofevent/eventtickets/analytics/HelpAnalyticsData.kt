/*
 * Holds a small Parcelable snapshot of a tickets response for help link analytics. from() derives
 * a title, a venue and an electronic flag from the response and keeps the groups and schedule as
 * they are. writeToParcel writes the fields in a fixed order that HelpAnalyticsDataAutoCreator
 * reads back, so the two must change together. CREATOR ties the class to that reader.
 */
package com.galrotro.android.dayofevent.eventtickets.analytics

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.galrotro.android.dayofevent.api.model.core.Schedule
import com.galrotro.android.dayofevent.api.model.core.TitleMetadata
import com.galrotro.android.dayofevent.api.model.core.Venue
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroups
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import io.mironov.smuggler.AutoParcelable

/**
 * Subset of an [EventTicketsResponse] used to track help link actions.
 */
@SuppressLint("ParcelCreator")
public data class HelpAnalyticsData(
    private val id: Long,
    private val ticketGroups: EventTicketGroups?,
    private val title: String?,
    private val isElectronic: Boolean,
    private val location: Venue?,
    private val schedule: Schedule?,
) : AutoParcelable {
    override fun describeContents(): Int = 0

    /**
     * Writes the id, the title as a nullable string, the boolean as 1 or 0, and each nullable
     * object behind a 1 or 0 presence flag followed by the object itself; the reader depends on
     * exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        if (ticketGroups != null) {
            parcel.writeInt(1)
            ticketGroups.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(title)
        parcel.writeInt(if (isElectronic) 1 else 0)
        if (location != null) {
            parcel.writeInt(1)
            location.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        if (schedule != null) {
            parcel.writeInt(1)
            schedule.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<HelpAnalyticsData> = HelpAnalyticsDataAutoCreator()

        /**
         * Prefers the full title to the short one and joins its non-null parts with spaces:
         * primary "Rock Show", no prefix and secondary "Tour" give "Rock Show Tour". When all
         * three parts are null, the title is empty rather than null.
         */
        public fun from(response: EventTicketsResponse): HelpAnalyticsData {
            val titleMetadata: TitleMetadata? =
                response.displayInfo?.title ?: response.displayInfo?.shortTitle
            val title =
                listOfNotNull(
                    titleMetadata?.primary,
                    titleMetadata?.secondaryPrefix,
                    titleMetadata?.secondary,
                ).joinToString(" ")

            // the venue comes from the metadata of the calendar action
            val location =
                response.actions
                    ?.firstOrNull { it.type == EventTicketsResponse.Action.Type.CALENDAR }?.meta?.location

            // electronic unless some group is shown as a PDF or a placeholder
            val ticketIsElectronic =
                response.ticketGroups
                    ?.data
                    ?.filter { it.displayMode == EventTicketGroup.DisplayMode.PDF || it.displayMode == EventTicketGroup.DisplayMode.PLACEHOLDER }
                    .isNullOrEmpty()

            // An event id that is not a number, such as "abc", becomes -1 instead of throwing. The
            // electronic flag is also true when the groups or their data are null, because the
            // null filter result counts as empty.
            return HelpAnalyticsData(
                id = response.eventId.toLongOrNull() ?: -1L,
                title = title,
                isElectronic = ticketIsElectronic,
                location = location,
                ticketGroups = response.ticketGroups,
                schedule = response.schedule,
            )
        }
    }
}
