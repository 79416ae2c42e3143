// Stand-in for PicassoCompat (com.sebchlan.picassocompat), which no registry serves; it hands on to the served Picasso 2.71828.
package com.sebchlan.picassocompat;

/** Told when a load into an ImageView ends. */
public interface CallbackCompat {
    void onSuccess();

    void onError();
}
