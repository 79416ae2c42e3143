// Stand-in for PicassoCompat (com.sebchlan.picassocompat), which no registry serves; it hands on to the served Picasso 2.71828.
package com.sebchlan.picassocompat;

import android.net.Uri;
import android.widget.ImageView;

import java.io.File;

import okhttp3.OkHttpClient;

/** An image loader: one per configuration, made by {@link PicassoBridge#builder}. */
public interface PicassoCompat {
    enum LoadedFrom { MEMORY, DISK, NETWORK }

    interface Builder {
        Builder client(OkHttpClient client);

        PicassoCompat build();
    }

    RequestCreatorCompat load(Uri uri);

    RequestCreatorCompat load(String path);

    RequestCreatorCompat load(File file);

    RequestCreatorCompat load(int resourceId);

    void cancelRequest(ImageView view);

    void cancelRequest(TargetCompat target);
}
