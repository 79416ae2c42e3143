package elreno.service;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Cache-Control values the app sends to fan360, and their parsing. stale-while-revalidate and
 * stale-if-error are served by the app's own interceptors.
 */
public final class CacheControl {

    private static final int ONE_DAY = 24 * 60 * 60;

    /** Serves a cached answer up to a day old, and asks for a refresh when it is stale. */
    public static final String DEFAULT = buildDirective("stale-while-revalidate", ONE_DAY);

    /** As DEFAULT, up to a week. */
    public static final String DEFAULT_STALE_REVALIDATE = buildDirective("stale-while-revalidate", 7 * ONE_DAY);

    /** Always asks the server. */
    public static final String FORCE_REFRESH = "no-cache";

    private CacheControl() {
    }

    public static String buildDirective(final String name, final int seconds) {
        return name + "=" + seconds;
    }

    /** The directive added to an existing header value; the directive alone when there is none. */
    public static String appendDirectiveToCacheControl(final String cacheControl, final String directive) {
        return TextUtils.isEmpty(cacheControl) ? directive : cacheControl + ", " + directive;
    }

    /** Each directive by its lower-case name, with its value, or "" when it has none. */
    public static Map<String, String> parseCacheControl(final String cacheControl) {
        final Map<String, String> directives = new HashMap<>();
        for (String part : cacheControl.split(",")) {
            final String directive = part.trim();
            if (directive.isEmpty()) {
                continue;
            }
            final int equals = directive.indexOf('=');
            final String name = (equals < 0 ? directive : directive.substring(0, equals)).trim().toLowerCase(Locale.US);
            final String value = equals < 0 ? "" : directive.substring(equals + 1).trim().replace("\"", "");
            directives.put(name, value);
        }
        return directives;
    }
}
