package elreno.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.sportinginnovations.elreno.fan360.account.LoyaltyCardDisplay;

/** Draws a loyalty card's barcode. */
public final class BarcodeUtil {

    private BarcodeUtil() {
    }

    /**
     * The card number as a barcode of the card's format (CODE_128 when it names none), width
     * pixels wide and a third of that high; null when there is no number or it cannot be encoded.
     */
    public static Bitmap generateBitmapFromBarcode(final LoyaltyCardDisplay display, final int width) {
        if (display == null || display.cardNumber == null || display.cardNumber.isEmpty() || width <= 0) {
            return null;
        }
        try {
            final BarcodeFormat format = display.barcodeFormat == null ? BarcodeFormat.CODE_128 : BarcodeFormat.valueOf(display.barcodeFormat);
            final int height = format == BarcodeFormat.QR_CODE ? width : Math.max(1, width / 3);
            final BitMatrix matrix = new MultiFormatWriter().encode(display.cardNumber, format, width, height);
            final int[] pixels = new int[matrix.getWidth() * matrix.getHeight()];
            for (int y = 0; y < matrix.getHeight(); y++) {
                for (int x = 0; x < matrix.getWidth(); x++) {
                    pixels[y * matrix.getWidth() + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
    }
}
