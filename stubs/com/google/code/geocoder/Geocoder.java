// Stand-in for the Geocoder of a geocoder-java fork, whose constructor takes a GeocoderLogger; it
// takes the place of the served geocoder-java 0.16 Geocoder, whose model classes it uses.
package com.google.code.geocoder;

import com.google.code.geocoder.model.GeocodeResponse;
import com.google.code.geocoder.model.GeocoderRequest;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.net.URLEncoder;

/** Reverse geocodes through the Google Geocoding web API. */
public class Geocoder {
    private final GeocoderLogger logger;

    public Geocoder(GeocoderLogger logger) {
        this.logger = logger;
    }

    public GeocodeResponse geocode(GeocoderRequest request) throws IOException {
        StringBuilder url = new StringBuilder("https://maps.googleapis.com/maps/api/geocode/json?sensor=false");
        if (request.getLocation() != null) {
            url.append("&latlng=").append(URLEncoder.encode(request.getLocation().toUrlValue(), "UTF-8"));
        }
        if (request.getLanguage() != null) {
            url.append("&language=").append(URLEncoder.encode(request.getLanguage(), "UTF-8"));
        }
        logger.log("Request " + url);
        Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
        return request(gson, url.toString());
    }

    protected GeocodeResponse request(Gson gson, String url) throws IOException {
        try (Reader reader = new InputStreamReader(new URL(url).openStream(), "UTF-8")) {
            return gson.fromJson(reader, GeocodeResponse.class);
        }
    }
}
