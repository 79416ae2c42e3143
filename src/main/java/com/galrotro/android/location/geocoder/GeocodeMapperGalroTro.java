/*
 * Combines two GeocodeMapper instances: the first is asked for each city or country, and the
 * second is asked only when the first returns null or an empty string. The second mapper's answer
 * is returned as it is, even when it is also empty.
 */
package com.galrotro.android.location.geocoder;

import android.text.TextUtils;

public class GeocodeMapperGalroTro implements GeocodeMapper {
    private final GeocodeMapper geocodeMapperAndroid;
    private final GeocodeMapper geocodeMapperGooglePlay;

    public GeocodeMapperGalroTro(GeocodeMapper geocodeMapperAndroid, GeocodeMapper geocodeMapperGooglePlay) {
        this.geocodeMapperAndroid   = geocodeMapperAndroid;
        this.geocodeMapperGooglePlay = geocodeMapperGooglePlay;
    }

    @Override
    public String getCity(double latitude, double longitude) {
        String city = geocodeMapperAndroid.getCity(latitude, longitude);
        // TextUtils.isEmpty treats null and "" alike, so both cases trigger the fallback.
        return (TextUtils.isEmpty(city)) ? geocodeMapperGooglePlay.getCity(latitude, longitude) : city;
    }

    @Override
    public String getCountry(double latitude, double longitude) {
        String country = geocodeMapperAndroid.getCountry(latitude, longitude);
        return (TextUtils.isEmpty(country)) ? geocodeMapperGooglePlay.getCountry(latitude, longitude) : country;
    }
}
