package com.galrotro.barcode

import android.net.Uri

/**
 * Splits a barcode request Uri into its parts.
 */
interface Segmenter {
    fun segment(request: Uri): List<String>
}
