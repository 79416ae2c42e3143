// Stand-in for ExoPlayer (com.google.android.exoplayer2), which no registry here serves: a media
// player is a renderer, so this is a plain stand-in with only the members the app calls.
package com.google.android.exoplayer2.upstream.cache;

import com.google.android.exoplayer2.database.ExoDatabaseProvider;

import java.io.File;

/** A media cache in a folder; nothing is cached here. */
public final class SimpleCache {
    public SimpleCache(File directory, LeastRecentlyUsedCacheEvictor evictor, ExoDatabaseProvider databaseProvider) {
    }
}
