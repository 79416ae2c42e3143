// Stand-in for ExoPlayer (com.google.android.exoplayer2), which no registry here serves: a media
// player is a renderer, so this is a plain stand-in with only the members the app calls.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

/** Data sources that read network URIs through the given factory. */
public final class DefaultDataSourceFactory implements DataSource.Factory {
    private final DataSource.Factory mBaseFactory;

    public DefaultDataSourceFactory(Context context, DefaultBandwidthMeter bandwidthMeter,
                                    DataSource.Factory baseFactory) {
        mBaseFactory = baseFactory;
    }

    @Override
    public DataSource createDataSource() {
        return mBaseFactory.createDataSource();
    }
}
