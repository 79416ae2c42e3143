/*
 * The pricing mode, read from "static" or "dynamic".
 */
package com.galrotro.api.model.sales

import com.google.gson.annotations.SerializedName

enum class PricingType {
    @SerializedName("static") STATIC,
    @SerializedName("dynamic") DYNAMIC
}
