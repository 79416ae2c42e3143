/*
 * List orientation, horizontal or vertical, matched to lowercase JSON text.
 */
package com.galrotro.api.model.discovery

import com.google.gson.annotations.SerializedName

enum class DiscoveryListOrientation {
    @SerializedName("horizontal") HORIZONTAL,
    @SerializedName("vertical") VERTICAL
}
