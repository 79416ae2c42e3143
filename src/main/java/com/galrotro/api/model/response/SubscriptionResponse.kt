/*
 * Wraps one nullable Subscription so it can be passed in a Parcel.
 */
package com.galrotro.api.model.response

import android.os.Parcelable
import com.galrotro.api.model.Subscription
import io.mironov.smuggler.AutoParcelable

data class SubscriptionResponse(
    var subscription: Subscription?
) : AutoParcelable {
    companion object {
        /**
         * Static, since Android finds CREATOR by reflection.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SubscriptionResponse> = AutoParcelable.Companion.creator(SubscriptionResponse::class.java)
    }
}
