/*
 * States of a timeline entry, read from and written as lowercase strings.
 */
package com.galrotro.api.model.checkout

import com.google.gson.annotations.SerializedName

enum class TimelineEntryStatus {
    @SerializedName("pending") PENDING,
    @SerializedName("complete") COMPLETE,
    @SerializedName("failed") FAILED
}
