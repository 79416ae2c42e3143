package elreno.module.venue.map;

import android.graphics.Bitmap;

/**
 * A venue map image as VenueMapsConverterFactory decodes it: the bitmap, the size of the image
 * before it was sampled down, and the ratio of the decoded size to that size.
 */
public class VenueMapImage {

    public int initialWidth;
    public int initialHeight;
    public float scaleFactor;

    private Bitmap mBitmap;

    public Bitmap getBitmap() {
        return mBitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
    }
}
