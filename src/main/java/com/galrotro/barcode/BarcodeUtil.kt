/*
 * Converts dimension resources into pixel sizes for barcode views. Each size takes the larger of
 * its _mm and _dp resources, so the result is never smaller than either one.
 */
package com.galrotro.barcode

import android.content.Context
import android.graphics.Rect
import kotlin.math.max

object BarcodeUtil {

    @JvmStatic
    fun getRecommendedBarcodeRect(context: Context): Rect {
        // Returns a square Rect at the origin whose side is the larger QR height. nextUp only
        // steps to the next float, so toInt still truncates: 299.6 gives 299.
        return Rect(
            /* left = */
            0,
            /* top = */
            0,
            /* right = */
            Math.nextUp(
                max(
                    context.resources.getDimension(R.dimen.sg_qr_code_height_mm),
                    context.resources.getDimension(R.dimen.sg_qr_code_height_dp)
                )
            ).toInt(),
            /* bottom = */
            Math.nextUp(
                max(
                    context.resources.getDimension(R.dimen.sg_qr_code_height_mm),
                    context.resources.getDimension(R.dimen.sg_qr_code_height_dp)
                )
            ).toInt()
        )
    }

    /**
     * Unlike getRecommendedBarcodeRect, this has no JvmStatic, so Java callers go through
     * INSTANCE. It returns the larger of the two rectangle heights in whole pixels.
     */
    fun getPdf417MaxHeight(context: Context): Int {
        return Math.nextUp(
            max(
                context.resources.getDimension(R.dimen.sg_barcode_rectangle_height_mm),
                context.resources.getDimension(R.dimen.sg_barcode_rectangle_height_dp)
            )
        ).toInt()
    }
}
