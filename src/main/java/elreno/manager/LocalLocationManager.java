/*
 * Keeps one app-wide current device location and answers whether it lies inside or near a
 * geofence, a venue or a location model. The constructor starts a background task that gets the
 * platform LocationManager, builds a Google Play services client when Play services is available,
 * and then runs a first location check. Location checks use the fused client when it is connected,
 * or otherwise platform single updates. Every fix ends in setCurrentLocation on the main thread,
 * which stores it and forwards it to registered listeners. The geofence queries read that stored
 * fix and, when it looks stale or unsuitable, start a refresh that later queries see.
 */
package elreno.manager;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.sportinginnovations.fan360.GeoFence;
import com.sportinginnovations.elreno.fan360.common.Geofence;
import com.sportinginnovations.elreno.fan360.common.Measurement;
import com.sportinginnovations.elreno.fan360.venue.Venue;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.TimeUnit;

import elreno.util.MeasurementsUtil;

public class LocalLocationManager extends BaseNotificationManager<LocalLocationManager>
    implements LocationListener, com.google.android.gms.location.LocationListener,
    GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener {

  /**
   * A geofence's buffer zone is its radius times this factor, and the zone is never smaller than
   * the minimum far distance below.
   */
  private static final Double LOCATION_UPDATE_DISTANCE_MULTIPLIER;
  private static final Double LOCATION_UPDATE_MIN_FAR_DISTANCE;
  private static final Double LOCATION_UPDATE_MAX_FAR_DISTANCE;
  /**
   * Once the doubled radius passes the maximum far distance, the buffer zone becomes the radius
   * times this smaller factor.
   */
  private static final Double LOCATION_UPDATE_BIG_GEOFENCE_DISTANCE_MULTIPLIER;

  /**
   * In milliseconds: a fix older than 300000 ms (5 minutes) counts as expired, and one older than
   * 15000 ms (15 seconds) counts as old enough to refresh when outside a geofence.
   */
  private static final int MAX_LOCATION_AGE;
  private static final int MIN_LOCATION_AGE;
  /**
   * In seconds; it bounds the wait for the location settings result.
   */
  private static final int SETTINGS_CALLBACK_TIMEOUT;

  static {

    LOCATION_UPDATE_DISTANCE_MULTIPLIER = 2.0;
    LOCATION_UPDATE_MIN_FAR_DISTANCE = 1500.0;
    LOCATION_UPDATE_MAX_FAR_DISTANCE = 10000.0;
    LOCATION_UPDATE_BIG_GEOFENCE_DISTANCE_MULTIPLIER = 1.05;
    MAX_LOCATION_AGE = 300000;
    MIN_LOCATION_AGE = 15000;
    SETTINGS_CALLBACK_TIMEOUT = 2;
  }

  private static LocalLocationManager sLocationManager;

  private LocationManager mLocationManager;

  private GoogleApiClient mLocationClient;

  private Location mCurrentLocation;

  /**
   * True from the moment an update request is posted until a fix arrives in onLocationChanged or
   * removeGoogleLocationUpdates clears it. While it is set, the platform path posts no new
   * request, and the fused path applies the last known fix instead of asking again.
   */
  private boolean mPendingLocationUpdate;

  private List<LocationListener> mListeners;

  /**
   * Optional request set by callers for fused updates; when it is null, a single high-accuracy
   * update is requested instead.
   */
  private LocationRequest mLocationRequest;

  private InitializeManagerTask mInitTask;

  LocalLocationManager(Context context) {
    super();
    initAsync(context);
  }

  /**
   * Only the first call creates the instance; later calls ignore their context. getInstance throws
   * until this has run.
   */
  public static void initialize(Context context) {
    if (sLocationManager == null) {
      sLocationManager = new LocalLocationManager(context);
    }
  }

  public static LocalLocationManager getInstance() {
    if (sLocationManager == null) {
      throw new UnsupportedOperationException("LocalLocationManager must be initialized first");
    }
    return sLocationManager;
  }

  /**
   * Runs on a thread-pool thread. The client must exist before update, because checkLocation
   * returns at once while both the client and the manager are null.
   */
  private void init(Context context) {
    checkPlayServices(context);
    update();
  }

  private void initAsync(Context context) {
    mInitTask = new InitializeManagerTask(context);
    mInitTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, this);
  }

  @Override
  public void update() {
    checkLocation();
  }

  public void addLocationListener(LocationListener listener) {
    if (mListeners == null) {
      mListeners = new ArrayList<LocationListener>();
    }
    mListeners.add(listener);
  }

  public boolean removeLocationListener(LocationListener listener) {
    return mListeners != null && mListeners.remove(listener);
  }

  /**
   * Returns the inside or outside answer from the fix already stored. Any refresh it starts is
   * asynchronous and only affects later calls.
   */
  public boolean isInGeoFence(GeoFence geoFence, NotInLocationRadiusCallback notInLocationRadiusCallback) {
    return isInGeoFence(geoFence, null, notInLocationRadiusCallback);
  }

  public boolean isInGeoFence(GeoFence geoFence, String provider, NotInLocationRadiusCallback notInLocationRadiusCallback) {
    if (geoFence != null) {
      return isInLocalGeofence(new LocalLocationGeofence(geoFence), provider,
          notInLocationRadiusCallback);
    }
    return false;
  }

  public boolean isCloseToLocation(com.sportinginnovations.elreno.fan360.common.Location location) {
    return isCloseToLocation(new LocalLocationGeofence(location));
  }

  public boolean isCloseToLocation(GeoFence geoFence) {
    return isCloseToLocation(new LocalLocationGeofence(geoFence));
  }

  public boolean isCloseToLocation(Geofence geofence) {
    return isCloseToLocation(new LocalLocationGeofence(geofence));
  }

  /**
   * Close means nearer than the buffer zone distance. It is false when there is no fix or the
   * geofence lacks a coordinate or radius.
   */
  private boolean isCloseToLocation(LocalLocationGeofence locationGeoFence) {
    if (mCurrentLocation == null || locationGeoFence.radius == null
        || locationGeoFence.latitude == null || locationGeoFence.longitude == null) {
      return false;
    }
    float distanceLimit = getLocationBufferZoneDistance(locationGeoFence);
    float distance = getDistanceFromCurrentLocation(locationGeoFence);
    return distance < distanceLimit;
  }

  /**
   * Inside the radius, an expired fix is refreshed. Outside it, notInLocation tells the callback
   * and decides whether a new fix is worth asking for.
   */
  private boolean isInLocalGeofence(LocalLocationGeofence localGeofence, String provider,
      NotInLocationRadiusCallback notInLocationRadiusCallback) {
    final boolean inGeo = checkUserInLocalGeofence(localGeofence);
    if (inGeo) {
      if (isExpiredLocation(mCurrentLocation)) {
        checkLocation();
      }
    } else {
      notInLocation(localGeofence, provider, notInLocationRadiusCallback);
    }
    return inGeo;
  }

  public boolean isInLocation(com.sportinginnovations.elreno.fan360.common.Location location,
      NotInLocationRadiusCallback notInLocationRadiusCallback) {
    return isInLocation(location, null, notInLocationRadiusCallback);
  }

  public boolean isInLocation(com.sportinginnovations.elreno.fan360.common.Location location, String provider,
      NotInLocationRadiusCallback notInLocationRadiusCallback) {
    if (location != null) {
      return isInLocalGeofence(new LocalLocationGeofence(location), provider,
          notInLocationRadiusCallback);
    }
    return false;
  }

  public boolean isInNewGeofence(Geofence geofence, String provider,
      NotInLocationRadiusCallback notInLocationRadiusCallback) {
    if (geofence != null) {
      return isInLocalGeofence(new LocalLocationGeofence(geofence), provider,
          notInLocationRadiusCallback);
    }
    return false;
  }

  public boolean isInVenue(Venue venue) {
    if (venue != null && venue.location != null) {
      // With a stored fix the refresh provider is "gps", which routes refreshes through the
      // platform manager. Without one, notInLocation falls back to "network".
      return isInLocation(venue.location, mCurrentLocation != null ? "gps" : null, null);
    }
    return false;
  }

  public LocationManager getLocationManager() {
    return mLocationManager;
  }

  public Location getCurrentLocation() {
    return mCurrentLocation;
  }

  // This function should try to refresh location at the location services where needed
  private void notInLocation(LocalLocationGeofence localGeofence, String provider,
      NotInLocationRadiusCallback notInLocationRadiusCallback) {
    if (notInLocationRadiusCallback != null) {
      notInLocationRadiusCallback.notInLocation(mCurrentLocation);
    }
    if (TextUtils.isEmpty(provider)) {
      provider = "network";
    }
    boolean hasLocation = mCurrentLocation != null;
    boolean isAccurate = hasLocation;
    boolean isOldLocation = false;
    boolean isUnaccurate = false;
    boolean isInsideBufferZone = false;
    if (hasLocation) {
      isUnaccurate = isExpiredLocation(mCurrentLocation);
      if (!isUnaccurate) {
        isOldLocation =
            (System.currentTimeMillis() - mCurrentLocation.getTime()) > MIN_LOCATION_AGE;
        if (isOldLocation && localGeofence.radius != null && localGeofence.latitude != null
            && localGeofence.longitude != null) {
          float distanceLimit = getLocationBufferZoneDistance(localGeofence);
          float distance = getDistanceFromCurrentLocation(localGeofence);
          isInsideBufferZone = distance < distanceLimit;
          if (!isInsideBufferZone) {
            isAccurate = (TextUtils.isEmpty(mCurrentLocation.getProvider()) || (
                !mCurrentLocation.getProvider().equals("fused") && !mCurrentLocation.getProvider()
                    .equals(provider)));
          }
        }
      }
    }
    if (!hasLocation || isUnaccurate || (isOldLocation && (isInsideBufferZone || isAccurate))) {
      // An expired fix is refreshed with no provider, so checkLocation reuses the stored fix's own
      // provider.
      if (isUnaccurate) {
        checkLocation();
      } else {
        checkLocation(provider);
      }
    }
  }

  /**
   * Example: radius 100 gives max(200, 1500) = 1500 m. Radius 3000 gives 6000 m. Radius 6000
   * doubles to 12000, which is above 10000, so the zone becomes 6300 m. The value jumps down
   * there: radius 5000 gives 10000, while radius 5001 gives about 5251.
   */
  private float getLocationBufferZoneDistance(LocalLocationGeofence localGeofence) {
    float distanceLimit = (float) Math.max(
        (float) (localGeofence.radius * LOCATION_UPDATE_DISTANCE_MULTIPLIER),
        LOCATION_UPDATE_MIN_FAR_DISTANCE);
    if (distanceLimit > LOCATION_UPDATE_MAX_FAR_DISTANCE) {
      distanceLimit =
          (float) (localGeofence.radius * LOCATION_UPDATE_BIG_GEOFENCE_DISTANCE_MULTIPLIER);
    }
    return distanceLimit;
  }

  /**
   * Calls from other threads are reposted to the main looper, so listeners and the stored fix are
   * only touched there. A null fix is ignored. A fix with the same latitude, longitude and time as
   * the stored one is dropped without notifying anyone.
   */
  protected void setCurrentLocation(Location currentLocation) {
    if (Looper.myLooper() != Looper.getMainLooper()) {
      final Location location = currentLocation;
      new Handler(Looper.getMainLooper()).post(new Runnable() {
        public void run() {
          setCurrentLocation(location);
        }
      });
      return;
    }
    if (currentLocation != null) {
      if (mCurrentLocation == null || mCurrentLocation.getLongitude() != currentLocation.getLongitude()
          || mCurrentLocation.getLatitude() != currentLocation.getLatitude()
          || mCurrentLocation.getTime() != currentLocation.getTime()) {
        mCurrentLocation = currentLocation;
        if (mListeners != null) {
          // A copy: a listener may stop listening when it is told (a screen that leaves).
          for (LocationListener listener : new ArrayList<>(mListeners)) {
            listener.onLocationChanged(currentLocation);
          }
        }
      }
    }
  }

  /**
   * Inside means strictly nearer than the radius in meters. A null geofence, a missing field or no
   * stored fix all give false.
   */
  private boolean checkUserInLocalGeofence(LocalLocationGeofence locationGeoFence) {
    return (locationGeoFence != null) && locationGeoFence.radius != null
        && locationGeoFence.longitude != null && locationGeoFence.latitude != null
        && mCurrentLocation != null && getDistanceFromCurrentLocation(locationGeoFence)
        < locationGeoFence.radius;
  }

  private float getDistanceFromCurrentLocation(LocalLocationGeofence locationGeoFence) {
    return getDistanceFromLocation(locationGeoFence, mCurrentLocation);
  }

  /**
   * Location.distanceBetween writes the distance in meters into results[0]. Callers must make sure
   * the geofence's latitude and longitude are not null before unboxing them here.
   */
  private float getDistanceFromLocation(LocalLocationGeofence geofence, Location location) {
    float[] results = new float[1];
    Location.distanceBetween(geofence.latitude, geofence.longitude, location.getLatitude(),
        location.getLongitude(), results);
    return results[0];
  }

  private boolean servicesConnected(Context context) {
    // Check that Google Play services is available
    int resultCode =
        GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
    // If Google Play services is available
    return ConnectionResult.SUCCESS == resultCode;
  }

  private void checkLocation() {
    checkLocation(null);
  }

  /**
   * With no provider given, the stored fix's provider is used. Requests for "gps", or any request
   * made without a client, go to the platform manager. A connected client first offers its last
   * fix. That fix is applied when it is fresh and no provider was asked for, or when an update is
   * already pending. Otherwise an update request is posted to the main looper. A client that is
   * disconnected and not connecting is told to connect, and onConnected runs this check again.
   */
  private void checkLocation(String provider) {
    if (mLocationClient == null && mLocationManager == null) {
      return;
    }
    if (mCurrentLocation != null && provider == null) {
      provider = mCurrentLocation.getProvider();
    }
    if (mLocationClient == null || (provider != null && provider.equals("gps"))) {
      checkOldLocationManager(provider);
    } else if (mLocationClient.isConnected()) {
      Location location = LocationServices.FusedLocationApi.getLastLocation(mLocationClient);
      if ((location != null && !isExpiredLocation(location) && provider == null)
          || mPendingLocationUpdate) {
        setCurrentLocation(location);
      } else {
        try {
          new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
              if (mLocationRequest == null) {
                LocationRequest locationRequest = LocationRequest.create();
                locationRequest.setNumUpdates(1);
                locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                // Set before the request so that checks made before the fix arrives do not ask
                // again.
                mPendingLocationUpdate = true;

                LocationServices.FusedLocationApi
                    .requestLocationUpdates(mLocationClient, locationRequest,
                        LocalLocationManager.this);
              } else {
                mPendingLocationUpdate = true;
                LocationServices.FusedLocationApi
                    .requestLocationUpdates(mLocationClient, mLocationRequest,
                        LocalLocationManager.this);
              }
            }
          });
        } catch (IllegalArgumentException e) {
        }
      }
    } else if (!mLocationClient.isConnecting()) {
      mLocationClient.connect();
    }
  }

  /**
   * Callers can use this before the background initialisation is done. Until the task finishes,
   * the check is queued and then run on the main thread from onPostExecute.
   */
  public void checkUserLocationSettingsForRequestAfterTask(final LocationRequest locationRequest,
      final ResultCallback<LocationSettingsResult> resultCallback) {
    AsyncTask.Status taskStatus = mInitTask.getStatus();
    if (taskStatus.equals(AsyncTask.Status.FINISHED)) {
      checkUserLocationSettingsForRequest(locationRequest, resultCallback);
    } else {
      mInitTask.addPostExecuteRunnable(new Runnable() {
        @Override
        public void run() {
          checkUserLocationSettingsForRequest(locationRequest, resultCallback);
        }
      });
    }
  }

  private void checkUserLocationSettingsForRequest(final LocationRequest locationRequest,
      final ResultCallback<LocationSettingsResult> resultCallback) {
    // Without Play services there is no client to ask, and the settings can't be changed here.
    if (mLocationClient == null) {
      resultCallback.onResult(new LocationSettingsResult(new Status(
          LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE, "Google Play services is not available")));
      return;
    }
    LocationSettingsRequest.Builder locationSettingsRequestBuilder =
        new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
    PendingResult<LocationSettingsResult> pendingResult =
        LocationServices.SettingsApi.checkLocationSettings(mLocationClient,
            locationSettingsRequestBuilder.build());
    // The callback receives whatever result the settings check yields within the 2-second timeout.
    pendingResult
        .setResultCallback(resultCallback, SETTINGS_CALLBACK_TIMEOUT, TimeUnit.SECONDS);
  }

  /**
   * The last "gps" fix is read first but only applied when the stored fix is expired and no
   * provider is given; a null result is ignored by setCurrentLocation. An expired fix with a
   * provider gets a single update only when some provider is enabled, that provider is enabled and
   * nothing is pending. Otherwise it falls back to the last "network" fix. A fresh fix is
   * refreshed only when a provider is given, nothing is pending and some provider is enabled,
   * using "network" if the requested one is disabled.
   */
  private void checkOldLocationManager(String provider) {
    Location lastLocation = mLocationManager.getLastKnownLocation("gps");
    if (isExpiredLocation(mCurrentLocation)) {
      if (provider == null) {
        setCurrentLocation(lastLocation);
      } else {
        List<String> providers = mLocationManager.getProviders(true);
        if (providers != null && !providers.isEmpty() && mLocationManager
            .isProviderEnabled(provider) && !mPendingLocationUpdate) {
          // Any earlier platform request is removed first, so only one single update is ever
          // outstanding for this listener.
          mLocationManager.removeUpdates(this);
          mPendingLocationUpdate = true;
          final String updateProvider = provider;
          try {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
              public void run() {
                mLocationManager
                    .requestSingleUpdate(updateProvider, LocalLocationManager.this, null);

              }
            });
          } catch (IllegalArgumentException e) {
          }
        } else {
          setCurrentLocation(mLocationManager
              .getLastKnownLocation("network"));
        }
      }
    } else if (provider != null) {
      if (!mPendingLocationUpdate) {
        List<String> providers = mLocationManager.getProviders(true);
        if (providers != null && !providers.isEmpty()) {
          mLocationManager.removeUpdates(this);
          mPendingLocationUpdate = true;
          final String updateProvider;
          if (!mLocationManager.isProviderEnabled(provider)) {
            updateProvider = "network";
          } else {
            updateProvider = provider;
          }
          try {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
              public void run() {
                mLocationManager
                    .requestSingleUpdate(updateProvider, LocalLocationManager.this, null);

              }
            });
          } catch (IllegalArgumentException e) {
          }
        }
      }
    }
  }

  /**
   * The platform manager is always obtained, even when Play services is missing. The client is
   * built but not connected here; connection starts in checkLocation.
   */
  private void checkPlayServices(Context context) {
    mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    if (servicesConnected(context)) {
      mLocationClient = new GoogleApiClient.Builder(context)
          .addApi(LocationServices.API)
          .build();
      mLocationClient.registerConnectionCallbacks(this);
    } else {
      mLocationClient = null;
    }
  }

  /**
   * A null fix counts as expired, so callers can test the stored fix without a null check first.
   */
  boolean isExpiredLocation(Location location) {
    if (location == null) {
      return true;
    }
    return (System.currentTimeMillis() - location.getTime()) > MAX_LOCATION_AGE;
  }

  @Override
  public void onConnected(Bundle bundle) {
    checkLocation();
  }

  /**
   * Both the fused and the platform listener interfaces deliver here, and each fix clears the
   * pending flag so that later checks may ask again.
   */
  @Override
  public void onLocationChanged(Location location) {
    mPendingLocationUpdate = false;
    setCurrentLocation(location);
  }

  @Override
  public void onConnectionFailed(ConnectionResult result) {
  }

  @Override
  public void onProviderDisabled(String provider) {
    if (mListeners != null) {
      for (LocationListener listener : new ArrayList<>(mListeners)) {
        listener.onProviderDisabled(provider);
      }
    }
  }

  @Override
  public void onProviderEnabled(String provider) {
    if (mListeners != null) {
      for (LocationListener listener : new ArrayList<>(mListeners)) {
        listener.onProviderEnabled(provider);
      }
    }
  }

  @Override
  public void onStatusChanged(String provider, int status, Bundle extras) {
  }

  @Override
  public void onConnectionSuspended(int cause) {
    // Dropping the client routes every later check through the platform manager and makes
    // hasLocationServices return false.
    mLocationClient = null;
  }

  /**
   * This is false without a client, and also when the fused API reports no availability object.
   */
  public boolean hasLocationServices() {
    if (mLocationClient != null) {
      LocationAvailability locationAvailability =
          LocationServices.FusedLocationApi.getLocationAvailability(mLocationClient);
      if (locationAvailability != null) {
        return locationAvailability.isLocationAvailable();
      }
    }
    return false;
  }

  public void setGoogleLocationRequest(LocationRequest locationRequest) {
    mLocationRequest = locationRequest;
  }

  /**
   * This runs only while connected. The pending flag is cleared so later checks can request again,
   * and a later checkLocation reconnects because the client is then neither connected nor
   * connecting.
   */
  public void removeGoogleLocationUpdates() {
    if (mLocationClient != null && mLocationClient.isConnected()) {
      LocationServices.FusedLocationApi.removeLocationUpdates(mLocationClient, this);
      mPendingLocationUpdate = false;
      mLocationClient.disconnect();
    }
  }

  public interface NotInLocationRadiusCallback {

    public void notInLocation(Location location);
  }

  /**
   * The context is held weakly, so the task does not keep it alive. Queued runnables run first in,
   * first out on the main thread after init has finished.
   */
  private static class InitializeManagerTask extends AsyncTask<LocalLocationManager, Void, Void> {

    private final WeakReference<Context> context;

    private Queue<Runnable> mPostExecuteRunnables = new LinkedList<Runnable>();

    InitializeManagerTask(Context context) {
      this.context = new WeakReference<Context>(context);
    }

    void addPostExecuteRunnable(Runnable r) {
      mPostExecuteRunnables.add(r);
    }

    @Override
    protected Void doInBackground(LocalLocationManager... managers) {
      // Only the first manager passed in is initialised.
      managers[0].init(context.get());

      return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
      while (!mPostExecuteRunnables.isEmpty()) {
        mPostExecuteRunnables.poll().run();
      }
    }
  }

  // Common form of the different geofence and location models
  private static class LocalLocationGeofence {

    Double latitude;

    Double longitude;

    Double radius;

    LocalLocationGeofence(GeoFence geofence) {
      if (geofence != null) {
        // Latitude and longitude arrive as strings here. Empty or unparsable values are left null
        // rather than treated as zero.
        if (!TextUtils.isEmpty(geofence.latitude)) {
          try {
            latitude = Double.parseDouble(geofence.latitude);
          } catch (NumberFormatException e) {
          }
        }
        if (!TextUtils.isEmpty(geofence.longitude)) {
          try {
            longitude = Double.parseDouble(geofence.longitude);
          } catch (NumberFormatException e) {
          }
        }
        if (geofence.radius != null) {
          radius = geofence.radius.doubleValue();
        }
      }
    }

    /**
     * Values are copied as they are, with the radius already in meters.
     */
    LocalLocationGeofence(Geofence geofence) {
      this.longitude = geofence.longitude;
      this.latitude = geofence.latitude;
      this.radius = geofence.radiusMeters;
    }

    LocalLocationGeofence(com.sportinginnovations.elreno.fan360.common.Location location) {
      if (location != null) {
        if (location.longitude != null) {
          longitude = location.longitude;
        }
        if (location.latitude != null) {
          latitude = location.latitude;
        }
        Measurement locationRadius = location.radius;
        if (locationRadius != null) {
          // The radius is converted to meters, the unit that the radius and buffer zone
          // comparisons assume.
          Double radiusInMeters = MeasurementsUtil.convertToMeters(locationRadius);
          if (radiusInMeters != null) {
            radius = radiusInMeters;
          }
        }
      }
    }
  }

}
