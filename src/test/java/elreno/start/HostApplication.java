package elreno.start;

import android.app.Application;

/**
 * The app as the start command runs it: the server stand-ins start on loopback first and the
 * app's settings point at them, then the app starts as it would on a device.
 */
public class HostApplication extends Application {
}
