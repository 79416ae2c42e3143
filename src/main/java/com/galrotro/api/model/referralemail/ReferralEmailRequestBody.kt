/*
 * Carries a list of email addresses in a field that can be reassigned, and can be passed between
 * Android components as a Parcelable.
 */
package com.galrotro.api.model.referralemail

import android.os.Parcelable
import io.mironov.smuggler.AutoParcelable

/**
 * An email referral request body includes emails
 */
data class ReferralEmailRequestBody(
    @JvmField var emails: List<String>
) : AutoParcelable {
    companion object {
        /**
         * The Creator is built by the library from the class, so it follows the constructor's
         * fields.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ReferralEmailRequestBody> = AutoParcelable.Companion.creator(ReferralEmailRequestBody::class.java)
    }
}
