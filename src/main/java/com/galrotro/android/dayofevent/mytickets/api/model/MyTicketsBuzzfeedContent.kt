/*
 * Declares the My Tickets variant of BuzzfeedContent together with its meta model: a cache flag
 * and an optional list of experiments. MetaDefault is the concrete Meta, and it and Experiment are
 * both parcelable through the CREATOR creators in their companions. MetaDefault writes the cache
 * flag, then a presence flag, a size and each Experiment in turn, and Experiment writes its flag
 * and two strings.
 */
package com.galrotro.android.dayofevent.mytickets.api.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.galrotro.android.buzzfeed.model.BuzzfeedContent

import io.mironov.smuggler.AutoParcelable

sealed class MyTicketsBuzzfeedContent : BuzzfeedContent() {
    /**
     * Each subclass supplies its own meta, which may be null.
     */
    abstract val meta: Meta?

    abstract override fun equals(other: Any?): Boolean

    abstract override fun hashCode(): Int

    /**
     * experiments defaults to an empty list, yet a null list is allowed and survives parcelling as
     * null, distinct from empty.
     */
    @SuppressLint("ParcelCreator")
    data class MetaDefault(
        override val cache: Boolean = false,
        override val experiments: List<Meta.Experiment>? = emptyList()
    ) : Meta(), AutoParcelable {

        override fun describeContents(): Int = 0

        // The experiments list is preceded by a presence flag (1 or 0).
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            val experiments = this.experiments
            // The Boolean goes in as an int, 1 for true and 0 for false, because the reader turns
            // it back with a nonzero test.
            parcel.writeInt(if (cache) 1 else 0)
            if (experiments != null) {
                parcel.writeInt(1)
                parcel.writeInt(experiments.size)
                for (experiment in experiments) {
                    experiment.writeToParcel(parcel, flags)
                }
            } else {
                parcel.writeInt(0)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MetaDefault> = MyTicketsBuzzfeedContentMetaDefaultAutoCreator()
        }
    }

    /**
     * Defines the shape of meta; MetaDefault is its only subclass in this file.
     */
    abstract class Meta {
        abstract val cache: Boolean
        abstract val experiments: List<Experiment>?

        @SuppressLint("ParcelCreator")
        data class Experiment(
            @SerializedName("should_participate") val shouldParticipate: Boolean,
            val name: String?,
            val bucket: String?
        ) : AutoParcelable {

            override fun describeContents(): Int = 0

            // Written as the participation flag, then name, then bucket; writeString also handles
            // a null string, so no presence flag is needed here.
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(if (shouldParticipate) 1 else 0)
                parcel.writeString(name)
                parcel.writeString(bucket)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Experiment> = MyTicketsBuzzfeedContentMetaExperimentAutoCreator()
            }
        }
    }
}
