/*
 * Lists ways a ticket can be shown, with Gson reading each from its snake_case JSON name.
 */
package com.galrotro.api.model.tickets

import com.google.gson.annotations.SerializedName

enum class DisplayMethod {
    @SerializedName("mobile_only")
    MOBILE_ONLY,
    @SerializedName("barcode")
    BARCODE,
    @SerializedName("print_at_home")
    PRINT_AT_HOME,
    @SerializedName("unsupported")
    UNSUPPORTED,
}
