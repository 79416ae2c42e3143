/*
 * Response wrapper for two AppliedCode results; Gson fills fields by reflection, so a missing key
 * leaves a field declared non-null as null.
 */
package com.galrotro.api.model.codes

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import io.mironov.smuggler.AutoParcelable

/**
 * Carries one AppliedCode per kind, read from galrotro_open_code and discount_code.
 */
data class CodesResponse(
    @SerializedName("galrotro_open_code")
    val galrotroOpenCode: AppliedCode,

    @SerializedName("discount_code")
    val galrotroDiscountCode: AppliedCode) : AutoParcelable {
    companion object {
        /**
         * The static CREATOR rebuilds both nested AppliedCode values when this is read back from a
         * Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CodesResponse> = AutoParcelable.Companion.creator(CodesResponse::class.java)
    }
}
