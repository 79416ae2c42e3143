/*
 * Top result types; Gson maps each constant to and from its lowercase @SerializedName string, such
 * as "performer".
 */
package com.galrotro.api.model.autocomplete

import com.google.gson.annotations.SerializedName

enum class AutocompleteTopResultType {
    @SerializedName("event") EVENT,
    @SerializedName("list") LIST,
    @SerializedName("performer") PERFORMER,
    @SerializedName("venue") VENUE
}
