package elreno.module.geofence;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.location.Location;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.android.gms.location.Geofence;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import elreno.Fan360Backend;

/** A geofence transition, as Play services hands it to the service, is reported as the customer's location. */
@RunWith(RobolectricTestRunner.class)
public class GeofenceTransitionsIntentServiceTest {

    private Fan360Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = new Fan360Backend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void anEnteringIsReportedForEachZone() {
        backend.signUp("zoe@example.com");
        Location fix = new Location("fused");
        fix.setLatitude(35.5323);
        fix.setLongitude(-97.955);
        fix.setAccuracy(12);
        fix.setTime(1700000000000L);
        ArrayList<byte[]> fences = new ArrayList<>();
        fences.add(SafeParcelableSerializer.serializeToBytes((SafeParcelable) new Geofence.Builder().setRequestId("stadium")
                .setCircularRegion(35.5323, -97.955, 500).setExpirationDuration(Geofence.NEVER_EXPIRE)
                .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER).build()));
        Intent transition = new Intent()
                .putExtra("com.google.android.location.intent.extra.transition", Geofence.GEOFENCE_TRANSITION_ENTER)
                .putExtra("com.google.android.location.intent.extra.geofence_list", fences)
                .putExtra("com.google.android.location.intent.extra.triggering_location", fix);

        Robolectric.buildIntentService(GeofenceTransitionsIntentService.class, transition).create().handleIntent();

        Fan360Backend.await(() -> backend.server.get("locations") != null && backend.server.get("locations").getAsJsonArray().size() == 1);
        JsonArray locations = backend.server.get("locations").getAsJsonArray();
        JsonObject reported = locations.get(0).getAsJsonObject();
        assertEquals("stadium", reported.get("zoneId").getAsString());
        assertEquals("ENTERING", reported.get("type").getAsString());
        assertEquals(35.5323, reported.get("latitude").getAsDouble(), 1e-6);
    }
}
