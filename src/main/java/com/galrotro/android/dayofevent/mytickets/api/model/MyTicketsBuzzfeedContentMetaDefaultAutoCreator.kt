/*
 * Reads a MyTicketsBuzzfeedContent.MetaDefault back from a Parcel in the order
 * MetaDefault.writeToParcel wrote it: the cache int, the experiments presence flag, then the size
 * and each Experiment through that type's CREATOR.
 */
package com.galrotro.android.dayofevent.mytickets.api.model

import android.os.Parcel
import android.os.Parcelable

class MyTicketsBuzzfeedContentMetaDefaultAutoCreator : Parcelable.Creator<MyTicketsBuzzfeedContent.MetaDefault> {
    override fun createFromParcel(parcel: Parcel): MyTicketsBuzzfeedContent.MetaDefault {
        val cacheId: Int = parcel.readInt()
        // A nonzero int decodes as true, so 1 gives true and 0 gives false.
        val cache: Boolean = cacheId != 0
        val experiments: ArrayList<MyTicketsBuzzfeedContent.Meta.Experiment>?
        val experimentsId: Int = parcel.readInt()
        // A flag of 0 restores a null list, so null is not replaced here by the empty default.
        experiments = if (experimentsId != 0) {
            val size = parcel.readInt()
            val experiments: ArrayList<MyTicketsBuzzfeedContent.Meta.Experiment> =
                ArrayList<MyTicketsBuzzfeedContent.Meta.Experiment>()
            var i: Int = 0
            // Each Experiment reads its own three values, so they must be read in sequence, with
            // no reordering.
            while (i < size) {
                val experiment: MyTicketsBuzzfeedContent.Meta.Experiment =
                    MyTicketsBuzzfeedContent.Meta.Experiment.CREATOR.createFromParcel(parcel)
                experiments.add(experiment)
                i += 1
            }
            experiments
        } else {
            null
        }
        return MyTicketsBuzzfeedContent.MetaDefault(
            cache = cache,
            experiments = experiments
        )
    }

    override fun newArray(size: Int): Array<MyTicketsBuzzfeedContent.MetaDefault?> {
        return arrayOfNulls(size)
    }
}
