package elreno.start;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtilLight;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part for Google Play services' presence on the device (a device service, not rebuilt):
 * they are reported there at the version of the served base client, so the location services that
 * the host's shadows answer can be had; a client asking for a newer version (the maps client, whose
 * renderer comes from Play services and can't load here) is told that an update is needed, as on a
 * device with older Play services.
 */
@Implements(GooglePlayServicesUtilLight.class)
public class ShadowGooglePlayServicesUtilLight {

    @Implementation
    protected static int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
        return minApkVersion <= GooglePlayServicesUtilLight.GOOGLE_PLAY_SERVICES_VERSION_CODE
                ? ConnectionResult.SUCCESS : ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED;
    }
}
