package elreno.module.video;

import android.graphics.Rect;

import com.google.android.exoplayer2.ui.PlayerView;

/**
 * A view in a scrolling list that shows a video: the list pauses, resumes, plays and releases it
 * as it scrolls in and out of the given bounds.
 */
public interface ElrenoVideoViewListener {
    void onPause();

    void onResume();

    PlayerView setupPlayer();

    void releasePlayer();

    void setPlayWhenReady(boolean playWhenReady);

    boolean isInBounds(Rect scrollBounds);
}
