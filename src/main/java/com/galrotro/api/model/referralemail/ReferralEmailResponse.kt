package com.galrotro.api.model.referralemail

import android.os.Parcelable
import com.galrotro.api.model.response.meta.Meta
import io.mironov.smuggler.AutoParcelable

/**
 * A referral email response includes meta and data details on the status of emails sends. See @ReferralSendResponse.
 */
data class ReferralEmailResponse(
    @JvmField var meta: Meta? = Meta(),
    @JvmField var data: MutableList<ReferralSendResponse>? = arrayListOf()
) : AutoParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReferralEmailResponse> = AutoParcelable.Companion.creator(ReferralEmailResponse::class.java)
    }
}
