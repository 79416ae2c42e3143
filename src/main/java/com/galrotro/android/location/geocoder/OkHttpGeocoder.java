/*
 * Replaces the HTTP transport of the geocoder library's Geocoder with OkHttp. The base class
 * builds the request URL and passes it to request, which runs a blocking GET on the calling thread
 * and parses the JSON body into a GeocodeResponse.
 */
package com.galrotro.android.location.geocoder;

import com.google.code.geocoder.Geocoder;
import com.google.code.geocoder.GeocoderLogger;
import com.google.code.geocoder.model.GeocodeResponse;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpGeocoder extends Geocoder {
  /**
   * A single client per geocoder instance, reused for every request.
   */
  private final OkHttpClient mOkHttpClient = new OkHttpClient();

  public OkHttpGeocoder(GeocoderLogger logger) {
    super(logger);
  }

  @Override
  protected GeocodeResponse request(Gson gson, String url) throws IOException {
    Request request = new Request.Builder()
            .url(url)
            .get()
            .build();

    Response   response = mOkHttpClient.newCall(request).execute();
    return gson.fromJson(response.body().string(), GeocodeResponse.class);
  }

}
