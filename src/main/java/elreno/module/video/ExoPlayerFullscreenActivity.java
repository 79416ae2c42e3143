/*
 * Full-screen video screen that sets up its ElrenoExoPlayerView from the tag passed in the
 * launching intent. Once the video's aspect ratio is known it locks landscape or portrait. The
 * view's full-screen control closes the activity, pausing caches and pauses the player, and
 * destroying releases it and clears the callbacks.
 */
package elreno.module.video;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.sportinginnovations.elreno.core.R;

import elreno.module.BaseElrenoActivity;

public class ExoPlayerFullscreenActivity extends BaseElrenoActivity implements VideoMeasuredCallback {

    private ElrenoExoPlayerView mPlayerView;
    private boolean mIsPaused = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.elreno_full_screen_exo_player);

        mPlayerView = findViewById(R.id.playerView);
        // The key comes from ElrenoExoPlayerHelper.getFullScreenIntent and may be null if the
        // extra is absent.
        String key = getIntent().getStringExtra(ElrenoExoPlayerHelper.CACHED_PLAYER_KEY);
        mPlayerView.setupPlayerView(key);
        mPlayerView.setOnMeasureCallback(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Leaving full screen from the view simply finishes this activity.
        mPlayerView.setFullScreenCallback(this::finish);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Resuming only follows a real pause, so the first onResume after creation does nothing
        // here.
        if(mIsPaused) {
            mPlayerView.resume();
            mIsPaused = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mIsPaused = true;

        mPlayerView.cachePlayer();
        mPlayerView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPlayerView.release();
        mPlayerView.setFullScreenCallback(null);
        mPlayerView.removeOnMeasureCallback();
    }

    @Override
    public void onVideoMeasured(float videoAspectRatio) {
        // Example: a 16:9 video measures about 1.78 and locks landscape; a square video at 1.0 or
        // a taller one locks portrait.
        if(videoAspectRatio > 1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
}
