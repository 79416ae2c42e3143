/*
 * Reads the device position through the fused location provider and shares it as (CityLocation,
 * LocationSource) pairs through a relay that replays the latest value. The first subscription to
 * observeLocationUpdates triggers loadLocation. That method either reuses a saved location or
 * calls getCurrentLocation on the io scheduler, then publishes the outcome to the relay. Every
 * value the relay receives is also written to PreferencesLocation, so the saved state follows the
 * latest update. Subclasses add details to each fresh lookup through augmentLocationInformation,
 * which getCurrentLocation calls before emitting.
 */
package com.galrotro.android.location.controller;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.location.Location;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.jakewharton.rxrelay.BehaviorRelay;
import com.galrotro.android.contract.PermissionChecker;
import com.galrotro.android.location.locationprovider.FusedLocationProviderApiWrapper;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.api.model.CityLocation;
import com.galrotro.api.model.LatLonLocation;
import com.galrotro.java.util.Tuple2;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Single;
import rx.Subscription;

public class NoGeocoderLocationControllerImpl implements LocationController {
    private final FusedLocationProviderApiWrapper fusedLocationProviderApiWrapper;
    private final RxSchedulerFactory rxSchedulerFactory;
    private final PreferencesLocation preferences;
    private final PermissionChecker permissionChecker;

    /**
     * Keeps only the latest pair and replays it to new subscribers. Once any value has been
     * published, even one with a null location, loadLocation starts no new lookups.
     */
    private BehaviorRelay<Tuple2<CityLocation, LocationSource>> locationRelay = BehaviorRelay.create();

    /**
     * Holds the running lookup started by loadLocation, so that further subscribers do not start a
     * second one.
     */
    private Subscription subscription;

    public NoGeocoderLocationControllerImpl(
            FusedLocationProviderApiWrapper fusedLocationProviderApiWrapper,
            RxSchedulerFactory rxSchedulerFactory,
            PreferencesLocation preferencesLocation,
            PermissionChecker permissionChecker
    ) {
        this.fusedLocationProviderApiWrapper = fusedLocationProviderApiWrapper;
        this.rxSchedulerFactory = rxSchedulerFactory;
        this.preferences = preferencesLocation;
        this.permissionChecker = permissionChecker;

        // Stays subscribed for the object's lifetime, so each published pair, including one with a
        // null location, is passed to preferences.
        locationRelay.subscribe(raw -> preferencesLocation.setCityLocation(raw.first, raw.second));
    }

    /**
     * Pairs the response with AUTO_LOCATE or USER_AUTO_LOCATE, runs augmentLocationInformation on
     * success, subscribes on the io scheduler and delivers on the trampoline scheduler.
     */
    @SuppressLint("MissingPermission")
    public Single<Tuple2<LocationResponse, LocationSource>> getCurrentLocation(boolean isUserInitiated) {
        boolean coarseLocation = permissionChecker.hasCoarseLocation();
        boolean fineLocation = permissionChecker.hasFineLocation();

        // Both coarse and fine permission are required. If either is missing, the Single emits a
        // response with no location, no resolution and hasPermission false, without touching the
        // provider or calling augmentLocationInformation.
        boolean hasLocationPermission = coarseLocation && fineLocation;

        LocationSource locationSource = isUserInitiated ? LocationSource.USER_AUTO_LOCATE : LocationSource.AUTO_LOCATE;

        if (!hasLocationPermission) {
            return Single.just(Tuple2.create(new LocationResponse(null, null, false), locationSource));
        }

        //noinspection WrongThread
        return Single.just(fusedLocationProviderApiWrapper)
                .map(api -> api.blockingConnect(2, TimeUnit.SECONDS))
                .map(connection -> {
                    PendingIntent intent = null;
                    Location location = null;
                    if (connection.isSuccess()) {
                        // After connecting, the location settings are checked with a default
                        // request. The last known location is read only if the settings are
                        // satisfied; otherwise the status's resolution, if any, is kept so the
                        // user can be prompted.
                        LocationSettingsRequest settingsRequest = new LocationSettingsRequest.Builder()
                                .addLocationRequest(LocationRequest.create())
                                .setAlwaysShow(true)
                                .build();

                        PendingResult<LocationSettingsResult> pendingResult = fusedLocationProviderApiWrapper.checkLocationSettings(settingsRequest);
                        // This wait is bounded to two seconds, like the connect.
                        LocationSettingsResult settingsResult = pendingResult.await(2, TimeUnit.SECONDS);
                        Status status = settingsResult.getStatus();

                        if (status.isSuccess()) {
                            location = fusedLocationProviderApiWrapper.getLastLocation();
                        } else {
                            if (status.hasResolution()) {
                                intent = status.getResolution();
                            }
                        }
                    } else {
                        // A failed connection returns its own resolution intent and no location.
                        intent = connection.getResolution();
                    }

                    return Tuple2.create(location, intent);
                })
                .map(raw -> {
                    Location location = raw.first;

                    CityLocation cityLocation = null;
                    // A fix becomes a CityLocation with latitude, longitude and accuracy. Without
                    // a fix, cityLocation stays null but hasPermission is still true.
                    if (location != null) {
                        cityLocation = new CityLocation();
                        cityLocation.setLocation(new LatLonLocation(location.getLatitude(), location.getLongitude(), location.getAccuracy()));
                    }

                    return new LocationResponse(cityLocation, raw.second, true);
                })
                .zipWith(Single.just(locationSource), Tuple2::create)
                .doOnSuccess(this::augmentLocationInformation)
                .subscribeOn(rxSchedulerFactory.io())
                .observeOn(rxSchedulerFactory.trampoline());
    }

    /**
     * Override this method to add information to the cityLocation object
     *
     * @param raw Tuple2 whose first is the LocationResponse object and whose second is the LocationSource
     */
    protected void augmentLocationInformation(Tuple2<LocationResponse, LocationSource> raw) {
        throw null;
    }

    @Override
    public Observable<Tuple2<CityLocation, LocationSource>> observeLocationUpdates() {
        // Subscribing triggers loadLocation, and the relay replays the latest pair, so late
        // subscribers get the current value at once.
        return locationRelay
                .doOnSubscribe(this::loadLocation);
    }

    private void loadLocation() {
        // A lookup starts only when nothing has been published yet and no earlier lookup is still
        // running.
        if (!locationRelay.hasValue()) {
            if (subscription == null || subscription.isUnsubscribed()) {
                // defer reads preferences when the io scheduler subscribes, not when loadLocation
                // is called.
                subscription = Single.defer(() -> {
                    boolean isUserInitiated = false;
                    Tuple2<CityLocation, LocationSource> savedCityLocation = preferences.getCityLocation();
                    if (savedCityLocation != null && savedCityLocation.first != null) {
                        // A saved location from any source other than the two auto-locate ones is
                        // published as is. An auto-located one is refreshed and keeps its
                        // user-initiated flag, so a saved USER_AUTO_LOCATE leads to
                        // getCurrentLocation(true).
                        if (savedCityLocation.second == LocationSource.USER_AUTO_LOCATE
                                || savedCityLocation.second == LocationSource.AUTO_LOCATE) {
                            isUserInitiated = savedCityLocation.second == LocationSource.USER_AUTO_LOCATE;
                        } else {
                            return Single.just(savedCityLocation);
                        }
                    }

                    final LocationSource locationSource = isUserInitiated ? LocationSource.USER_AUTO_LOCATE : LocationSource.AUTO_LOCATE;

                    return getCurrentLocation(isUserInitiated)
                            .map(locationResponse -> {
                                LocationResponse raw = locationResponse.first;
                                // Missing permission, no fix or any error all publish a null
                                // location with the requested auto source, so a value always
                                // reaches the relay.
                                if (raw.hasPermission && raw.cityLocation != null) {
                                    return Tuple2.create(raw.cityLocation, locationResponse.second);
                                }
                                return Tuple2.<CityLocation, LocationSource>create(null, locationSource);
                            })
                            .onErrorReturn(error -> Tuple2.<CityLocation, LocationSource>create(null, locationSource));
                })
                        .subscribeOn(rxSchedulerFactory.io())
                        .subscribe(this::publishUpdate);
            }
        }
    }

    private void publishUpdate(Tuple2<CityLocation, LocationSource> update) {
        // A null pair is replaced with a null location tagged UNKNOWN before it reaches the relay.
        if (update == null) {
            update = Tuple2.create(null, LocationSource.UNKNOWN);
        }

        locationRelay.call(update);
    }
}
