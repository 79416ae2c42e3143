/*
 * Turns a latitude and longitude into a city name or a country code with the platform Geocoder,
 * using the device's default locale. Each public method runs its own lookup and takes only the
 * first match. It returns null when nothing matches or when the lookup throws.
 */
package com.galrotro.android.location.geocoder;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import com.galrotro.android.contract.Logger;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Looks the coordinates up with the device's own geocoder. Gives null when it finds nothing.
 */
public class GeocodeMapperAndroid implements GeocodeMapper {
    private final Context context;
    private final Logger logger;

    public GeocodeMapperAndroid(Context context, Logger logger) {
        this.context = context;
        this.logger = logger;
    }

    @Override
    public String getCity(double latitude, double longitude) {
        GeocoderData data = lookup(latitude, longitude);
        return data != null ? data.getCityName() : null;
    }

    @Override
    public String getCountry(double latitude, double longitude) {
        GeocoderData data = lookup(latitude, longitude);
        // In this class countryShort holds the Address's country code.
        return data != null ? data.countryShort : null;
    }

    private GeocoderData lookup(double latitude, double longitude) {
        try {
            // getFromLocation throws IOException when the service cannot be reached, and
            // IllegalArgumentException for a latitude outside -90..90 or a longitude outside
            // -180..180. Both are caught below.
            List<Address> addresses = new Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
            if (addresses == null || addresses.isEmpty()) {
                return null;
            }
            Address address = addresses.get(0);
            // The fourth field is left null here; only the web lookup fills it, with the admin
            // area's short name.
            return new GeocoderData(address.getSubLocality(), address.getLocality(), address.getAdminArea(), null,
                    address.getCountryName(), address.getCountryCode());
        } catch (IOException | IllegalArgumentException e) {
            logger.e("GeocodeMapperAndroid", "Geocoding failed", e);
            return null;
        }
    }
}
