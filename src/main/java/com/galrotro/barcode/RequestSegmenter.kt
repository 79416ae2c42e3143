package com.galrotro.barcode

import android.net.Uri

/**
 * Returns the decoded path segments; the authority holding the ticket id is not among them.
 */
internal object RequestSegmenter : Segmenter {

    override fun segment(request: Uri): List<String> = request.pathSegments
}
