/*
 * On any broadcast it receives, this asks GeofenceManager to fetch zones and register geofences.
 * It does so only when geofence reporting is enabled and a user is authenticated.
 */
package elreno.module.geofence;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import elreno.ElrenoConfig;
import elreno.manager.AuthenticationManager;

public class GeofenceBootCompletedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ElrenoConfig.hasGeofenceReporting()
                && AuthenticationManager.getInstance(context).isAuthenticated()) {
            GeofenceManager.getInstance(context)
                    .requestGeofenceUpdate(context);
        }
    }
}
