package elreno.module.geofence;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.content.PermissionChecker;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.sportinginnovations.elreno.fan360.common.Location;
import com.sportinginnovations.elreno.fan360.common.Measurement;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import elreno.ElrenoConfig;
import elreno.service.retrofit.RetrofitOrganizationService;
import elreno.service.retrofit.provider.RetrofitFan360ServiceProvider;
import elreno.util.MeasurementsUtil;

/**
 * Singleton that registers organization zones as Play services geofences. Locations that arrive
 * while the client is not yet connected are queued and registered once onConnected runs.
 */
public class GeofenceManager implements GoogleApiClient.ConnectionCallbacks {

    private static GeofenceManager mInstance;

    private GoogleApiClient mLocationClient;

    /**
     * A WeakReference to the application context.  This context is used when
     * pending geofences are processed after the client connects.  The WeakReference
     * is used to prevent memory leaks in the case that the GeofenceManager might
     * hold a reference to a context longer than desired.
     */
    private WeakReference<Context> mContext;

    /**
     * Keyed by location id, so a location that arrives again before connection replaces the
     * earlier entry instead of being duplicated.
     */
    private Map<String, Location> mPendingLocations = new HashMap<>();

    /**
     * Used to track location ID's that are actively being monitored.  This allows
     * deletion of all actively monitored (registered locations).  Without tracking these
     * ID's, we'd have no way to stop tracking an area.
     */
    private Set<String> mAddedGeofenceIds = new HashSet<>();

    private GeofenceManager(Context context) {
        saveApplicationContextReference(context);
        checkPlayServices(context);
    }

    /**
     * Synchronized on the class so concurrent first calls still build only one instance.
     */
    public static GeofenceManager getInstance(Context context) {
        synchronized (GeofenceManager.class) {
            if (mInstance == null) {
                mInstance = new GeofenceManager(context);
            }
            return mInstance;
        }
    }

    public void requestGeofenceUpdate(Context context) {
        saveApplicationContextReference(context);

        RetrofitFan360ServiceProvider.getRetrofitServiceForClass(context, RetrofitOrganizationService.class)
                .getZonesForOrganization(ElrenoConfig.organizationMnemonic())
                .enqueue(new Callback<List<Location>>() {
            @Override
            public void onResponse(Call<List<Location>> call, Response<List<Location>> response) {
                // An error, a null body or an empty list registers nothing, and the geofences
                // already registered stay in place.
                if (response.isSuccessful() && response.body() != null && !response.body().isEmpty()) {
                    updateGeofencesForLocations(context.getApplicationContext(), response.body());
                } else {
                    onFailure(call, null);
                }
            }

            @Override
            public void onFailure(Call<List<Location>> call, Throwable t) {

            }
        });
    }

    /**
     * Update the registered locations.
     */
    public void updateGeofencesForLocations(Context context, Collection<Location> locations) {
        saveApplicationContextReference(context);

        // Without Play services (no client) no geofence can be registered.
        if (mLocationClient == null) {
            return;
        }
        // A client that exists but is idle starts connecting, and the locations wait in the
        // pending map for onConnected.
        if (mLocationClient != null && !mLocationClient.isConnecting() && !mLocationClient.isConnected()) {
            mLocationClient.connect();

            // Add the locations that have come in
            for (Location location : locations) {
                mPendingLocations.put(location.id, location);
            }
            return;
        } else if (mLocationClient != null && mLocationClient.isConnecting()) {

            // Add the locations that have come in
            // and wait for when we are connected and
            // process all of them at that point in time
            for (Location location : locations) {
                mPendingLocations.put(location.id, location);
            }
            return;
        }

        // Once connected, any queued locations are merged with the new ones by id and registered
        // in a single request.
        if (!mPendingLocations.isEmpty()) {
            // Push the new locations in with the old ones
            for (Location location : locations) {
                mPendingLocations.put(location.id, location);
            }
            // Copy the pending locations out so we aren't
            // modifying the collection as we stream it
            locations = new ArrayList<>(mPendingLocations.values());
            // Clear the pending locations so
            // we don't process them again
            mPendingLocations.clear();
        }

        GeofencingRequest.Builder builder = new GeofencingRequest.Builder();

        for (Location location : locations) {
            Geofence.Builder geofenceBuilder = new Geofence.Builder();

            geofenceBuilder.setExpirationDuration(Geofence.NEVER_EXPIRE);

            // A missing radius, or one MeasurementsUtil cannot convert, gives a radius of 0
            // meters.
            float radius = 0;
            Measurement measRadius = location.radius;
            if (measRadius != null) {
                Double radiusMeters = MeasurementsUtil
                        .convertToMeters(measRadius);
                if (radiusMeters != null) {
                    radius = radiusMeters.floatValue();
                }
            }
            geofenceBuilder.setCircularRegion(location.latitude, location.longitude, radius);

            geofenceBuilder.setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER|Geofence.GEOFENCE_TRANSITION_EXIT);
            geofenceBuilder.setRequestId(location.id);

            // Delivery of transitions may be delayed by up to this many milliseconds.
            geofenceBuilder.setNotificationResponsiveness(300000);  //300,000 = 5 minutes

            builder.addGeofence(geofenceBuilder.build());
            // Ids are recorded so removeGeofences can unregister everything added through this
            // manager.
            mAddedGeofenceIds.add(location.id);
        }

        // With both transitions as the initial trigger, a device already inside a zone at
        // registration reports an enter right away.
        builder.setInitialTrigger(Geofence.GEOFENCE_TRANSITION_ENTER|Geofence.GEOFENCE_TRANSITION_EXIT);
        Intent monitorIntent = new Intent(context, GeofenceTransitionsIntentService.class);

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent on every call, so all
        // registrations deliver to the same service.
        PendingIntent pIntent = PendingIntent.getService(context, 0, monitorIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Without fine location permission nothing is registered.
        if (PermissionChecker.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationServices.GeofencingApi.addGeofences(mLocationClient, builder.build(), pIntent);
        }
    }

    private void checkPlayServices(Context context) {
        // Only continue with Google GeoFences supported if valid play services are found
        if(servicesCanConnect(context)) {
            mLocationClient = new GoogleApiClient.Builder(context)
                    .addApi(LocationServices.API)
                    .build();
            mLocationClient.registerConnectionCallbacks(this);
        }
    }

    private boolean servicesCanConnect(Context context) {
        return GooglePlayServicesUtil.isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        // This uses the stored application context because no caller context is available in this
        // callback.
        if (!mPendingLocations.isEmpty()) {
            updateGeofencesForLocations(mContext.get(),
                    mPendingLocations.values());
        }
    }

    public void removeGeofences() {
        try {
            if (!CollectionUtils.isEmpty(mAddedGeofenceIds)) {
                // A copy is passed so that clearing the set afterwards does not affect the
                // request. If the call throws, clear is skipped and the ids are kept.
                LocationServices.GeofencingApi.removeGeofences(mLocationClient, new ArrayList<>(mAddedGeofenceIds));
                mAddedGeofenceIds.clear();
            }
        } catch (IllegalStateException e) {
            // Don't care
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {
        // Don't care
    }

    private void saveApplicationContextReference(Context context) {
        // The first live context is kept. It is replaced only after the weak reference has been
        // cleared.
        if (mContext == null || mContext.get() == null) {
            mContext = new WeakReference<>(context.getApplicationContext());
        }
    }
}
