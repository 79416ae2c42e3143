/*
 * A frame layout that plays one CCast video asset in an inflated VideoView and drives its overlay
 * controls: a play toggle, a seek bar with elapsed and total time labels, top controls, a loading
 * indicator and an error message. Loading an asset stops playback, shows the indicator and sets
 * the path; onPrepared starts playback and a 200 ms loop that copies position and buffer level
 * into the seek bar. The first rendered frame (or prepare itself before API 17) hides the
 * indicator and schedules the overlays to fade. Taps on the video toggle the overlays, taps on the
 * error text reload the last asset, and the portrait flag decides whether top controls and the
 * fullscreen flag apply.
 */
package elreno.module.ccast;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;
import android.widget.VideoView;

import com.sportinginnovations.elreno.core.R;
import com.sportinginnovations.elreno.fan360.ccast.CCastPublication;
import com.sportinginnovations.elreno.fan360.ccast.CCastVideoAsset;

import elreno.OS;
import elreno.view.ElrenoProgressBarImpl;

public class CCastVideoPlayer extends FrameLayout implements CompoundButton.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, View.OnTouchListener,
    MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener {
    /**
     * Milliseconds to wait before fading the overlays, after playback starts, after a tap reveals
     * them, or after an orientation switch.
     */
    private static final int HIDE_CONTROLS_DELAY = 1500;
    /**
     * Changed only by setHorizontal and setVertical; when false, showOverlays also shows the top
     * controls and hiding the overlays requests fullscreen.
     */
    private boolean mPortrait = true;

    private VideoView mVideoView;
    private View mVideoOverlays;
    /**
     * Set when a tap hides the overlays or playback completes; mHideControlsSlowly skips its fade
     * while this is set and clears it on every run, so exactly one pending fade is suppressed.
     */
    private boolean mIsTouched = false;
    private ElrenoProgressBarImpl mProgress;
    private ToggleButton mVideoPlay;
    private TextView mCurrentTime;
    private TextView mEndTime;
    private boolean mReloadable = false; // indicates we can reload the video with mAsset
    private CCastPublication mPublication;
    private CCastVideoAsset mAsset;
    private View mVideoControls;
    private View mVideoTopControls;
    private boolean mOverlaysVisible = true;
    private Animator mAnimator;
    private SeekBar mSeekBar;
    private TextView mVideoError;
    private View mVideoSelectButton;
    /**
     * Elapsed whole seconds shown in the current time label.
     */
    private int mCurrentSeconds = 0;
    /**
     * Portrait height saved by setHorizontal; 0 means nothing was saved, so setVertical keeps the
     * current height.
     */
    private int mMeasuredHeight = 0;
    private Handler mHandler = new Handler();

    /**
     * Each tick converts the position to whole seconds (65400 ms gives 65, shown as "1:05") and
     * scales the buffer percentage to the seek bar max, which is the duration in seconds: 50% of a
     * 120 s clip gives secondary progress 60. It reposts itself, so it runs until removed in
     * onPrepared, onWindowVisibilityChanged or onDetachedFromWindow.
     */
    private Runnable mUpdateSeekbar = new Runnable() {
        @Override
        public void run() {
            int current = mVideoView.getCurrentPosition();
            // setCurrentTime moves the seek bar, whose onProgressChanged sees fromUser false, so
            // this does not seek.
            setCurrentTime(current / 1000);
            mSeekBar.setSecondaryProgress((int) ((mVideoView.getBufferPercentage() / 100f) * mSeekBar.getMax()));
            mHandler.postDelayed(mUpdateSeekbar, 200);
        }
    };

    /**
     * Fades the overlays to transparent over 500 ms, but only when the user has not just tapped
     * and the video is playing.
     */
    private Runnable mHideControlsSlowly = new Runnable() {
        View view;

        @Override
        public void run() {
            if (!mIsTouched && mVideoView.isPlaying()) {
                view = mVideoOverlays;
                mAnimator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
                mAnimator.setDuration(500);
                mAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Playback may have stopped during the fade; the overlays then stay
                        // visible.
                        if (mVideoView.isPlaying()) {
                            hideOverlays();
                        }

                        // Overlays are hidden by visibility, not alpha, so alpha is restored for
                        // the next showOverlays.
                        view.setAlpha(1f);

                        if (!mPortrait) {
                            setFullscreen();
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        // Reached through pause, onCompletion or resetOverlays; onAnimationEnd
                        // still runs afterwards but leaves the overlays shown once playback has
                        // stopped.
                        showOverlays();
                    }
                });

                mAnimator.start();
            }

            mIsTouched = false;
        }
    };

    public CCastVideoPlayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CCastVideoPlayer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Child lookups below need this inflation first; the VideoView itself is looked up later,
        // in onFinishInflate.
        LayoutInflater.from(context).inflate(R.layout.ccast_video_view, this);

        mVideoPlay = findViewById(R.id.videoPlay);
        mVideoOverlays = findViewById(R.id.videoOverlays);
        mCurrentTime = findViewById(R.id.currentTime);
        mEndTime = findViewById(R.id.endTime);
        mSeekBar = findViewById(R.id.seekBar);
        mVideoError = findViewById(R.id.videoError);
        mVideoControls = findViewById(R.id.videoControls);
        mProgress = new ElrenoProgressBarImpl(findViewById(R.id.videoProgressIndicator));
        mVideoSelectButton = findViewById(R.id.videoSelectButton);
        mVideoTopControls = findViewById(R.id.videoTopControls);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        mSeekBar.setOnSeekBarChangeListener(this);
        // Every method that touches mVideoView depends on this having run.
        mVideoView = findViewById(R.id.videoView);
        mVideoView.setOnTouchListener(this);
        mVideoPlay.setOnCheckedChangeListener(this);
        mVideoView.setOnPreparedListener(this);
        mVideoView.setOnCompletionListener(this);
        mVideoView.setOnErrorListener(this);
        mVideoError.setOnTouchListener(this);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Only GONE stops the seek bar loop; INVISIBLE leaves it running, and only onPrepared
        // restarts it.
        if (visibility == View.GONE) {
            if (mHandler != null) {
                mHandler.removeCallbacks(mUpdateSeekbar);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mHandler.removeCallbacks(mUpdateSeekbar);
    }

    public VideoView getVideoView() {
        return mVideoView;
    }

    public int getDuration() {
        return mVideoView.getDuration();
    }

    public boolean isPlaying() {
        return mVideoView.isPlaying();
    }

    public void pause() {
        mVideoView.pause();
        showOverlays();

        // Cancelling here triggers onAnimationCancel, which shows the overlays again, so a
        // half-finished fade cannot leave them hidden.
        if (mAnimator != null && mAnimator.isRunning()) {
            mAnimator.cancel();
        }
    }

    public void hideOverlays() {
        mVideoControls.setVisibility(GONE);
        mVideoTopControls.setVisibility(GONE);
        mVideoPlay.setVisibility(GONE);
        mOverlaysVisible = false;
    }

    public void showOverlays() {
        if (!mPortrait) {
            mVideoTopControls.setVisibility(VISIBLE);
        }

        mVideoControls.setVisibility(VISIBLE);
        mVideoPlay.setVisibility(VISIBLE);
        mOverlaysVisible = true;
    }

    public void seekTo(int msec) {
        mVideoView.seekTo(msec);
    }

    public void start() {
        mVideoView.start();
    }

    public void stopPlayback() {
        mVideoView.stopPlayback();
        mVideoView.setVisibility(View.GONE);
        mVideoView.setVisibility(View.VISIBLE);
    }

    /**
     * onPrepared and onCompletion call setChecked, which also lands here when the state changes,
     * so they reuse play and pause.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == R.id.videoPlay) {
            if (isChecked) {
                play();
            } else {
                pause();
            }
        }
    }

    private void play() {
        mVideoView.start();
        // Cleared so the next scheduled fade is not skipped.
        mIsTouched = false;
        hideOverlays();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Rewinds to the start; setChecked(false) runs pause, and the touch flag makes a
        // still-pending fade skip once.
        seekTo(0);
        mVideoPlay.setChecked(false);
        mIsTouched = true;

        if (mAnimator != null && mAnimator.isRunning()) {
            mAnimator.cancel();
        }

        showOverlays();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Drops any fade pending from an earlier asset; videoStarted schedules a fresh one.
        mHandler.removeCallbacks(mHideControlsSlowly);
        // Milliseconds to seconds, e.g. 95000 gives a seek bar max of 95 and "1:35".
        setEndTime(mVideoView.getDuration() / 1000);
        mVideoPlay.setChecked(true);

        // If the toggle was already checked, setChecked fires no listener and play never ran, so
        // playback is started here.
        if (!mp.isPlaying()) {
            mp.start();
        }

        // keep a single seekbar update loop running
        mHandler.removeCallbacks(mUpdateSeekbar);
        // Runs the first tick now; it then reposts itself.
        mUpdateSeekbar.run();

        // From API 17 the indicator waits for the first rendered frame via onInfo; earlier
        // versions treat prepare as the start.
        if (OS.hasJellyBeanMR1Level17()) {
            mp.setOnInfoListener(this);
        } else {
            videoStarted();
        }
    }

    private void hideProgress() {
        mProgress.hide();
    }

    private void showProgress() {
        mVideoPlay.setVisibility(View.GONE);
        mProgress.show();
    }

    /**
     * On the video, four cases decide the outcome: playing with overlays shown hides them now,
     * playing with them hidden shows them and schedules a fade, paused with them shown hides them,
     * and paused with them hidden shows them.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Reports the tap as a click for accessibility services.
            v.performClick();
        }

        if (v.getId() == mVideoView.getId()) {
            if (mOverlaysVisible && mVideoView.isPlaying()) {
                mIsTouched = true;
                hideOverlays();
                if (!mPortrait) {
                    setFullscreen();
                }
            } else if (mVideoView.isPlaying()) {
                showOverlays();
                mHandler.postDelayed(mHideControlsSlowly, HIDE_CONTROLS_DELAY);
            } else if (mOverlaysVisible) {
                // controls are shown while the video is not playing; this removes them
                hideOverlays();
                if (!mPortrait) {
                    setFullscreen();
                }
            } else {
                showOverlays();
            }
        } else if (v.getId() == mVideoError.getId()) {
            // Every event on the error text is consumed; only ACTION_UP with a loaded asset
            // triggers a reload.
            if (!mReloadable || event.getAction() != MotionEvent.ACTION_UP) {
                return true;
            } else {
                // in this case, we want to reload the video specified by mAsset
                setCCastVideoAsset(mAsset);
                return true;
            }
        }

        // Returning false lets the VideoView's own touch handling continue.
        return false;
    }

    private void setFullscreen() {
        // hides the status bar while playing in landscape
        setSystemUiVisibility(SYSTEM_UI_FLAG_FULLSCREEN);
    }

    /**
     * Switches to the landscape layout: the player fills its parent and the top controls may be shown.
     */
    public void setHorizontal() {
        // The current height is saved before the params are changed in place to MATCH_PARENT.
        if (mPortrait) {
            mPortrait = false;
            // Runs after the flag flips, so the top controls follow the new orientation.
            resetOverlays();
            mMeasuredHeight = getLayoutParams().height;
            getLayoutParams().height = FrameLayout.LayoutParams.MATCH_PARENT;
        }
    }

    public void setVertical() {
        if (!mPortrait) {
            mPortrait = true;
            resetOverlays();
            if (mMeasuredHeight != 0) {
                getLayoutParams().height = mMeasuredHeight;
            }
            mVideoControls.setVisibility(VISIBLE);
        }
    }

    /**
     * Cancels any pending or running fade, reschedules one only if the video plays with overlays
     * shown, and shows the top controls only in landscape with overlays visible.
     */
    private void resetOverlays() {
        mHandler.removeCallbacks(mHideControlsSlowly);
        if (mAnimator != null && mAnimator.isRunning()) {
            mAnimator.cancel();
        }

        if (mVideoView.isPlaying() && mOverlaysVisible) {
            mHandler.postDelayed(mHideControlsSlowly, HIDE_CONTROLS_DELAY);
        }

        if (mOverlaysVisible && !mPortrait) {
            mVideoTopControls.setVisibility(VISIBLE);
        } else {
            mVideoTopControls.setVisibility(GONE);
        }
    }

    public void setEndTime(int seconds) {
        // The seek bar works in whole seconds; 0 shows "0:00".
        mSeekBar.setMax(seconds);
        int mins = seconds / 60;
        int secs = seconds - (mins * 60);
        mEndTime.setText(formatTime(mins, secs));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Fires both for drags and for setProgress from the update loop; only a drag seeks,
        // converting seconds to milliseconds.
        mCurrentSeconds = progress;
        updateCurrentTime();
        if (fromUser) {
            seekTo(progress * 1000);
        }
    }

    private void updateCurrentTime() {
        int mins = mCurrentSeconds / 60;
        int secs = mCurrentSeconds - (mins * 60);
        mCurrentTime.setText(formatTime(mins, secs));
    }

    public void setCurrentTime(int seconds) {
        mCurrentSeconds = seconds;
        updateCurrentTime();
        mSeekBar.setProgress(seconds);
    }

    private CharSequence formatTime(int mins, int secs) {
        // Minutes are unpadded and seconds padded to two digits: (2, 5) gives "2:05" and (75, 0)
        // gives "75:00".
        return mins + ":" + (secs < 10 ? "0" : "") + secs;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        showError();
        hideProgress();
        // Returning true marks the error as handled, so MediaPlayer does not go on to call
        // onCompletion.
        return true;
    }

    private void showError() {
        mVideoError.setVisibility(VISIBLE);

        if (mReloadable) {
            mVideoError.setText(getResources().getString(R.string.ccast_video_error_message));
        } else {
            mVideoError.setText(getResources().getString(R.string.ccast_video_invalid));
        }
    }

    private void hideError() {
        mVideoError.setVisibility(GONE);
    }

    public void setCCastPublication(CCastPublication ccastPublication) {
        mPublication = ccastPublication;
        // The default video loads at once.
        setCCastVideoAsset(ccastPublication.getDefaultVideo());
    }

    /**
     * Resets the player for the new asset before setting its path; preparing it later leads to
     * onPrepared, which starts playback. The asset must be non-null, as its url is read directly.
     */
    public void setCCastVideoAsset(CCastVideoAsset asset) {
        stopPlayback();
        showOverlays();
        hideError();
        setEndTime(0);
        showProgress();
        mReloadable = true;
        mAsset = asset;
        mVideoView.setVideoPath(asset.url);
        mSeekBar.setSecondaryProgress(0);
        mSeekBar.setProgress(0);
    }

    public void setVideoSelectOnClickListener(OnClickListener listener) {
        mVideoSelectButton.setOnClickListener(listener);
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        // Only the first rendered frame matters; the listener is removed so later info events are
        // ignored.
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            videoStarted();
            mp.setOnInfoListener(null);
            return true;
        }
        return false;
    }

    private void videoStarted() {
        // The indicator hides and the overlays return 300 ms later, and the fade is scheduled for
        // 1500 ms.
        mHandler.postDelayed(() -> { hideProgress(); showOverlays(); }, 300);
        mHandler.postDelayed(mHideControlsSlowly, HIDE_CONTROLS_DELAY);
        mVideoView.setVisibility(View.VISIBLE);
    }

}
