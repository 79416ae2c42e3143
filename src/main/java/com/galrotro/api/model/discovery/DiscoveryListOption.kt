/*
 * List options, sort or filter, matched to lowercase JSON strings.
 */
package com.galrotro.api.model.discovery

import com.google.gson.annotations.SerializedName

enum class DiscoveryListOption {
    @SerializedName("sort") SORT,
    @SerializedName("filter") FILTER
}
