/*
 * Whether a listing's payout method is usable, read from "ok", "needs_update" or "no_payout".
 */
package com.galrotro.api.model.sales

import com.google.gson.annotations.SerializedName

enum class ListingPayoutMethodStatusStatus {
    @SerializedName("ok") OK,
    @SerializedName("needs_update") NEEDS_UPDATE,
    @SerializedName("no_payout") NO_PAYOUT
}
