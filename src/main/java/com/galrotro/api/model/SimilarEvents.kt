/*
 * Parcelable pairing a non-null count with a nullable lowest_price BigDecimal; Recommendation
 * nests it as similarEvents.
 */
package com.galrotro.api.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName

import io.mironov.smuggler.AutoParcelable

import java.math.BigDecimal

data class SimilarEvents(
        @JvmField var count: Int,
        @SerializedName("lowest_price")
        @JvmField var lowestPrice: BigDecimal?): AutoParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SimilarEvents> = AutoParcelable.Companion.creator(SimilarEvents::class.java)
    }
}
