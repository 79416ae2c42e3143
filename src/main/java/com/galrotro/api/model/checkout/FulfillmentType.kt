package com.galrotro.api.model.checkout

import com.google.gson.annotations.SerializedName

/**
 * The JSON "type" of a [Fulfillment]; it picks the subclass (GalroTroGson).
 */
enum class FulfillmentType {
    @SerializedName(Fulfillment.ELECTRONIC) ELECTRONIC,
    @SerializedName(Fulfillment.SHIP) SHIP
}
