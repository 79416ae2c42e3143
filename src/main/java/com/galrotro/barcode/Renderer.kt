package com.galrotro.barcode

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat

/**
 * Draws a barcode value in the given format.
 */
interface Renderer {
    fun createBarcodeBitmap(data: String, format: BarcodeFormat): Bitmap
}
