// Stand-in for PicassoCompat (com.sebchlan.picassocompat), which no registry serves; it hands on to the served Picasso 2.71828.
package com.sebchlan.picassocompat;

import android.graphics.Bitmap;

/** Changes a loaded bitmap; the key names the change in the cache. */
public interface TransformationCompat {
    Bitmap transform(Bitmap source);

    String key();
}
