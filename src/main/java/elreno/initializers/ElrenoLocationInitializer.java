/*
 * Sets up location services only when fine-location permission is granted. Geofence updates are
 * requested only when, in addition, the user is authenticated and the config enables geofence
 * reporting.
 */
package elreno.initializers;

import android.Manifest;
import android.content.Context;

import androidx.core.content.PermissionChecker;

import elreno.ElrenoConfig;
import elreno.manager.AuthenticationManager;
import elreno.manager.LocalLocationManager;
import elreno.module.geofence.GeofenceManager;

public class ElrenoLocationInitializer {

    /**
     * Initializes base location information and scheduled geofence
     * location collection via geofence manager
     *
     * @param context - a context to pass to initialization methods
     */
    public static void initialize(Context context) {
        // Without the permission nothing happens, so LocalLocationManager is not initialized
        // either.
        if (PermissionChecker.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PermissionChecker.PERMISSION_GRANTED) {
            LocalLocationManager.initialize(context);
            AuthenticationManager authenticationManager = AuthenticationManager.getInstance(context);
            if (authenticationManager.isAuthenticated()) {
                initGeofenceManager(context);
            }
        }
    }

    private static void initGeofenceManager(Context context) {
        // Reporting disabled in the config means no GeofenceManager is created, even for an
        // authenticated user.
        if (ElrenoConfig.hasGeofenceReporting()) {
            GeofenceManager geofenceManager = GeofenceManager.getInstance(context);
            geofenceManager.requestGeofenceUpdate(context);
        }
    }
}
