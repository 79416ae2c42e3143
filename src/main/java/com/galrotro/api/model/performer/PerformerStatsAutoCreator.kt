/*
 * Reads back the single int that PerformerStats.writeToParcel writes and uses it as eventCount.
 */
package com.galrotro.api.model.performer

import android.os.Parcel
import android.os.Parcelable

class PerformerStatsAutoCreator : Parcelable.Creator<Performer.PerformerStats> {
    override fun createFromParcel(parcel: Parcel): Performer.PerformerStats {
        return Performer.PerformerStats(
                eventCount = parcel.readInt())
    }

    override fun newArray(size: Int): Array<Performer.PerformerStats?> {
        return arrayOfNulls<Performer.PerformerStats>(size)
    }
}
