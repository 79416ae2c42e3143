/*
 * Holds one download's id, title, description, status code and reason, plus a result Uri that may
 * be null.
 */
package com.galrotro.api.model.response

import android.net.Uri

data class PdfDownloadStatus(
    @JvmField val downloadId: Long,
    @JvmField val downloadTitle: String,
    @JvmField val downloadDescription: String,
    @JvmField val statusCode: PdfDownloadStatusCode,
    @JvmField val statusReason: String,
    @JvmField val downloadResult: Uri?
)
