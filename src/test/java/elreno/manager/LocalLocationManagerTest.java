/*
 * Checks the location manager on Robolectric: its current location comes from the fused provider,
 * its venue and geofence checks use that location, and its listeners are told of new fixes. Each
 * test clears the sLocationManager singleton through reflection before initialize, so a new
 * manager is built for that test's application. Fixes arrive either from the shadow
 * LocationManager through simulateLocation or by calling onLocationChanged directly.
 * Fan360Backend.await idles the main looper until the expected state appears.
 */
package elreno.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.SystemClock;

import com.sportinginnovations.elreno.fan360.common.Geofence;
import com.sportinginnovations.elreno.fan360.common.Measurement;
import com.sportinginnovations.elreno.fan360.venue.Venue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import elreno.Fan360Backend;

/** The current location from the device's Play services (their fused provider) and the in-venue check on it. */
@RunWith(RobolectricTestRunner.class)
public class LocalLocationManagerTest {

    @Test
    public void aFixInTheVenueIsInItAndAListenerMayLeaveWhenTold() {
        Application app = RuntimeEnvironment.getApplication();
        // Fine location is granted before initialize here and in the last test, but not in the
        // second.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // This fix is set before the manager exists, so the manager's first current location must
        // come from it.
        shadowOf(app.getSystemService(android.location.LocationManager.class)).simulateLocation(fix(35.60, -97.80));
        ReflectionHelpers.setStaticField(LocalLocationManager.class, "sLocationManager", null);
        LocalLocationManager.initialize(app);
        LocalLocationManager manager = LocalLocationManager.getInstance();
        Fan360Backend.await(() -> manager.getCurrentLocation() != null);
        // The fix was made with provider "gps", yet the current location reports "fused".
        assertEquals("fused", manager.getCurrentLocation().getProvider());

        Venue venue = new Venue();
        venue.location = new com.sportinginnovations.elreno.fan360.common.Location();
        venue.location.latitude = 35.5323;
        venue.location.longitude = -97.955;
        venue.location.radius = new Measurement();
        venue.location.radius.value = 500.0;
        venue.location.radius.unit = "METERS";
        // The venue's centre is about 16 km from the first fix, well beyond its 500 m radius.
        assertFalse(manager.isInVenue(venue));

        List<Location> told = new ArrayList<>();
        manager.addLocationListener(new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                told.add(location);
                // The listener removes itself from inside its own callback, so the manager must
                // tolerate removal during a notification.
                manager.removeLocationListener(this);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        });
        // A fix on the venue's centre, passed straight to the manager, reaches the listener once
        // and puts the device in the venue.
        manager.onLocationChanged(fix(35.5323, -97.955));
        assertEquals(1, told.size());
        assertTrue(manager.isInVenue(venue));
    }

    @Test
    public void withNoFixYetTheFusedProviderIsAskedForOne() {
        Application app = RuntimeEnvironment.getApplication();
        ReflectionHelpers.setStaticField(LocalLocationManager.class, "sLocationManager", null);
        LocalLocationManager.initialize(app);
        LocalLocationManager manager = LocalLocationManager.getInstance();
        // Waits until the mPendingLocationUpdate field reads true, with no fix yet and no
        // permission granted in this test.
        Fan360Backend.await(() -> ReflectionHelpers.getField(manager, "mPendingLocationUpdate"));
        assertTrue(manager.hasLocationServices());

        // The pending update is answered by this simulated fix.
        shadowOf(app.getSystemService(android.location.LocationManager.class)).simulateLocation(fix(35.5323, -97.955));
        Fan360Backend.await(() -> manager.getCurrentLocation() != null);
        assertEquals("fused", manager.getCurrentLocation().getProvider());
        // The latitude must match the simulated fix to within 1e-6 degrees.
        assertEquals(35.5323, manager.getCurrentLocation().getLatitude(), 1e-6);
    }

    @Test
    public void aFenceWithoutARadiusIsNotEnteredByAFixSomeSecondsOld() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ReflectionHelpers.setStaticField(LocalLocationManager.class, "sLocationManager", null);
        LocalLocationManager.initialize(app);
        LocalLocationManager manager = LocalLocationManager.getInstance();
        Fan360Backend.await(() -> ReflectionHelpers.getField(manager, "mPendingLocationUpdate"));
        Location fix = fix(35.5323, -97.955);
        // Moves only the wall-clock time 30 seconds back; the elapsed-realtime stamp set by fix
        // stays current.
        fix.setTime(System.currentTimeMillis() - 30000);
        manager.onLocationChanged(fix);

        // As a broadcast's geofence with no radius comes: the radio card checks it, then how close it is.
        Geofence fence = new Geofence();
        fence.latitude = 35.5323;
        fence.longitude = -97.955;
        // Even a fix on the fence's exact centre is neither in the new geofence nor close to it
        // when the fence has no radius and the fix is 30 s old.
        assertFalse(manager.isInNewGeofence(fence, "gps", null));
        assertFalse(manager.isCloseToLocation(fence));
    }

    /**
     * Stamps the fix with the current wall clock and elapsed realtime and a 10 m accuracy, so it
     * reads as just taken.
     */
    private static Location fix(double latitude, double longitude) {
        Location fix = new Location("gps");
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setAccuracy(10);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return fix;
    }
}
