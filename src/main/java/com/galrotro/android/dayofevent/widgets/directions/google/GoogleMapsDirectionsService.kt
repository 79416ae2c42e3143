/*
 * Declares Retrofit's lazy call to the directions endpoint; no request is sent until the Call is
 * executed or enqueued.
 */
package com.galrotro.android.dayofevent.widgets.directions.google

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Google's directions web service. Points are "lat,lon" strings.
 */
interface GoogleMapsDirectionsService {

    /**
     * The path is relative to the Retrofit base URL, so it resolves to directions/json under that
     * base.
     */
    @GET("directions/json")
    fun getDirections(
        @Query("origin") origin: String,
        @Query("destination") destination: String,
        @Query("mode") mode: String
    ): Call<GoogleMapsDirections>
}
