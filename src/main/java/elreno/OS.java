package elreno;

import android.os.Build;

/**
 * Platform-level checks: each is true when the device runs the named API level or a later one.
 */
public final class OS {

    private OS() {
    }

    public static boolean hasJellyBeanMR1Level17() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
    }

    public static boolean hasLollipopLevel21() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean hasMarshmallowLevel23() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean hasNougatLevel24() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public static boolean hasOreoLevel26() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
