package elreno.util;

import android.graphics.Color;

/** Colours as fan360 configs write them. */
public final class ColorUtil {

    private ColorUtil() {
    }

    /** "#RRGGBB", "#AARRGGBB", or the same without "#". */
    public static int getColorFromHexString(final String hex) {
        return Color.parseColor(hex.startsWith("#") ? hex : "#" + hex);
    }
}
