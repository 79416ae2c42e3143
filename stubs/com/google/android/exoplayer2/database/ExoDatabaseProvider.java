// Stand-in for ExoPlayer (com.google.android.exoplayer2), which no registry here serves: a media
// player is a renderer, so this is a plain stand-in with only the members the app calls.
package com.google.android.exoplayer2.database;

import android.content.Context;

/** Where the cache keeps its index; the cache here keeps none. */
public class ExoDatabaseProvider {

    public ExoDatabaseProvider(Context context) {
    }
}
