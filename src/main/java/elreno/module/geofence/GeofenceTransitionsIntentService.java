/*
 * Receives the geofence transition intents sent through the PendingIntent that GeofenceManager
 * registers, and handles them off the main thread. For an authenticated user, each triggering
 * geofence becomes a UserLocation carrying the zone id, the triggering position, the time and an
 * enter or exit type. Each record is sent to the organization service as its own request, and the
 * response is ignored. Error events and signed-out users produce no requests.
 */
package elreno.module.geofence;

import android.app.IntentService;
import android.content.Intent;
import android.location.Location;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.sportinginnovations.elreno.fan360.enums.UserLocationType;
import com.sportinginnovations.elreno.fan360.organization.UserLocation;

import java.util.Date;

import elreno.manager.AuthenticationManager;
import elreno.service.retrofit.RetrofitOrganizationService;
import elreno.service.retrofit.callback.ElrenoEmptyRetrofitCallback;
import elreno.service.retrofit.provider.RetrofitFan360ServiceProvider;

public class GeofenceTransitionsIntentService extends IntentService {

    public GeofenceTransitionsIntentService() {
        // IntentService uses this name for its worker thread.
        super("Elreno geofencing service");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        AuthenticationManager manager = AuthenticationManager.getInstance(getBaseContext());
        // The check comes first so nothing is parsed or sent for a signed-out user.
        if (!manager.isAuthenticated()) {
            return;
        }

        // First check for errors
        GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);
        if (geofencingEvent.hasError()) {
            return;
        }

        // Any transition other than enter or exit leaves the type null, and the records are still
        // sent with that null type.
        UserLocationType locationType = null;
        int transitionType = geofencingEvent.getGeofenceTransition();
        if (transitionType == Geofence.GEOFENCE_TRANSITION_ENTER) {
            locationType = UserLocationType.ENTERING;
        } else if (transitionType == Geofence.GEOFENCE_TRANSITION_EXIT) {
            locationType = UserLocationType.EXITING;
        }

        Location triggerLocation = geofencingEvent.getTriggeringLocation();
        for (Geofence geofence : geofencingEvent.getTriggeringGeofences()) {
            UserLocation userLocation = new UserLocation();
            userLocation.zoneId = geofence.getRequestId();
            userLocation.latitude = triggerLocation.getLatitude();
            userLocation.longitude = triggerLocation.getLongitude();
            // Altitude and accuracy are copied only when the fix reports them; otherwise those
            // fields keep their defaults.
            if (triggerLocation.hasAltitude()) {
                userLocation.altitude = triggerLocation.getAltitude();
            }
            if (triggerLocation.hasAccuracy()) {
                userLocation.hAccuracy = triggerLocation.getAccuracy();
            }
            // getTime is milliseconds since the epoch, which is what Date expects.
            userLocation.timestamp = new Date(triggerLocation.getTime());
            userLocation.type = locationType;

            // One request is sent per triggering geofence, so an event naming two zones sends two
            // records with the same position and time.
            RetrofitFan360ServiceProvider.getRetrofitServiceForClass(this, RetrofitOrganizationService.class)
                    .putUserLocation(manager.getAuthenticatedCustomerId(), userLocation)
                    .enqueue(new ElrenoEmptyRetrofitCallback());
        }
    }
}
