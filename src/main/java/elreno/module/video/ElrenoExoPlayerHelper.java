/*
 * Static helpers that build ExoPlayer instances and hand PlayerView objects between screens
 * through a process-wide map keyed by a tag. A caller stores a view with cachePlayer and builds an
 * intent carrying the tag with getFullScreenIntent. Whoever holds the tag takes the view back out
 * with getCachedPlayerView, which removes it so each cached view is handed over once.
 * createAdaptivePlayer prepares a player whose media source type is inferred from the URI, every
 * type reading through ElrenoVideoCache. shouldAutoPlay decides autoplay from the network and a
 * user setting.
 */
package elreno.module.video;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.util.Util;

import java.util.HashMap;
import java.util.Map;

import elreno.setting.ElrenoSettings;

public class ElrenoExoPlayerHelper {

    /**
     * Extra name under which getFullScreenIntent stores the tag and ExoPlayerFullscreenActivity
     * reads it.
     */
    static final String CACHED_PLAYER_KEY = "cached_player_key";

    /**
     * Static, so stored views stay referenced until taken or removed.
     */
    private static Map<String, PlayerView> cachedPlayerViews = new HashMap<>();

    private ElrenoExoPlayerHelper() {
    }

    static PlayerView getCachedPlayerView(String key) {
        // A null or unknown key returns null; a hit removes the entry, so a second call with the
        // same key also returns null.
        if (key != null && cachedPlayerViews.containsKey(key)) {
            return cachedPlayerViews.remove(key);
        }
        return null;
    }

    static void removeCachedPlayerView(String key) {
        if (key != null) {
            cachedPlayerViews.remove(key);
        }
    }

    static Player createAdaptivePlayer(Context context, Uri uri, String key) {
        AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(context);
        // Extension renderers, when present, are preferred over the built-in decoders.
        renderersFactory.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER);
        DefaultLoadControl loadControl = new DefaultLoadControl.Builder().createDefaultLoadControl();

        SimpleExoPlayer player = ExoPlayerFactory.newSimpleInstance(context, renderersFactory, trackSelector, loadControl);
        MediaSource source = buildMediaSource(uri, context);
        // Preparing here starts loading before any view is attached; playback itself is left to
        // the caller.
        player.prepare(source);
        player.addListener(new ElrenoVideoAnalyticListener(context, player, key));
        return player;
    }

    static void cachePlayer(String tag, PlayerView playerView) {
        // An existing entry under the same tag is replaced; a view stored under null cannot be
        // fetched, since getCachedPlayerView rejects null keys.
        cachedPlayerViews.put(tag, playerView);
    }

    static Intent getFullScreenIntent(Context context, String tag) {
        Intent fullScreenIntent = new Intent(context, ExoPlayerFullscreenActivity.class);
        Bundle savedInstanceBundle = new Bundle();
        savedInstanceBundle.putString(CACHED_PLAYER_KEY, tag);
        fullScreenIntent.putExtras(savedInstanceBundle);
        return fullScreenIntent;
    }

    public static boolean shouldAutoPlay(Context context) {
        boolean autoPlayOnMobile = ElrenoSettings.getInstance(context).getAutoPlayOnMobile();
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // If we are allowing mobile play, or we are on an unmetered connection, then autoplay
        return !connectivityManager.isActiveNetworkMetered() || autoPlayOnMobile;
    }

    private static MediaSource buildMediaSource(Uri uri, Context context) {
        // With no override extension the type comes from the URI itself, so a path ending in .m3u8
        // yields TYPE_HLS and .mpd yields TYPE_DASH; anything unrecognised is TYPE_OTHER and
        // played progressively.
        int type = Util.inferContentType(uri, null);
        switch (type) {
            case C.TYPE_SS:
                // Every type reads through the same ElrenoVideoCache instance.
                return new SsMediaSource.Factory(ElrenoVideoCache.getInstance(context)).createMediaSource(uri);
            case C.TYPE_DASH:
                return new DashMediaSource.Factory(ElrenoVideoCache.getInstance(context)).createMediaSource(uri);
            case C.TYPE_HLS:
                return new HlsMediaSource.Factory(ElrenoVideoCache.getInstance(context)).createMediaSource(uri);
            case C.TYPE_OTHER:
                return new ProgressiveMediaSource.Factory(ElrenoVideoCache.getInstance(context)).createMediaSource(uri);
            default:
                throw new IllegalStateException("Unsupported type: " + type);
        }
    }
}
