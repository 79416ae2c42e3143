package elreno.util;

import android.content.Context;

import java.util.Locale;
import java.util.Map;

/** Picks the text for the device's language from a fan360 localized text (locale tag to text). */
public final class LocalizedStringUtil {

    private LocalizedStringUtil() {
    }

    /**
     * The text for the full locale tag (en-US), else for its language (en), else the first text;
     * null when there is none.
     */
    public static String getString(final Context context, final Map<String, String> texts) {
        if (texts == null || texts.isEmpty()) {
            return null;
        }
        final Locale locale = context.getResources().getConfiguration().locale;
        String text = texts.get(locale.toLanguageTag());
        if (text == null) {
            text = texts.get(locale.getLanguage());
        }
        return text != null ? text : texts.values().iterator().next();
    }

    public static String getStringResource(final Context context, final int resId) {
        return context.getString(resId);
    }

    public static String toUpperCase(final String text) {
        return text == null ? null : text.toUpperCase(Locale.getDefault());
    }
}
