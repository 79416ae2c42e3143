// Stand-in for ExoPlayer (com.google.android.exoplayer2), which no registry here serves: a media
// player is a renderer, so this is a plain stand-in with only the members the app calls.
package com.google.android.exoplayer2.upstream.cache;

import com.google.android.exoplayer2.upstream.DataSource;

/** Reads media from the cache when there, else from upstream; nothing is read here. */
public final class CacheDataSource implements DataSource {
    public static final int FLAG_BLOCK_ON_CACHE = 1;
    public static final int FLAG_IGNORE_CACHE_ON_ERROR = 2;

    public interface EventListener {
    }

    public CacheDataSource(SimpleCache cache, DataSource upstream, DataSource cacheReadDataSource,
                           CacheDataSink cacheWriteDataSink, int flags, EventListener eventListener) {
    }
}
