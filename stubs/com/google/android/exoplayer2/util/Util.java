// Stand-in for ExoPlayer (com.google.android.exoplayer2), which no registry here serves: a media
// player is a renderer, so this is a plain stand-in with only the members the app calls.
package com.google.android.exoplayer2.util;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import com.google.android.exoplayer2.C;

import java.util.Locale;

/** Helpers for media URIs and HTTP. */
public final class Util {

    private Util() {
    }

    /**
     * The streaming format named by the URI's path (or by the given extension): .mpd is DASH,
     * .m3u8 HLS, .ism/.isml or /manifest Smooth Streaming, anything else plain media.
     */
    public static int inferContentType(Uri uri, String overrideExtension) {
        final String path = overrideExtension != null ? "." + overrideExtension : uri.getPath();
        final String lower = path == null ? "" : path.toLowerCase(Locale.US);
        if (lower.endsWith(".mpd")) {
            return C.TYPE_DASH;
        } else if (lower.endsWith(".m3u8")) {
            return C.TYPE_HLS;
        } else if (lower.endsWith(".ism") || lower.endsWith(".isml") || lower.matches(".*\\.ism[l]?/manifest(\\(.+\\))?")) {
            return C.TYPE_SS;
        }
        return C.TYPE_OTHER;
    }

    /** The app's name and version and the Android version, for the User-Agent header. */
    public static String getUserAgent(Context context, String applicationName) {
        String versionName;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            versionName = "?";
        }
        return applicationName + "/" + versionName + " (Android " + Build.VERSION.RELEASE + ")";
    }
}
