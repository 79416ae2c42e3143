/*
 * Checks geofencing against a Fan360Backend: setUp starts it, clears GeofenceManager's cached
 * instance and signs up a user. The two registration tests grant fine location, simulate a GPS
 * fix, trigger registration directly or through a boot broadcast, and wait for a service start
 * whose intent is read as a GeofencingEvent. The first also runs the transitions service on that
 * intent and waits for the backend to record a "locations" entry. Without the permission no
 * service is started.
 */
package elreno.module.geofence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sportinginnovations.elreno.fan360.common.Measurement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;

import elreno.Fan360Backend;

/**
 * The org's zones from fan360 are registered as geofences with the device's Play services (the
 * host's), again at boot, and a transition that Play services hands the service is reported as
 * the customer's location.
 */
@RunWith(RobolectricTestRunner.class)
public class GeofenceTransitionsIntentServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private Fan360Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = new Fan360Backend();
        // Clearing the static instance makes getInstance in each test start from no cached
        // manager, so one test's registrations don't carry over.
        ReflectionHelpers.setStaticField(GeofenceManager.class, "mInstance", null);
        backend.signUp("zoe@example.com");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void theOrgsZonesAreRegisteredAndAnEnteringIsReported() {
        // Granted before the fix and the request; the last test shows nothing is registered
        // without it.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // 35.5323, -97.955 is the point the last test gives the zone "stadium", and an ENTER is
        // expected there.
        fix(35.5323, -97.955);

        GeofenceManager.getInstance(app).requestGeofenceUpdate(app);
        Intent transition = awaitTransition();
        assertEquals(Geofence.GEOFENCE_TRANSITION_ENTER, GeofencingEvent.fromIntent(transition).getGeofenceTransition());
        // handleIntent runs the service's work on the test thread; the backend's record is awaited
        // below.
        Robolectric.buildIntentService(GeofenceTransitionsIntentService.class, transition).create().handleIntent();

        Fan360Backend.await(() -> backend.server.get("locations") != null);
        JsonArray locations = backend.server.get("locations").getAsJsonArray();
        assertEquals(1, locations.size());
        JsonObject reported = locations.get(0).getAsJsonObject();
        assertEquals("stadium", reported.get("zoneId").getAsString());
        assertEquals("ENTERING", reported.get("type").getAsString());
        assertEquals(35.5323, reported.get("latitude").getAsDouble(), 1e-6);
    }

    @Test
    public void theZonesAreRegisteredAgainAtBoot() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // About 16 km from 35.5323, -97.955, so the transition expected after boot is an EXIT.
        fix(35.60, -97.80);

        // Addressed to the app's own package, so the app's boot handling registers the zones again
        // without the test calling requestGeofenceUpdate.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
        GeofencingEvent event = GeofencingEvent.fromIntent(awaitTransition());
        assertEquals(Geofence.GEOFENCE_TRANSITION_EXIT, event.getGeofenceTransition());
        // The triggering geofence's request id is the zone id.
        assertEquals("stadium", event.getTriggeringGeofences().get(0).getRequestId());
    }

    @Test
    public void withoutFineLocationNothingIsRegistered() {
        // The zone is built locally, a 500-metre circle around the first test's point, and passed
        // straight to updateGeofencesForLocations, skipping any fetch from fan360.
        com.sportinginnovations.elreno.fan360.common.Location zone = new com.sportinginnovations.elreno.fan360.common.Location();
        zone.id = "stadium";
        zone.latitude = 35.5323;
        zone.longitude = -97.955;
        zone.radius = new Measurement();
        zone.radius.value = 500.0;
        zone.radius.unit = "METERS";

        GeofenceManager.getInstance(app).updateGeofencesForLocations(app, Collections.singletonList(zone));
        // No permission was granted here; idling lets any posted work run before the fix and again
        // before the check.
        shadowOf(Looper.getMainLooper()).idle();
        fix(35.5323, -97.955);
        shadowOf(Looper.getMainLooper()).idle();
        // No service start means no geofence was registered to fire.
        assertNull(shadowOf(app).getNextStartedService());
    }

    private Intent awaitTransition() {
        // A one-element array lets the lambda keep the intent it polled, since
        // getNextStartedService removes each intent it returns.
        Intent[] started = new Intent[1];
        Fan360Backend.await(() -> (started[0] = shadowOf(app).getNextStartedService()) != null);
        assertEquals(GeofenceTransitionsIntentService.class.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    private void fix(double latitude, double longitude) {
        // Sets provider, accuracy, wall time and elapsed realtime, which Android requires of a
        // complete Location, then hands the fix to the shadow LocationManager as a device report.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setAccuracy(10);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);
    }
}
