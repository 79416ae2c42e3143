package com.galrotro.barcode

import android.graphics.Bitmap
import com.google.zxing.common.BitMatrix

/**
 * Turns an encoded barcode matrix into a bitmap.
 */
interface Encoder {
    fun createBitmap(matrix: BitMatrix): Bitmap
}
