/*
 * Event sale modes, with Gson reading and writing BEST_AVAILABLE as "best_available".
 */
package com.galrotro.api.model.event

import com.google.gson.annotations.SerializedName

enum class EventSaleMode {

    @SerializedName("best_available")
    BEST_AVAILABLE
}
