/*
 * Renders ticket barcode Uris to Bitmaps through the loader that the barcode Dagger module
 * provides, and checks the QR and PDF417 images and the refused formats. The renderer is given
 * fixed 300 by 120 bounds and a crash reporter that drops everything, so failures surface only as
 * IOExceptions from load.
 */
package com.galrotro.barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;

import com.galrotro.android.contract.CrashReporter;
import com.galrotro.barcode.dagger.BarcodeModule_ProvideBarcodeRenderer$barcode_releaseFactory;
import com.galrotro.barcode.dagger.BarcodeModule_ProvideBarcodeRequestHandler$barcode_releaseFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

/** A ticket's barcode Uri drawn through the loader and renderer that the SDK's Dagger graph builds. */
@RunWith(RobolectricTestRunner.class)
public class BarcodeImageLoaderTest {
    /**
     * Both methods do nothing, so reported errors neither reach a real reporter nor stop the test.
     */
    private final CrashReporter reporter = new CrashReporter() {
        @Override
        public void failsafe(Throwable throwable) {
        }

        @Override
        public void logException(Throwable throwable) {
        }
    };

    /**
     * The renderer factory takes suppliers for the bounds and the reporter. Its result feeds the
     * request-handler factory, whose get returns the loader.
     */
    private final BarcodeImageLoader loader = BarcodeModule_ProvideBarcodeRequestHandler$barcode_releaseFactory.create(
            BarcodeModule_ProvideBarcodeRenderer$barcode_releaseFactory.create(() -> new Rect(0, 0, 300, 120), () -> reporter)).get();

    @Test
    public void rendersQrAndPdf417AndRefusesSecureEntry() throws IOException {
        Bitmap qr = loader.load(Uri.parse("barcode://t1/ABC-123/QRCODE"));
        // With bounds 300 wide and 120 tall, the square QR takes the smaller side: 120 by 120.
        assertEquals(120, qr.getWidth());
        assertEquals(120, qr.getHeight());
        // Drawn: the middle row crosses dark modules.
        int dark = 0;
        for (int x = 0; x < qr.getWidth(); x++) {
            if (qr.getPixel(x, qr.getHeight() / 2) == Color.BLACK) dark++;
        }
        // Both limits matter: no dark pixel would mean nothing was drawn, and an all-dark row
        // would mean a filled block.
        assertTrue(dark > 0 && dark < qr.getWidth());

        Bitmap pdf417 = loader.load(Uri.parse("barcode://t1/ABC-123/PDF417"));
        assertTrue(pdf417.getWidth() > pdf417.getHeight());

        // SECURE_ENTRY and EAN are refused formats, and a Uri with no data or format segment is
        // refused too; each must throw IOException.
        for (String refused : new String[]{"barcode://t1/ABC-123/SECURE_ENTRY", "barcode://t1/ABC-123/EAN", "barcode://t1"}) {
            try {
                loader.load(Uri.parse(refused));
                fail(refused);
            } catch (IOException expected) {
                // not drawable
            }
        }
    }
}
