package com.galrotro.api.model.referralemail

import io.mironov.smuggler.AutoParcelable

/**
 * A referral email send response includes information about a specific email send
 */
data class ReferralSendResponse(
    @JvmField var contact: String,

    @JvmField var success: Boolean = false,

    @JvmField var reason: String?
) : AutoParcelable
