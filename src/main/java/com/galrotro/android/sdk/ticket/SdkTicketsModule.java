/*
 * Supplies ticket objects: a ticket client over SdkApi, a day-of-event update notifier, a
 * recommended barcode rectangle and two Picasso image loaders. Both loaders go through
 * cachedPicasso, which gives each its own OkHttp client with the supplied SSL settings and a disk
 * cache in a named folder under the app cache directory, sized by calculateDiskCacheSize.
 */
package com.galrotro.android.sdk.ticket;

import android.content.Context;
import android.graphics.Rect;
import android.os.StatFs;

import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier;
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifierImpl;
import com.galrotro.android.sdk.network.SdkApi;
import com.galrotro.barcode.BarcodeUtil;
import com.galrotro.java.util.network.DefaultSslProvider;
import com.sebchlan.picassocompat.PicassoBridge;
import com.sebchlan.picassocompat.PicassoCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class SdkTicketsModule {


    /**
     * Creates a new TicketClientImpl on each call, wrapping the given SdkApi.
     */
    TicketClient provideTicketClient(SdkApi sdkApi) {
        return new TicketClientImpl(sdkApi);
    }


    /**
     * Screenshot loader; its client runs the given interceptors and caches in its own folder,
     * apart from the day-of-event cache.
     */
    static PicassoCompat provideScreenshotPicasso(Context context,
                                                  List<Interceptor> interceptors,
                                                  DefaultSslProvider sslProvider) {

        PicassoCompat.Builder builder = cachedPicasso(
                context,
                interceptors,
                sslProvider,
                "picasso-screenshot-cache"
        );

        return builder.build();
    }


    /**
     * Passes an empty list, so this loader's client adds no interceptors.
     */
    static PicassoCompat provideDayOfEventPicasso(Context context,
                                                  DefaultSslProvider sslProvider) {

        PicassoCompat.Builder builder = cachedPicasso(
                context,
                Collections.emptyList(),
                sslProvider,
                "picasso-day-of-event-cache"
        );

        return builder.build();
    }


    DayOfEventUpdateNotifier provideDayOfEventUpdateNotifier() {
        return new DayOfEventUpdateNotifierImpl();
    }


    /**
     * Returns the builder rather than a built loader so callers may configure more before build;
     * interceptors are added in list order, and the client is built with the cache attached before
     * it is handed to PicassoBridge.
     */
    static PicassoCompat.Builder cachedPicasso(Context context,
                                               List<Interceptor> interceptors,
                                               DefaultSslProvider sslProvider,
                                               String cacheDirectory) {

        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder()
                .sslSocketFactory(sslProvider.getSslSocketFactory(), sslProvider.getTrustManager());

        for (Interceptor interceptor : interceptors) {
            okHttpClientBuilder.addInterceptor(interceptor);
        }

        File diskCacheFile = getCacheDir(context, cacheDirectory);
        Cache diskCache = new Cache(diskCacheFile, calculateDiskCacheSize(diskCacheFile));
        okHttpClientBuilder.cache(diskCache);

        return PicassoBridge.builder(context).client(okHttpClientBuilder.build());
    }


    static java.util.List<Interceptor> provideTicketPicassoInterceptors() {
        return new ArrayList<>(0);
    }

    static Rect provideBarcodeSizes(Context context) {
        return BarcodeUtil.INSTANCE.getRecommendedBarcodeRect(context);
    }

    private static File getCacheDir(Context context, String uniqueName) {
        File cacheDir;
        cacheDir = new File(context.getApplicationContext().getCacheDir(), uniqueName);
        if (!cacheDir.exists()) {
            //noinspection ResultOfMethodCallIgnored
            cacheDir.mkdirs();
        }
        return cacheDir;
    }

    private static long calculateDiskCacheSize(File file) {
        long size;
        long fiftyMb = 50 * 1024 * 1024;
        long defaultCacheSizeOneMb = 1024 * 1024 * 5; // 5 mb

        try {
            StatFs statFs = new StatFs(file.getAbsolutePath());
            //noinspection deprecation
            long available = ((long) statFs.getBlockCount() * statFs.getBlockSize());
            // One fiftieth of the total size: a 100 MB volume gives 2,097,152 bytes, later raised
            // to the 5 MB floor, while a 32 GB volume gives about 687 MB, later cut to the 50 MB
            // cap.
            size = available / 50;
        } catch (IllegalArgumentException ignored) {
            // StatFs throws IllegalArgumentException when it cannot stat the path, and then the 5
            // MB floor is used.
            size = defaultCacheSizeOneMb;
        }
        return Math.max(Math.min(size, fiftyMb), defaultCacheSizeOneMb);
    }

}
