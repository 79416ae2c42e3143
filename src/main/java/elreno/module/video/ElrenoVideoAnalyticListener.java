/*
 * Reports viewing time for one video each time a player stops playing. The position at play start
 * is kept, and when play stops the difference to the current position is the watched duration. A
 * duration of at least 3000 ms also marks the communication as PLAYED for the signed-in customer,
 * and the duration is always sent as an analytics event. Context and player are held weakly, so
 * events are skipped once either is gone.
 */
package elreno.module.video;

import android.content.Context;
import android.os.Bundle;

import com.google.android.exoplayer2.Player;
import com.sportinginnovations.elreno.core.R;
import com.sportinginnovations.elreno.fan360.enums.CustomerCommunicationStatusTypeCode;

import java.lang.ref.WeakReference;

import elreno.manager.AuthenticationManager;
import elreno.manager.FirebaseAnalyticsManager;
import elreno.service.retrofit.RetrofitCommunicationService;
import elreno.service.retrofit.callback.ElrenoCallback;
import elreno.service.retrofit.provider.RetrofitFan360ServiceProvider;

/**
 * Simple wrapper to abstract out analytic listening from other business logic.
 */
final class ElrenoVideoAnalyticListener implements Player.EventListener {

    private final WeakReference<Context> weakContext;
    private final WeakReference<Player> weakPlayer;
    /**
     * Starts at 0, so a stop reported before any start measures from position 0.
     */
    private long mTimeStart = 0;
    private final String mVideoId;

    ElrenoVideoAnalyticListener(Context context, Player player, String videoId) {
        weakContext = new WeakReference<>(context);
        weakPlayer = new WeakReference<>(player);
        mVideoId = videoId;
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        Player player = weakPlayer.get();
        if (player != null) {
            //remember the start position when playback starts and report when it stops.
            if (isPlaying) {
                // Only the start position is kept; the playback position is later compared with
                // it.
                mTimeStart = player.getCurrentPosition();
            } else {
                sendAnalyticEvents(player);
            }
        }
    }

    private void sendAnalyticEvents(Player player) {
        Context context = weakContext.get();
        if (context != null) {
            // Measured in playback position, not wall time. For example, start 10,000 and stop
            // 14,500 gives 4,500 ms, which sends both reports; stop at 12,000 gives 2,000 ms,
            // which sends only the analytics event.
            long duration = player.getCurrentPosition() - mTimeStart;
            if (duration >= 3000L) {
                // Queued asynchronously with an empty callback, so the result of the request is
                // not handled.
                RetrofitFan360ServiceProvider
                        .getRetrofitServiceForClass(RetrofitCommunicationService.class)
                        .updateCommunicationStatus(
                                AuthenticationManager.getInstance(context)
                                        .getAuthenticatedCustomerId(),
                                mVideoId, CustomerCommunicationStatusTypeCode.PLAYED
                        )
                        .enqueue(ElrenoCallback.empty());
            }

            FirebaseAnalyticsManager
                    .getInstance(context)
                    .sendFirebaseEvent(
                            context.getString(R.string.ga_video_duration),
                            createAnalyticsBundle(mVideoId, duration)
                    );
        }
    }

    private Bundle createAnalyticsBundle(String commId, long duration) {
        Bundle bundle = new Bundle();
        bundle.putLong("duration_watched", duration);
        bundle.putString("comm_id", commId);
        return bundle;
    }
}
