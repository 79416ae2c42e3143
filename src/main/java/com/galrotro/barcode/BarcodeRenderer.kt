/*
 * Encodes a string into a barcode with a ZXing Writer at the configured size, then turns the
 * resulting bit matrix into a Bitmap through the Encoder. Per-format hints set the error
 * correction level, the PDF417 dimensions and a zero margin. Any failure is passed to the
 * CrashReporter and then rethrown to the caller.
 */
package com.galrotro.barcode

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.Writer
import com.google.zxing.WriterException
import com.google.zxing.pdf417.encoder.Dimensions
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.galrotro.android.contract.CrashReporter
import kotlin.math.min

internal open class BarcodeRenderer constructor(
    private val width: Int,
    private val height: Int,
    private val multiformatWriter: Writer,
    private val encoder: Encoder,
    private val crashReporter: CrashReporter
) : Renderer {

    @Throws(WriterException::class)
    override fun createBarcodeBitmap(data: String, format: BarcodeFormat): Bitmap {
        return try {
            val (width, height) = calculateDimens(format)
            val encodings = encodings(format)

            multiformatWriter.encode(data, format, width, height, encodings)
                .run(encoder::createBitmap)
        } catch (e: Throwable) {
            // Every Throwable is reported, not only WriterException, and it is then rethrown
            // unchanged so the caller still sees the failure.
            crashReporter.failsafe(e)
            throw e
        }
    }

    private fun calculateDimens(format: BarcodeFormat): Pair<Int, Int> {
        return when (format) {
            // QR codes are square, so both sides take the smaller bound: a width of 600 and a
            // height of 400 give 400 by 400. Other formats use the full width and height.
            BarcodeFormat.QR_CODE -> min(width, height).run { Pair(this, this) }
            else -> Pair(width, height)
        }
    }

    private fun encodings(format: BarcodeFormat): Map<EncodeHintType, Any>? {
        val encodingList = when (format) {
            BarcodeFormat.QR_CODE -> qrEncodingHints
            BarcodeFormat.PDF_417 -> pdf417EncodingHints
            else -> null
        }
        // Formats other than QR_CODE and PDF_417 get null, so no hints are passed to the writer.
        return encodingList?.toTypedArray()?.toMap()
    }

    companion object {
        private val qrEncodingHints =
            listOf(EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.M, EncodeHintType.MARGIN to 0)
        /**
         * Dimensions(3, 3, 2, 30) limits PDF417 output to exactly 3 columns and between 2 and 30
         * rows.
         */
        private val pdf417EncodingHints = listOf(
            EncodeHintType.PDF417_DIMENSIONS to Dimensions(3, 3, 2, 30),
            EncodeHintType.MARGIN to 0
        )
    }
}
