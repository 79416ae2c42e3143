/*
 * Parcelable scored suggestion pairing an event with similar events; similar_events maps to
 * similarEvents, while score and event match their JSON keys by name.
 */
package com.galrotro.api.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.event.Event

import io.mironov.smuggler.AutoParcelable

data class Recommendation(
        @JvmField var score: Double,
        @JvmField var event: Event?,
        @SerializedName("similar_events")
        @JvmField var similarEvents: SimilarEvents?
): AutoParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Recommendation> = AutoParcelable.Companion.creator(Recommendation::class.java)
    }
}
