/*
 * Stages of a server ingestion job, read from the four lowercase JSON strings beside them.
 */
package com.galrotro.api.model.performeringestion

import com.google.gson.annotations.SerializedName

enum class ServerIngestionJobStatus {
    @SerializedName("pending") PENDING,
    @SerializedName("in_progress") IN_PROGRESS,
    @SerializedName("complete") COMPLETE,
    @SerializedName("failed") FAILED
}
