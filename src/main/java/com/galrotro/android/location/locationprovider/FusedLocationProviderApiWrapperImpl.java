/*
 * Wraps one Play Services GoogleApiClient carrying the location API. The client must be connected
 * first through blockingConnect. After that, settings checks and last-location reads go through
 * the same client.
 */
package com.galrotro.android.location.locationprovider;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;

import java.util.concurrent.TimeUnit;

public class FusedLocationProviderApiWrapperImpl implements FusedLocationProviderApiWrapper {
    private final GoogleApiClient client;

    public FusedLocationProviderApiWrapperImpl(Context context) {
        // The client is only built here, not connected; the two calls below need a connection
        // first.
        client = new GoogleApiClient.Builder(context).addApi(LocationServices.API).build();
    }

    @Override
    public ConnectionResult blockingConnect(long timeout, TimeUnit unit) {
        // Blocks the calling thread until the client connects or the timeout passes, so it must
        // run off the main thread.
        return client.blockingConnect(timeout, unit);
    }

    @Override
    public PendingResult<LocationSettingsResult> checkLocationSettings(LocationSettingsRequest request) {
        return LocationServices.SettingsApi.checkLocationSettings(client, request);
    }

    @SuppressLint("MissingPermission")
    @Override
    public Location getLastLocation() {
        // The caller must already hold a location permission, and the result is null when the
        // provider knows no last fix.
        return LocationServices.FusedLocationApi.getLastLocation(client);
    }
}
