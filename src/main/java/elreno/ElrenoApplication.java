package elreno;

import android.app.Application;

import elreno.initializers.AppStateInitializer;
import elreno.initializers.AuthenticationStateInitializer;

/**
 * The app's process start: the settings and the account (on this thread, so the first screen finds
 * them), then the rest of the bootstrap in the background: location and geofences, images, the
 * ticketing SDK, notification channels, the login config and analytics.
 */
public class ElrenoApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AuthenticationStateInitializer.initialize(this);
        AppStateInitializer.initialize(this);
    }
}
