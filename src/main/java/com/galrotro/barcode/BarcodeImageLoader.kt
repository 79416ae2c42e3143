/*
 * Turns a barcode request Uri into a Bitmap. The Segmenter splits the Uri into path segments, the
 * value and BarcodeType pair is mapped to a ZXing BarcodeFormat, and the Renderer draws it.
 * Malformed Uris and unsupported types reach the caller as IOException.
 */
package com.galrotro.barcode

import android.graphics.Bitmap
import android.net.Uri
import com.google.zxing.BarcodeFormat
import com.galrotro.api.model.tickets.BarcodeType
import java.io.IOException

class BarcodeImageLoader constructor(

    private val barcodeRenderer: Renderer,

    private val uriSegmenter: Segmenter
) {

    @Throws(IOException::class)
    fun load(request: Uri): Bitmap {
        // Built lazily, so the exception is only created when a failure path first throws it.
        val invalidUri by lazy { IOException("Invalid barcode Uri") }

        val barcodeValueType = try {
            val segments = uriSegmenter.segment(request)
            if (segments.size != 2) throw invalidUri

            // BarcodeType.valueOf throws IllegalArgumentException on an unknown name, which the
            // catch turns into the invalid-Uri IOException; for example, segments [abc, QRCODE]
            // pass and [abc, FOO] fail.
            BarcodeValueType(segments[0], BarcodeType.valueOf(segments[1]))
        } catch (e: IllegalArgumentException) {
            throw invalidUri
        }

        val value = barcodeValueType.value
        val format = barcodeValueType.type.toFormat()
            ?: throw IOException("Unable to map barcode type to format")

        return barcodeRenderer.createBarcodeBitmap(value, format)
    }

    private fun BarcodeType.toFormat(): BarcodeFormat? {
        return when (this) {
            BarcodeType.QRCODE -> BarcodeFormat.QR_CODE
            BarcodeType.PDF417 -> BarcodeFormat.PDF_417
            // SECURE_ENTRY has no ZXing format, so load reports it as an IOException.
            BarcodeType.SECURE_ENTRY -> null
        }
    }

    private companion object {
        data class BarcodeValueType(val value: String, val type: BarcodeType)
    }
}
