/*
 * Builds the PicassoCompat image loader over an OkHttpClient that takes its SSL socket factory and
 * trust manager from DefaultSslProvider. The client gets a disk cache of its own, kept in a fixed
 * subfolder of the application cache directory and created on demand. The cache size is two
 * percent of that volume's total space, clamped between 5 MB and 50 MB.
 */
package com.galrotro.android.sdk.ui.dagger.module.image;

import android.content.Context;
import android.os.StatFs;

import com.galrotro.java.util.network.DefaultSslProvider;
import com.sebchlan.picassocompat.PicassoBridge;
import com.sebchlan.picassocompat.PicassoCompat;

import java.io.File;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public abstract class SdkPicassoModule {

    static PicassoCompat providePicasso(Context context, DefaultSslProvider sslProvider) {
        final OkHttpClient.Builder client = new OkHttpClient.Builder()
            .sslSocketFactory(
                sslProvider.getSslSocketFactory(),
                sslProvider.getTrustManager()
            );

        // Use a separate cache for the Picasso requests
        final File picassoCacheDir = defaultCacheDir(context);
        final Cache cache = new Cache(picassoCacheDir, calculateDiskCacheSize(picassoCacheDir));
        client.cache(cache);

        return PicassoBridge
            .builder(context)
            .client(client.build())
            .build();
    }

    private static File defaultCacheDir(Context context) {
        // Goes through the application context so the folder sits in the app-wide cache directory,
        // whatever Context is passed in.
        File cache = new File(context.getApplicationContext().getCacheDir(), "sdk-picasso-cache");

        if (!cache.exists()) {
            // noinspection ResultOfMethodCallIgnored
            cache.mkdirs();
        }

        return cache;
    }

    private static long calculateDiskCacheSize(File dir) {
        long size = 5 * 1024 * 1024; // 5 MB
        try {
            StatFs statFs = new StatFs(dir.getAbsolutePath());
            // The cast to long comes before the multiply so the product cannot overflow int. For
            // example, 1,000,000 blocks of 4096 bytes give 4,096,000,000; divided by 50 that is
            // 81,920,000, which the clamp lowers to 52,428,800 (50 MB). With 50,000 such blocks
            // the result is 4,096,000, which is raised to 5,242,880. If StatFs throws
            // IllegalArgumentException, the 5 MB default stands.
            long available = ((long) statFs.getBlockCount()) * statFs.getBlockSize();
            // Target 2% of the total space.
            size = available / 50;
        } catch (IllegalArgumentException ignored) {
        }
        // Bound inside min/max size for disk cache.
        return Math.max(Math.min(size, 50 * 1024 * 1024), 5 * 1024 * 1024);
    }

}
