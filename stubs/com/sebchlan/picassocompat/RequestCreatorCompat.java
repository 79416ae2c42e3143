// Stand-in for PicassoCompat (com.sebchlan.picassocompat), which no registry serves; it hands on to the served Picasso 2.71828.
package com.sebchlan.picassocompat;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.io.IOException;

/** One image request, built up and then run into a view or target, or fetched at once. */
public interface RequestCreatorCompat {
    RequestCreatorCompat placeholder(Drawable drawable);

    RequestCreatorCompat error(int resourceId);

    RequestCreatorCompat fit();

    RequestCreatorCompat centerInside();

    RequestCreatorCompat resize(int width, int height);

    RequestCreatorCompat transform(TransformationCompat transformation);

    Bitmap get() throws IOException;

    void into(ImageView view);

    void into(ImageView view, CallbackCompat callback);

    void into(TargetCompat target);
}
