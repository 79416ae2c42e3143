/*
 * Kinds of autocomplete suggestion; Gson reads and writes each by its lowercase @SerializedName
 * value.
 */
package com.galrotro.api.model.autocomplete

import com.google.gson.annotations.SerializedName

enum class AutocompleteSuggestionType {
    @SerializedName("event") EVENT,
    @SerializedName("performer") PERFORMER,
    @SerializedName("venue") VENUE,
    @SerializedName("list") LIST
}
