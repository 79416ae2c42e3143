// Stand-in for ExoPlayer (com.google.android.exoplayer2), which no registry here serves: a media
// player is a renderer, so this is a plain stand-in with only the members the app calls.
package com.google.android.exoplayer2.source;

import android.net.Uri;

/** Where a player's media comes from: a URI read through a data source factory. */
public class MediaSource {
    public final Uri uri;
    public final Object dataSourceFactory;

    public MediaSource(Uri uri, Object dataSourceFactory) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
    }
}
