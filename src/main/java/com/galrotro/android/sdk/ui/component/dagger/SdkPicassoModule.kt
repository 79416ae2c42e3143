/*
 * Builds a Picasso image loader on an OkHttp client that uses the given SSL socket factory and
 * trust manager. The client also gets an HTTP disk cache in a folder under the app's cache
 * directory, sized to 2% of that volume and held between 5 MB and 50 MB.
 */
package com.galrotro.android.sdk.ui.component.dagger

import android.content.Context
import android.os.StatFs
import com.galrotro.java.util.network.DefaultSslProvider
import com.sebchlan.picassocompat.PicassoBridge
import com.sebchlan.picassocompat.PicassoCompat
import java.io.File
import kotlin.math.max
import kotlin.math.min
import okhttp3.Cache
import okhttp3.OkHttpClient

internal class SdkPicassoModule {

    private val PICASSO_CACHE = "sdk-picasso-cache"
    private val MIN_DISK_CACHE_SIZE = 5 * 1024 * 1024 // 5MB
    private val MAX_DISK_CACHE_SIZE = 50 * 1024 * 1024 // 50MB

    internal fun providePicasso(
        context: Context,
        defaultSslProvider: DefaultSslProvider
    ): PicassoCompat {
        val builder = OkHttpClient.Builder()
            .sslSocketFactory(
                defaultSslProvider.sslSocketFactory,
                defaultSslProvider.trustManager
            )

        val file = defaultCacheDir(context)
        builder.cache(
            Cache(
                file,
                calculateDiskCacheSize(file)
            )
        )

        val okHttpClient = builder.build()

        return PicassoBridge.builder(context)
            .client(okHttpClient)
            .build()
    }

    private fun defaultCacheDir(context: Context): File {
        val applicationContext = context.applicationContext
        val cacheDir = applicationContext.cacheDir
        val file = File(cacheDir, PICASSO_CACHE)
        if (!file.exists()) {
            file.mkdirs()
        }
        return file
    }

    private fun calculateDiskCacheSize(dir: File): Long {
        // Starts at the 5 MB floor, so if StatFs throws IllegalArgumentException the cache still
        // gets the minimum.
        var size = MIN_DISK_CACHE_SIZE.toLong()
        try {
            val statFs = StatFs(dir.absolutePath)
            // blockCount times blockSize is the whole volume, not its free space.
            @Suppress("DEPRECATION")
            val available = statFs.blockCount.toLong() * statFs.blockSize
            // Target 2% of the disk size for Picasso's disk cache
            size = available / 50
        } catch (ignored: IllegalArgumentException) {
        }

        // A 1 GB volume gives about 20.5 MB and is kept, a 100 MB volume gives 2 MB and is raised
        // to 5 MB, and an 8 GB volume gives about 164 MB and is cut to 50 MB.
        return max(min(size, MAX_DISK_CACHE_SIZE.toLong()), MIN_DISK_CACHE_SIZE.toLong())
    }
}
