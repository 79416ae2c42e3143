/*
 * Resolves a latitude and longitude pair to a city name and a country name.
 */
package com.galrotro.android.location.geocoder;

public interface GeocodeMapper {
    String getCity(double latitude, double longitude);

    String getCountry(double latitude, double longitude);
}
