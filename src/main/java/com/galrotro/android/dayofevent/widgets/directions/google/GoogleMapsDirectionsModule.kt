package com.galrotro.android.dayofevent.widgets.directions.google

import android.content.Context
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File

/**
 * Builds the directions client chain: OkHttpClient, Retrofit, service, API.
 */
class GoogleMapsDirectionsModule {

    companion object {
        /**
         * Where the directions service is reached. The start command and tests point it at the
         * stand-in on this machine.
         */
        @JvmStatic
        var baseUrl: String = "https://maps.googleapis.com/maps/api/"

        private const val CACHE_SIZE_BYTES = 1024L * 1024L
    }

    fun provideDirectionsOkHttpClient(context: Context): OkHttpClient =
        OkHttpClient.Builder()
            .cache(Cache(File(context.cacheDir, "directions"), CACHE_SIZE_BYTES))
            .build()

    fun provideDirectionsRetrofit(okHttpClient: OkHttpClient): Retrofit =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

    fun provideDirectionsService(retrofit: Retrofit): GoogleMapsDirectionsService =
        retrofit.create(GoogleMapsDirectionsService::class.java)

    fun provideGoogleMapsDirectionsApi(service: GoogleMapsDirectionsService): GoogleMapsDirectionsApi =
        GoogleMapsDirectionsApiImpl(service)
}
