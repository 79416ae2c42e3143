/*
 * Supplies every ExoPlayer data source through one process-wide instance that reads through an LRU
 * disk cache in the app cache directory. Misses go to HTTP, or to the local schemes
 * DefaultDataSourceFactory handles, and are written into the cache as they stream. getInstance
 * builds the instance once from the application context, which matters because SimpleCache allows
 * only one instance per cache directory.
 */
package elreno.module.video;

import android.content.Context;

import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSink;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Util;

import java.io.File;

import elreno.ElrenoConfig;

public class ElrenoVideoCache implements DataSource.Factory {

    /**
     * 100 × 1024 × 1024 = 104,857,600 bytes; once that is exceeded the least recently used spans
     * are evicted.
     */
    private static final long MAX_CACHE_SIZE = 100 * 1024 * 1024L;
    private static final String MEDIA_DIR = "exoplayer_cache";
    private static ElrenoVideoCache mVideoCacheInstance;
    private final SimpleCache mSimpleCache;
    private final DefaultDataSourceFactory mDefaultDataSourceFactory;
    private final CacheDataSource.EventListener mEventListener;

    public static ElrenoVideoCache getInstance(Context context) {
        if (mVideoCacheInstance == null) {
            // The application context keeps the long-lived instance from holding an Activity.
            mVideoCacheInstance = new ElrenoVideoCache(context.getApplicationContext());
        }
        return mVideoCacheInstance;
    }

    private ElrenoVideoCache(Context context) {
        final DefaultBandwidthMeter bandwidthMeter =
                new DefaultBandwidthMeter.Builder(context).build();
        ExoDatabaseProvider databaseProvider = new ExoDatabaseProvider(context);
        mEventListener = createDebugEventListener();
        mSimpleCache = new SimpleCache(
                new File(context.getCacheDir(), MEDIA_DIR),
                new LeastRecentlyUsedCacheEvictor(MAX_CACHE_SIZE),
                databaseProvider
        );
        // HTTP requests carry a user agent built from the app name, and both the HTTP and outer
        // factory report transfer sizes to the same bandwidth meter.
        mDefaultDataSourceFactory = new DefaultDataSourceFactory(
                context, bandwidthMeter, new DefaultHttpDataSourceFactory(
                Util.getUserAgent(context, ElrenoConfig.appName(context)), bandwidthMeter));
    }

    /**
     * FileDataSource reads cached spans back from disk, and the upstream source fills misses.
     */
    @Override
    public DataSource createDataSource() {
        // Network reads go through the cache. BLOCK_ON_CACHE waits for a locked cache region
        // instead of bypassing it. IGNORE_CACHE_ON_ERROR falls back to the network if the cache
        // fails. Each source writes through a sink of its own, in files of at most 5 MiB
        // (5,242,880 bytes).
        return new CacheDataSource(
                mSimpleCache,
                mDefaultDataSourceFactory.createDataSource(),
                new FileDataSource(),
                new CacheDataSink(mSimpleCache, 5242880L),
                CacheDataSource.FLAG_BLOCK_ON_CACHE | CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR,
                mEventListener
        );
    }

    private CacheDataSource.EventListener createDebugEventListener() {
        return null;
    }
}
