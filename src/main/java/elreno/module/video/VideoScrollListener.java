package elreno.module.video;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Automatically plays videos in a scrolling view when they enter and exit the bounds
 * of the view.  Be sure to add any videos to the view with {@link #addVideo(ElrenoVideoViewListener)}
 * and remove videos with {@link #removeVideo(ElrenoVideoViewListener)} as well as set the view
 * bounds with {@link #setupBounds(View)} upon activity starting.
 *
 * Note: Ensure that the remove step on the video matches when the video is invisible to avoid
 * creating too many players.
 */
public class VideoScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Order matters: the last in-bounds entry wins.
     */
    private List<ElrenoVideoViewListener> mVideoViewListeners = new ArrayList<>();

    /**
     * Empty until setupBounds() is called.
     */
    private Rect mScrollViewBounds = new Rect();
    /**
     * At most one tracked video is playing at a time.
     */
    private ElrenoVideoViewListener mVideoPlaying = null;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        playLatestVisibleVideo();
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        playLatestVisibleVideo();
    }

    /**
     * Adds a new video to the list and updates which video is playing.
     *
     * @param videoViewListener video to track
     */
    public void addVideo(ElrenoVideoViewListener videoViewListener) {
        mVideoViewListeners.add(videoViewListener);
        playLatestVisibleVideo();
    }

    public void removeVideo(ElrenoVideoViewListener videoViewListener) {
        // If the removed video was playing, the pass below still pauses it, because it no longer
        // matches the new latest video.
        mVideoViewListeners.remove(videoViewListener);
        playLatestVisibleVideo();
    }

    /**
     * Call upon view creation in order to initialize the bounds.
     *
     * @param view scrollable view
     */
    public void setupBounds(View view) {
        view.getGlobalVisibleRect(mScrollViewBounds);
        playLatestVisibleVideo();
    }

    private void playLatestVisibleVideo() {
        playLatestVisibleVideo(false);
    }

    /**
     * With continueWatching, the current video is told to play again even when the choice is
     * unchanged.
     */
    public void playLatestVisibleVideo(boolean continueWatching) {
        ElrenoVideoViewListener latestVideo = null;
        //The last video in the list that is in bounds is the one to play.
        for (ElrenoVideoViewListener VideoView : mVideoViewListeners) {
            //video is visible right now start it on top of others
            if (VideoView.isInBounds(mScrollViewBounds)) {
                latestVideo = VideoView;
            } else {
                //Since a video might not be used if a screen is quickly destroyed we can't rely on
                //on a single remove.  The videoViewListeners should be iterated through on every
                //pass.
                if (mVideoPlaying == VideoView) {
                    mVideoPlaying.setPlayWhenReady(false);
                    mVideoPlaying = null;
                }
            }
        }
        // check if player is set and video is in bounds
        if (latestVideo != mVideoPlaying) {
            // out of the bounds of the latest set video.  Pause the previous video in order to
            // save bandwidth and start the next applicable video.
            if (mVideoPlaying != null) {
                mVideoPlaying.setPlayWhenReady(false);
            }
            mVideoPlaying = latestVideo;

            if (mVideoPlaying != null) {
                mVideoPlaying.setPlayWhenReady(true);
            }
        } else if (mVideoPlaying != null && continueWatching) {
            mVideoPlaying.setPlayWhenReady(true);
        }
    }
}
