/*
 * Lists marketplace display modes, mapped by Gson from hyphenated or plain JSON names.
 */
package com.galrotro.api.model.tickets

import com.google.gson.annotations.SerializedName

enum class MarketplaceDisplayMode {
    @SerializedName("required-first")
    REQUIRED_FIRST,
    @SerializedName("opt-in")
    OPT_IN,
    @SerializedName("none")
    NONE,
}
