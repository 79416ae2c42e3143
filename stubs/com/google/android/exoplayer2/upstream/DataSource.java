// Stand-in for ExoPlayer (com.google.android.exoplayer2), which no registry here serves: a media
// player is a renderer, so this is a plain stand-in with only the members the app calls.
package com.google.android.exoplayer2.upstream;

/** A source of media bytes; nothing reads them here. */
public interface DataSource {

    interface Factory {
        DataSource createDataSource();
    }
}
