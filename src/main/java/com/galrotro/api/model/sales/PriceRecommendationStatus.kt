/*
 * Whether a price recommendation is available, read from "ok" or "unavailable".
 */
package com.galrotro.api.model.sales

import com.google.gson.annotations.SerializedName

enum class PriceRecommendationStatus {
    @SerializedName("ok") OK,
    @SerializedName("unavailable") UNAVAILABLE
}
