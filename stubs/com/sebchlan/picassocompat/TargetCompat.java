// Stand-in for PicassoCompat (com.sebchlan.picassocompat), which no registry serves; it hands on to the served Picasso 2.71828.
package com.sebchlan.picassocompat;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/** Receives a loaded bitmap instead of an ImageView. */
public interface TargetCompat {
    void onBitmapLoaded(Bitmap bitmap, PicassoCompat.LoadedFrom from);

    void onBitmapFailed(Drawable errorDrawable);

    void onPrepareLoad(Drawable placeHolderDrawable);
}
