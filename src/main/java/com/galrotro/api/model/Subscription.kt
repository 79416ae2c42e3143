/*
 * Parcelable pairing a non-null quantity with a nullable Event; both match their JSON keys by
 * name, since neither has SerializedName.
 */
package com.galrotro.api.model

import android.os.Parcelable
import com.galrotro.api.model.event.Event

import io.mironov.smuggler.AutoParcelable

data class Subscription(
        @JvmField var quantity: Int,
        @JvmField var event: Event?): AutoParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Subscription> = AutoParcelable.Companion.creator(Subscription::class.java)
    }
}
