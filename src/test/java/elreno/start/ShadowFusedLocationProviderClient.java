package elreno.start;

import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part for Play services' fused location client (a device service, not rebuilt), which
 * the app asks for its last location: answered, as {@link ShadowLocationServices} answers the older
 * API, from the device's android.location fixes (the start command's {@code location} step).
 */
@Implements(FusedLocationProviderClient.class)
public class ShadowFusedLocationProviderClient {

    @Implementation
    protected Task<Location> getLastLocation() {
        Location last = ShadowLocationServices.lastFix(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class));
        return Tasks.forResult(last == null ? null : ShadowLocationServices.fused(last));
    }
}
