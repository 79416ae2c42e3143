/*
 * Adapts the journeyapps BarcodeEncoder to the Encoder interface, turning a ZXing BitMatrix into
 * an Android Bitmap.
 */
package com.galrotro.barcode

import android.graphics.Bitmap
import com.google.zxing.common.BitMatrix
import com.journeyapps.barcodescanner.BarcodeEncoder

class ZXingEncoder : Encoder {
    override fun createBitmap(matrix: BitMatrix): Bitmap {
        return BarcodeEncoder().createBitmap(matrix)
    }
}
