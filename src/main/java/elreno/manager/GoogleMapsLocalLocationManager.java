package elreno.manager;

import android.content.Context;

/**
 * The venue map's own location manager, beside the app's shared LocalLocationManager: the map
 * screen sets its request, listens to it and stops its updates when it pauses.
 */
public class GoogleMapsLocalLocationManager extends LocalLocationManager {

    public GoogleMapsLocalLocationManager(Context context) {
        super(context);
    }
}
