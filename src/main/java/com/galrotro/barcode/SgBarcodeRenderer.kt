/*
 * Creates a barcode renderer of a fixed width and height that uses a ZXing MultiFormatWriter and a
 * ZXingEncoder to draw the image.
 */
package com.galrotro.barcode

import com.google.zxing.MultiFormatWriter
import com.galrotro.android.contract.CrashReporter

internal class SgBarcodeRenderer(
    width: Int,
    height: Int,
    crashReporter: CrashReporter
) : BarcodeRenderer(
    width,
    height,
    MultiFormatWriter(),
    ZXingEncoder(),
    crashReporter
)
