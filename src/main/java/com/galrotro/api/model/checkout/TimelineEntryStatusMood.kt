/*
 * Tone of a timeline entry status, mapped to lowercase JSON strings.
 */
package com.galrotro.api.model.checkout

import com.google.gson.annotations.SerializedName

enum class TimelineEntryStatusMood {
    @SerializedName("positive") POSITIVE,
    @SerializedName("neutral") NEUTRAL,
    @SerializedName("negative") NEGATIVE
}
