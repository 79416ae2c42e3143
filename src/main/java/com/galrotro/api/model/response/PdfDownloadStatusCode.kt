/*
 * States of a PDF download, read from "pending", "ready" and "failed".
 */
package com.galrotro.api.model.response

import com.google.gson.annotations.SerializedName

enum class PdfDownloadStatusCode {
    @SerializedName("pending") PENDING,
    @SerializedName("ready") READY,
    @SerializedName("failed") FAILED
}
