/*
 * Names each marketplace; Gson maps the JSON name, and apiName keeps that same string for code.
 */
package com.galrotro.api.model.tickets

import com.google.gson.annotations.SerializedName

enum class MarketplaceId(val apiName: String) {
    @SerializedName("nfl_ticket_exchange")
    NFL_TICKET_EXCHANGE("nfl_ticket_exchange"),
    @SerializedName("galrotro_open_marketplace")
    GALROTRO_OPEN("galrotro_open_marketplace"),
    @SerializedName("galrotro_marketplace")
    GALROTRO("galrotro_marketplace");
}
