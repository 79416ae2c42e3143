package elreno.start;

import com.mapbox.mapboxsdk.LibraryLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part for Mapbox's native renderer: its shared library is built for Android devices and
 * can't be loaded by this host, so loading it does nothing, and the native methods of the Mapbox
 * classes (instrumented by robolectric.properties) do nothing either.
 */
@Implements(LibraryLoader.class)
public class ShadowMapboxLibraryLoader {
    @Implementation
    public static void load() {
    }
}
