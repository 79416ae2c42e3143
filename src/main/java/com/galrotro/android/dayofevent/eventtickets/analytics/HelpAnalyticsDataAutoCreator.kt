/*
 * Rebuilds a HelpAnalyticsData from a parcel written by its writeToParcel, and creates arrays of
 * it on request.
 */
package com.galrotro.android.dayofevent.eventtickets.analytics

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.android.dayofevent.api.model.core.Schedule
import com.galrotro.android.dayofevent.api.model.core.Venue
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroups

public class HelpAnalyticsDataAutoCreator : Parcelable.Creator<HelpAnalyticsData> {
    /**
     * Reads every field in the order it was written. Each presence flag is read before its object,
     * and only a nonzero flag lets the nested creator read the object that follows.
     */
    override fun createFromParcel(parcel: Parcel): HelpAnalyticsData {
        return HelpAnalyticsData(
            id = parcel.readLong(), 
            ticketGroups = if (parcel.readInt() != 0) EventTicketGroups.CREATOR.createFromParcel(parcel) else null, 
            title = parcel.readString(), 
            isElectronic = parcel.readInt() != 0, 
            location = if (parcel.readInt() != 0) Venue.CREATOR.createFromParcel(parcel) else null, 
            schedule = if (parcel.readInt() != 0) Schedule.CREATOR.createFromParcel(parcel) else null
        )
    }
    /**
     * Returns an array of the requested size with every slot null.
     */
    override fun newArray(size: Int): Array<HelpAnalyticsData?> {
        return arrayOfNulls(size)
    }
}
