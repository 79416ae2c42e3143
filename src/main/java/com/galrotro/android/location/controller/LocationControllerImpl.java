/*
 * Extends the base controller so that each fresh current-location lookup also gets a city name.
 * The name comes from the GeocodeMapper, using the reported latitude and longitude, and is set
 * before subscribers see the result.
 */
package com.galrotro.android.location.controller;

import com.galrotro.android.contract.PermissionChecker;
import com.galrotro.android.location.geocoder.GeocodeMapper;
import com.galrotro.android.location.locationprovider.FusedLocationProviderApiWrapper;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.api.model.CityLocation;
import com.galrotro.api.model.LatLonLocation;
import com.galrotro.java.util.Tuple2;

public class LocationControllerImpl extends NoGeocoderLocationControllerImpl {
    private final GeocodeMapper geocodeMapper;

    public LocationControllerImpl(
            FusedLocationProviderApiWrapper fusedLocationProviderApiWrapper,
            RxSchedulerFactory rxSchedulerFactory,
            PreferencesLocation preferencesLocation,
            GeocodeMapper geocodeMapper,
            PermissionChecker permissionChecker
    ) {
        super(fusedLocationProviderApiWrapper, rxSchedulerFactory, preferencesLocation, permissionChecker);
        this.geocodeMapper = geocodeMapper;
    }

    @Override
    protected void augmentLocationInformation(Tuple2<LocationResponse, LocationSource> raw) {
        CityLocation cityLocation = raw.first.cityLocation;

        if (cityLocation != null) {
            LatLonLocation location = cityLocation.getLocation();

            if (location != null) {
                String city = geocodeMapper.getCity(location.getLat(), location.getLon());
                cityLocation.setCity(city);
            }
        }
    }
}
