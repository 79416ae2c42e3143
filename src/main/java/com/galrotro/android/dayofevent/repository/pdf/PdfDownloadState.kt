package com.galrotro.android.dayofevent.repository.pdf

import android.net.Uri

/**
 * The states of a PDF download. Done carries the file URI, and Error keeps its throwable private.
 */
sealed class PdfDownloadState {
    object Loading : PdfDownloadState()
    data class Done(val uri: Uri) : PdfDownloadState()
    data class Error(private val throwable: Throwable) : PdfDownloadState()
}
