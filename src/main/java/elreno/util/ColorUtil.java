package elreno.util;

import android.graphics.Color;
import android.text.TextUtils;

/** Colours as fan360 configs write them. */
public final class ColorUtil {

    private ColorUtil() {
    }

    /**
     * "#RRGGBB", "#AARRGGBB", or the same without "#"; Integer.MIN_VALUE (no colour, as the callers
     * read it) for an absent, empty or malformed one.
     */
    public static int getColorFromHexString(final String hex) {
        try {
            return TextUtils.isEmpty(hex) ? Integer.MIN_VALUE : Color.parseColor(hex.startsWith("#") ? hex : "#" + hex);
        } catch (IllegalArgumentException e) {
            return Integer.MIN_VALUE;
        }
    }
}
