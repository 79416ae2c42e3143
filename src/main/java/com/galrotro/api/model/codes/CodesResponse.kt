package com.galrotro.api.model.codes

import com.google.gson.annotations.SerializedName
import io.mironov.smuggler.AutoParcelable

/**
 * Carries one AppliedCode per kind, read from galrotro_open_code and discount_code.
 */
data class CodesResponse(
    @SerializedName("galrotro_open_code")
    val galrotroOpenCode: AppliedCode,

    @SerializedName("discount_code")
    val galrotroDiscountCode: AppliedCode) : AutoParcelable
