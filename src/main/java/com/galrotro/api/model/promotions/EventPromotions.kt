/*
 * Pairs a list of promotions with their event's id, as a value Android can parcel.
 */
package com.galrotro.api.model.promotions

import android.os.Parcelable
import io.mironov.smuggler.AutoParcelable

data class EventPromotions(
    val promotions: List<EventPromotion>,
    val eventId: String
) : AutoParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventPromotions> = AutoParcelable.Companion.creator(EventPromotions::class.java)
    }
}
