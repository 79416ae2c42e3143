package elreno.util;

import android.graphics.BitmapFactory;

public class BitmapUtil {

    /**
     * The largest power of two that, as BitmapFactory's inSampleSize, keeps the decoded image at
     * least as wide and as high as asked, from the bounds read into options.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        int halfHeight = options.outHeight / 2;
        int halfWidth = options.outWidth / 2;
        while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }
}
