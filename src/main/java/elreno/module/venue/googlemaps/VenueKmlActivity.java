/*
 * Base activity for venue map screens. It rebuilds the shared VenueKmlManager state after
 * recreation and gets a location fix of 20 metres or better before telling a listener it may
 * proceed. generateLocationInformation starts the work by installing a fresh
 * GoogleMapsLocalLocationManager in the singleton. It then checks device location settings,
 * possibly through a system dialog whose answer arrives in onActivityResult. From there a
 * once-a-second poll runnable and a location listener both watch for an accurate fix, sharing
 * mIsLocationPollPending so the listener reports completion only while a poll is pending.
 * mIsActivityPaused keeps progress from being hidden while paused, and KML readiness reaches
 * subclasses through kmlDataInitialized.
 */
package elreno.module.venue.googlemaps;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Handler;

import androidx.core.content.PermissionChecker;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.sportinginnovations.elreno.fan360.googlemaps.ElrenoGoogleMap;

import elreno.manager.GoogleMapsLocalLocationManager;
import elreno.manager.VenueKmlManager;
import elreno.module.ElrenoActivity;
import elreno.module.main.ElrenoLogger;

public abstract class VenueKmlActivity extends ElrenoActivity {

    /**
     * Request code passed to startResolutionForResult; onActivityResult matches it to know the
     * settings dialog has answered.
     */
    private static final int REQUEST_CHECK_SETTINGS = 3730;

    public interface OnGetLocationFinishedListener {
        void onGetLocationFinished(boolean success);
    }

    /**
     * Invoked without a null check in onActivityResult, in the poll runnable and in the settings
     * callback, so it must be set before any of those can run.
     */
    private OnGetLocationFinishedListener mGetLocationFinishedListener;
    private Handler mLocationHandler;
    /**
     * Set in onPause and cleared in onResume; hideProgress is skipped while it is true.
     */
    private boolean mIsActivityPaused;
    /**
     * True from the first reposting of the poll runnable until an accurate fix or the attempt
     * limit ends it; while false the runnable treats its next run as a fresh check and resets its
     * counter.
     */
    private boolean mIsLocationPollPending;
    /**
     * Registered with VenueKmlManager by reinitKmlFile before the download starts; success hands
     * over to the subclass, failure shows the generic error.
     */
    private VenueKmlManager.OnKmlDownloadResponseListener onKmlDownloadResponse = (boolean success) -> {
        if (success) {
            kmlDataInitialized();
        } else {
            ElrenoLogger.showOopsError(getApplicationContext());
        }
    };
    /**
     * Shared with VenueKmlManager so recreated activities reuse it; null until onResume (with fine
     * location permission), reinitKmlFile or generateLocationInformation assigns it.
     */
    private GoogleMapsLocalLocationManager mLocationManager;
    // Polls once a second until the location is accurate enough or five attempts have passed
    private Runnable mLocationAccuracyCheckRunnable = new Runnable() {
        // The counter lives on this single runnable instance and is reset when a new check
        // starts, so it counts only the posts of the current check.
        int counter = 0;

        @Override
        public void run() {
            // Trace: the first run has counter 0, and each inaccurate run reposts and increments,
            // so runs with counter 0 to 4 retry and the run with counter 5 gives up, about five
            // seconds after the first.
            if (!mIsLocationPollPending) {
                counter = 0;
            }
            if ((mLocationManager.getCurrentLocation() != null && mLocationManager.getCurrentLocation().getAccuracy() <= 20.0F)
                    || counter == 5) {
                mIsLocationPollPending = false;
                if (!mIsActivityPaused) {
                    hideProgress();
                }
                // Reports true even when the attempt limit was reached without an accurate fix.
                mGetLocationFinishedListener.onGetLocationFinished(true);
            } else {
                // Asks the location manager to refresh before waiting another second.
                mLocationManager.update();
                mIsLocationPollPending = true;
                mLocationHandler.postDelayed(this, 1000L);
            }
            counter++;
        }
    };

    private LocationListener mLocationChangedListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // Same 20 metre accuracy limit that the poll and checkLocationInformation use.
            if (location.getAccuracy() <= 20.0F) {
                if (mLocationHandler != null) {
                    // Cancels any queued poll so it cannot report completion a second time.
                    mLocationHandler.removeCallbacks(mLocationAccuracyCheckRunnable);
                }
                if (!mIsActivityPaused) {
                    hideProgress();
                }
                // Only a check that is still polling is reported; otherwise the fix just hides the
                // progress indicator.
                if (mIsLocationPollPending) {
                    mIsLocationPollPending = false;
                    mGetLocationFinishedListener.onGetLocationFinished(true);
                }
            }
        }

        @Override
        public void onStatusChanged(String s, int i, Bundle bundle) {

        }

        @Override
        public void onProviderEnabled(String s) {

        }

        @Override
        public void onProviderDisabled(String s) {

        }
    };

    public void setGetLocationFinishedListener(OnGetLocationFinishedListener getLocationFinishedListener) {
        mGetLocationFinishedListener = getLocationFinishedListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLocationHandler = new Handler();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // When the singleton no longer holds KML data, the category name and map parcel saved in
        // onSaveInstanceState under these same keys are used to rebuild it.
        if (!VenueKmlManager.getInstance().isKmlInitialized()) {
            reinitKmlFile(savedInstanceState.getString("name"), savedInstanceState.getParcelable("ElrenoGoogleMap"));
        }
    }

    private void reinitKmlFile(String categoryName, ElrenoGoogleMap elrenoGoogleMap) {
        VenueKmlManager kmlManager = VenueKmlManager.getInstance();
        // Takes whatever location manager the singleton holds, which may be null until onResume
        // creates one.
        mLocationManager = kmlManager.getLocationManager();
        if (elrenoGoogleMap != null) {
            // The listener is attached before initialisation so the download result reaches this
            // activity.
            kmlManager.setKmlDownloadListener(onKmlDownloadResponse);
            kmlManager.initKmlManager(elrenoGoogleMap, this, categoryName);
        } else {
            ElrenoLogger.showOopsError(getApplicationContext());
        }
    }

    @Override
    public boolean showSponsorLogo() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an accepted settings dialog starts the accuracy poll; a declined dialog or any
        // other request code reports finished with true and hides progress.
        if (requestCode == REQUEST_CHECK_SETTINGS && resultCode == Activity.RESULT_OK) {
            mLocationHandler.post(mLocationAccuracyCheckRunnable);
        } else {
            mGetLocationFinishedListener.onGetLocationFinished(true);
            hideProgress();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume while KML data is loaded, so subclasses receive kmlDataInitialized
        // repeatedly and must tolerate that.
        if (VenueKmlManager.getInstance().isKmlInitialized()) {
            kmlDataInitialized();
        }
        mIsActivityPaused = false;
        // Without fine location permission no manager is set up here; an existing one is reused
        // from the singleton so venue screens share it.
        if (PermissionChecker.checkCallingOrSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PermissionChecker.PERMISSION_GRANTED
                && mLocationManager == null) {
            if (VenueKmlManager.getInstance().getLocationManager() == null) {
                mLocationManager = new GoogleMapsLocalLocationManager(this);
                VenueKmlManager.getInstance().setLocationManager(mLocationManager);
            } else {
                mLocationManager = VenueKmlManager.getInstance().getLocationManager();
            }
        }
    }

    public void generateLocationInformation() {
        // Always replaces any existing manager, both locally and in the singleton, then registers
        // the fix listener that onPause removes.
        mLocationManager = new GoogleMapsLocalLocationManager(this);
        VenueKmlManager.getInstance().setLocationManager(mLocationManager);
        mLocationManager.addLocationListener(mLocationChangedListener);
        checkLocationInformation();
    }

    private void checkLocationInformation() {
        // When the current fix is already within 20 metres nothing further is requested here.
        if (mLocationManager.getCurrentLocation() == null
                || mLocationManager.getCurrentLocation().getAccuracy() > 20.0F) {
            LocationRequest createHighAccuracyLocationRequest = createHighAccuracyLocationRequest();
            mLocationManager.setGoogleLocationRequest(createHighAccuracyLocationRequest);
            mLocationManager.checkUserLocationSettingsForRequestAfterTask(createHighAccuracyLocationRequest, result -> {
                Status status = result.getStatus();
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        // All location settings are satisfied. The client can
                        // initialize location
                        // requests here.
                        mLocationHandler.post(mLocationAccuracyCheckRunnable);
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        // Location settings are not satisfied. But could be fixed by showing the user
                        // a dialog.
                        try {
                            // Show the dialog by calling startResolutionForResult(),
                            // and check the result in onActivityResult().
                            status.startResolutionForResult(VenueKmlActivity.this, REQUEST_CHECK_SETTINGS);
                        } catch (IntentSender.SendIntentException e) {
                            ElrenoLogger.showDebugMessage(VenueKmlActivity.this, e);
                            e.printStackTrace();
                            // A failed dialog launch still lets the caller proceed with true.
                            mGetLocationFinishedListener.onGetLocationFinished(true);
                            hideProgress();
                        }
                        break;
                    // On this path the finished listener is not called; only the error message is
                    // shown.
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        // Location settings are not satisfied. However, we have no way to fix the
                        // settings so we won't show the dialog.
                        ElrenoLogger.showGenericError(VenueKmlActivity.this, status.getStatusMessage());
                        break;
                }
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mIsActivityPaused = true;
        // Stops both listener callbacks and Google location updates while paused; only
        // generateLocationInformation adds the listener again.
        if (mLocationManager != null) {
            mLocationManager.removeLocationListener(mLocationChangedListener);
            mLocationManager.removeGoogleLocationUpdates();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read in onRestoreInstanceState.
        outState.putString("name", VenueKmlManager.getInstance().getCategoryName());
        outState.putParcelable("ElrenoGoogleMap", VenueKmlManager.getInstance().getElrenoGoogleMap());
    }

    /**
     * Called after a successful KML download and on each resume while data is loaded.
     */
    protected abstract void kmlDataInitialized();

    /**
     * High-accuracy priority with updates requested every 15000 ms, that is every 15 seconds.
     */
    private LocationRequest createHighAccuracyLocationRequest() {
        LocationRequest locationReq = LocationRequest.create();
        locationReq.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationReq.setInterval(15000L);
        return locationReq;
    }
}
