package com.galrotro.api.model.referralemail

import android.os.Parcelable
import io.mironov.smuggler.AutoParcelable

/**
 * A referral email send response includes information about a specific email send
 */
data class ReferralSendResponse(
    @JvmField var contact: String,

    @JvmField var success: Boolean = false,

    @JvmField var reason: String?
) : AutoParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReferralSendResponse> = AutoParcelable.Companion.creator(ReferralSendResponse::class.java)
    }
}
