/*
 * Reads a Meta.Experiment from a Parcel in the order Experiment.writeToParcel wrote it: the
 * participation int, then the name, then the bucket.
 */
package com.galrotro.android.dayofevent.mytickets.api.model

import android.os.Parcel
import android.os.Parcelable

class MyTicketsBuzzfeedContentMetaExperimentAutoCreator : Parcelable.Creator<MyTicketsBuzzfeedContent.Meta.Experiment> {
    override fun createFromParcel(parcel: Parcel): MyTicketsBuzzfeedContent.Meta.Experiment {
        val shouldParticipateId: Int = parcel.readInt()
        val shouldParticipate: Boolean = shouldParticipateId != 0
        // readString returns null where a null string was written, so a missing name or bucket
        // stays null.
        val name: String? = parcel.readString()
        val bucket: String? = parcel.readString()
        return MyTicketsBuzzfeedContent.Meta.Experiment(
            shouldParticipate = shouldParticipate,
            name = name,
            bucket = bucket
        )
    }

    override fun newArray(size: Int): Array<MyTicketsBuzzfeedContent.Meta.Experiment?> {
        return arrayOfNulls(size)
    }
}
