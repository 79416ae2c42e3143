package com.galrotro.api.model.referralemail

import io.mironov.smuggler.AutoParcelable

/**
 * An email referral request body includes emails
 */
data class ReferralEmailRequestBody(
    @JvmField var emails: List<String>
) : AutoParcelable
