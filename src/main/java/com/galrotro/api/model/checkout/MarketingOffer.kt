/*
 * Holds one marketing offer's id, text and boolean value, and lets it pass between Android
 * components through an AutoParcelable-built creator.
 */
package com.galrotro.api.model.checkout

import android.os.Parcelable
import io.mironov.smuggler.AutoParcelable

data class MarketingOffer(
    val id: String,
    val text: String,
    val value: Boolean
) : AutoParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MarketingOffer> = AutoParcelable.Companion.creator(MarketingOffer::class.java)
    }
}
