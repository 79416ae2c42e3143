package com.galrotro.android.location.locationprovider;

import android.location.Location;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;

import java.util.concurrent.TimeUnit;

/**
 * The fused location provider and the location settings check over one Play Services client.
 */
public interface FusedLocationProviderApiWrapper {
    ConnectionResult blockingConnect(long timeout, TimeUnit unit);

    PendingResult<LocationSettingsResult> checkLocationSettings(LocationSettingsRequest request);

    Location getLastLocation();
}
