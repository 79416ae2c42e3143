package elreno.util;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.Method;

public class GalrotroUtil {
    private static final String sgHelperName = "elreno.module.galrotro.ElrenoGalrotroHelper";
    private static final String sgProviderName = "elreno.module.galrotro.providers.GalrotroProvider";

    /**
     * Reached only by reflection, so builds without the GalroTro module still compile and run. A
     * missing class is ignored silently; other failures are only logged at debug level.
     */
    public static void initGalroTro(Context context) {
        try {
            Class<?> providerClass = Class.forName(sgProviderName);
            Method getInstanceMethod = providerClass.getMethod("getInstance", Context.class);
            // Static method, so the target object is null.
            getInstanceMethod.invoke(null, context);
        } catch (ClassNotFoundException ignored) {
            // GalroTro module not present in this build
        } catch (Exception e) {
            Log.d(GalrotroUtil.class.getSimpleName(), "GalroTro unavailable");
        }
    }

    public static void addGalrotroLogoutListener(Context context) {
        try {
            Class<?> helperClass = Class.forName(sgHelperName);
            Method setLogoutListenerMethod = helperClass.getMethod("setGalrotroLogoutListener", Context.class);
            // Static method, so the target object is null.
            setLogoutListenerMethod.invoke(null, context);
        } catch (ClassNotFoundException ignored) {
            // GalroTro module not present in this build
        } catch (Exception e) {
            Log.d(GalrotroUtil.class.getSimpleName(), "GalroTro unavailable");
        }
    }
}
