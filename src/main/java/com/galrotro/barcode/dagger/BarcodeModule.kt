/*
 * Dagger module that builds the barcode renderer from the size of an injected Rect and wraps it in
 * a BarcodeImageLoader together with RequestSegmenter.
 */
package com.galrotro.barcode.dagger

import android.graphics.Rect
import com.galrotro.android.contract.CrashReporter
import com.galrotro.barcode.BarcodeImageLoader
import com.galrotro.barcode.BarcodeRenderer
import com.galrotro.barcode.RequestSegmenter
import com.galrotro.barcode.SgBarcodeRenderer
import dagger.Module
import dagger.Provides

@Module
abstract class BarcodeModule {

    @Module
    companion object {
        /**
         * The renderer's size is fixed when it is provided, so a Rect of 300 by 120 pixels gives a
         * renderer 300 wide and 120 high.
         */
        @Provides
        @JvmStatic
        internal fun provideBarcodeRenderer(
            rect: Rect,
            crashReporter: CrashReporter
        ): BarcodeRenderer = SgBarcodeRenderer(
            width = rect.width(),
            height = rect.height(),
            crashReporter = crashReporter
        )

        /**
         * The return type is inferred as BarcodeImageLoader, and RequestSegmenter is passed by
         * name as an object value rather than constructed.
         */
        @Provides
        @JvmStatic
        internal fun provideBarcodeRequestHandler(
            barcodeRenderer: BarcodeRenderer
        ) = BarcodeImageLoader(barcodeRenderer, RequestSegmenter)
    }
}
