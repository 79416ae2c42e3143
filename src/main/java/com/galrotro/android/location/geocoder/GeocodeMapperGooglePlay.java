/*
 * Turns coordinates into a city name or a country short name through Google's geocoding service,
 * via OkHttpGeocoder. Each public call makes its own request, keeps only the first result and
 * picks its parts by address component type. A non-OK status, an empty result list or any thrown
 * exception gives null.
 */
package com.galrotro.android.location.geocoder;

import com.galrotro.android.contract.Logger;
import com.google.code.geocoder.GeocoderRequestBuilder;
import com.google.code.geocoder.model.GeocodeResponse;
import com.google.code.geocoder.model.GeocoderAddressComponent;
import com.google.code.geocoder.model.GeocoderResult;
import com.google.code.geocoder.model.GeocoderStatus;
import com.google.code.geocoder.model.LatLng;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.List;

/**
 * Looks the coordinates up with Google's Geocoding web API, through {@link OkHttpGeocoder}. Gives
 * null when it finds nothing.
 */
public class GeocodeMapperGooglePlay implements GeocodeMapper {
    private static final String TAG = "GeocodeMapperGooglePlay";
    private final Logger logger;
    private final OkHttpGeocoder geocoder;

    public GeocodeMapperGooglePlay(Logger logger) {
        this.logger = logger;
        // The geocoder's debug messages are sent to the logger under TAG.
        this.geocoder = new OkHttpGeocoder(message -> logger.d(TAG, message));
    }

    @Override
    public String getCity(double latitude, double longitude) {
        GeocoderData data = lookup(latitude, longitude);
        return data != null ? data.getCityName() : null;
    }

    @Override
    public String getCountry(double latitude, double longitude) {
        GeocoderData data = lookup(latitude, longitude);
        return data != null ? data.countryShort : null;
    }

    private GeocoderData lookup(double latitude, double longitude) {
        try {
            // Requesting English makes the names come back in English, whatever the device's
            // locale.
            GeocodeResponse response = geocoder.geocode(new GeocoderRequestBuilder()
                    .setLocation(new LatLng(BigDecimal.valueOf(latitude), BigDecimal.valueOf(longitude)))
                    .setLanguage("en")
                    .getGeocoderRequest());
            // Any status other than OK, such as no match, ends here with null, and so does an
            // empty result list.
            if (response == null || response.getStatus() != GeocoderStatus.OK || response.getResults().isEmpty()) {
                return null;
            }
            // Only the first and most specific result is read; the others are ignored.
            GeocoderResult result = response.getResults().get(0);
            List<GeocoderAddressComponent> parts = result.getAddressComponents();
            // Each part is optional. With components [{types [locality], long Paris}, {types
            // [country], long France, short FR}], no sublocality or admin area is found, city data
            // gets Paris and getCountry returns FR.
            GeocoderAddressComponent subLocality = find(parts, "sublocality");
            GeocoderAddressComponent locality = find(parts, "locality");
            GeocoderAddressComponent adminArea = find(parts, "administrative_area_level_1");
            GeocoderAddressComponent country = find(parts, "country");
            return new GeocoderData(
                    subLocality != null ? subLocality.getLongName() : null,
                    locality != null ? locality.getLongName() : null,
                    adminArea != null ? adminArea.getLongName() : null,
                    adminArea != null ? adminArea.getShortName() : null,
                    country != null ? country.getLongName() : null,
                    country != null ? country.getShortName() : null);
        } catch (IOException | RuntimeException e) {
            // RuntimeException is caught as well, so a malformed response, such as a null results
            // list, also ends in null rather than an exception.
            logger.e(TAG, "Geocoding failed", e);
            return null;
        }
    }

    /**
     * Returns the first component whose types list contains the exact type string. Components with
     * no types list are skipped, and null is returned when none matches.
     */
    private static GeocoderAddressComponent find(List<GeocoderAddressComponent> parts, String type) {
        for (GeocoderAddressComponent part : parts) {
            if (part.getTypes() != null && part.getTypes().contains(type)) {
                return part;
            }
        }
        return null;
    }
}
