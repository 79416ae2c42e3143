/*
 * Hosts an ExoPlayer PlayerView in a 16:9 container with seek, mute, replay and full-screen
 * controls, and ties the mute toggle to system audio focus. setupPlayerView either adopts a
 * PlayerView cached in ElrenoExoPlayerHelper under the video id or creates a new player, then
 * attaches listeners and applies the autoplay and mute state. pause and resume save and restore
 * playWhenReady and position. release either destroys the player or, after cachePlayer has cleared
 * mReleasePlayer, leaves it alive for whoever adopts it next. Play-state changes restyle the
 * controls, and the scrub listeners keep them shown until a seek is processed.
 */
package elreno.module.video;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.media.AudioManager;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ToggleButton;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.TimeBar;
import com.google.android.exoplayer2.video.VideoListener;
import com.sportinginnovations.elreno.core.R;

import elreno.module.audio.AudioHelper;
import elreno.module.audio.ElrenoAudioFocusType;

/**
 * Wraps a PlayerView with mute, replay and full-screen controls. A player can be handed to
 * ElrenoExoPlayerHelper's cache with cachePlayer() and picked up again by a later
 * setupPlayerView() with the same video id.
 */
public class ElrenoExoPlayerView extends FrameLayout implements AudioManager.OnAudioFocusChangeListener {
    /**
     * When set, the full-screen button calls exitFullScreen instead of launching the full-screen
     * screen, and the callback is cleared after that one use.
     */
    public interface FullScreenCallback {
        void exitFullScreen();
    }

    /**
     * Time in MS to fade out video controls after playing.
     */
    private static final int CONTROLS_TIMEOUT_MS = 1500;
    /**
     * Applied to the container until the first video size report, which sets the container ratio
     * to 0.
     */
    private static final float DESIRED_RATIO = 16f / 9f;

    /**
     * Kept in a field so removeCallbacks can cancel the exact instance that postDelayed queued.
     */
    private final Runnable mHideControls = () -> hideController();
    private PlayerView mPlayerView;
    private ToggleButton mMuteButton;
    private View mReplayButton;
    private ImageButton mFullScreenButton;
    private View mControllerLayout;
    private AspectRatioFrameLayout mPlayerViewContainer;
    private DefaultTimeBar mSeekView;
    /**
     * Created once at construction so the same instances that setupPlayerView adds can be removed
     * in release.
     */
    private final Player.EventListener mPlayStatusListener = createPlayerListener();
    private final TimeBar.OnScrubListener mScrubListener = createScrubListener();
    /**
     * False from scrub start until the player reports a processed seek or the scrub is canceled;
     * while false, a pause leaves the controls visible.
     */
    private boolean mIsScrubProcessed = true;
    /**
     * True means release destroys the player; cachePlayer sets it false so the player survives,
     * and resume and release reset it to true.
     */
    private boolean mReleasePlayer = true;
    /**
     * Desired playWhenReady: seeded from the autoPlay attribute, saved from isPlaying by pause and
     * release, and reapplied by resume and setupPlayerView.
     */
    private boolean mShouldVideoPlay;
    /**
     * Position saved by pause and sought back to by later setupPlayerView calls.
     */
    private long mSeekPos;
    private String mUniqueVideoId;
    private boolean mDisableLayoutTransition;
    /**
     * True between setupPlayerView and release; pause, resume, release and the hide-controls paths
     * do nothing with the player while it is false.
     */
    private boolean mIsPlayerSetup;
    private VideoListener mVideoListener;
    private FullScreenCallback mFullScreenCallback = null;

    private AudioManager mAudioManager;

    public ElrenoExoPlayerView(Context context) {
        this(context, null);
    }

    public ElrenoExoPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ElrenoExoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ElrenoExoPlayerView(Context context, AttributeSet attrs,
                                int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Inflation must come first, since every findViewById below looks up children of this
        // layout.
        FrameLayout.inflate(context, R.layout.elreno_exo_player, this);

        // Defaults: autoPlay false, startMuted true, disableControlFade false.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.ElrenoExoPlayerView, 0, 0);
        mShouldVideoPlay = typedArray.getBoolean(R.styleable.ElrenoExoPlayerView_autoPlay, false);
        boolean startMuted = typedArray.getBoolean(R.styleable.ElrenoExoPlayerView_startMuted,
                true);
        mDisableLayoutTransition =
                typedArray.getBoolean(R.styleable.ElrenoExoPlayerView_disableControlFade, false);

        typedArray.recycle();

        mPlayerView = findViewById(R.id.exoPlayerView);

        // Must run after mPlayerView is assigned because it configures that view.
        initViews();

        // The mute listener is attached only in setupPlayerView, so setting the state here
        // requests or abandons no audio focus.
        mMuteButton.setChecked(startMuted);
        mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Looks up the child views and configures the current mPlayerView. It runs again after a
     * cached PlayerView is swapped in, so the timeout, visibility listener and layout transition
     * also apply to that view.
     */
    private void initViews() {
        mPlayerViewContainer = findViewById(R.id.playerViewContainer);
        mMuteButton = findViewById(R.id.muteButton);
        mSeekView = findViewById(R.id.exo_progress);
        mReplayButton = findViewById(R.id.restartButton);
        mFullScreenButton = findViewById(R.id.fullscreenButton);
        mControllerLayout = findViewById(R.id.exoPlayerControlLayout);

        // 16f / 9f is about 1.778, the width divided by the height.
        mPlayerViewContainer.setAspectRatio(DESIRED_RATIO);
        mPlayerView.setControllerShowTimeoutMs(CONTROLS_TIMEOUT_MS);
        mPlayerView.setControllerVisibilityListener(v -> controlVisibilityListener(v));
        // Controls start out not hiding on touch; updateControllerVisibility switches this on
        // while playing.
        mPlayerView.setControllerHideOnTouch(false);
        if (mDisableLayoutTransition) {
            mPlayerView.setLayoutTransition(null);
        } else {
            mPlayerView.setLayoutTransition(new LayoutTransition());
        }

        mFullScreenButton.setOnClickListener(this::fullScreenClicked);
    }

    /**
     * Initializes the video player. Since we don't have a unique video id
     * in this case.  Just treat the incoming url as the unique identifier.
     *
     * @param url url to retrieve the video .
     */
    public void setupPlayerView(String url) {
        // The url doubles as the cache key, so the same url later adopts the same cached player.
        setupPlayerView(url, url);
    }

    /**
     * Initializes the video player.  If a player for the given video id
     * already exists that one will be reused.  Otherwise a new player
     * will be created.
     * <p>
     * <br><br>
     *
     * @param url           url to retrieve the video
     * @param uniqueVideoId video id to use as a indicator for caching
     * @return A reference to the {@link PlayerView} this player is attached to
     */
    public PlayerView setupPlayerView(String url, String uniqueVideoId) {
        // Only the first call builds the player. Later calls while set up just seek back to
        // mSeekPos, after resuming first if the view is no longer attached to a window.
        if (!mIsPlayerSetup) {
            mUniqueVideoId = uniqueVideoId;

            Player player;
            PlayerView cachedPlayerView =
                    ElrenoExoPlayerHelper.getCachedPlayerView(mUniqueVideoId);

            if (cachedPlayerView != null) {
                // Swaps the inflated PlayerView for the cached one and reuses that one's live
                // player instead of creating a new one.
                mPlayerViewContainer.removeView(mPlayerView);
                mPlayerView = cachedPlayerView;
                mPlayerViewContainer.addView(mPlayerView);
                player = mPlayerView.getPlayer();
                initViews();
                // This view now owns the adopted player, so a later release destroys it unless it
                // is cached again.
                mReleasePlayer = true;
            } else {
                player = ElrenoExoPlayerHelper.createAdaptivePlayer(getContext(),
                        Uri.parse(url), mUniqueVideoId);
            }
            // Both branches get the listeners here; release removes these same instances.
            player.addListener(mPlayStatusListener);
            mSeekView.addListener(mScrubListener);
            player.setPlayWhenReady(mShouldVideoPlay);
            // The mute listener is attached only now, so earlier setChecked calls did not touch
            // audio focus.
            mMuteButton.setOnCheckedChangeListener(this::onMuteButtonCheckChanged);
            mReplayButton.setOnClickListener(this::restartClicked);

            mPlayerView.setPlayer(player);

            // Sets volume 0 or 1 from the button state without requesting focus.
            toggleMute(mMuteButton.isChecked());
            mIsPlayerSetup = true;
            // Styles the controls as if playing when autoplay is on, otherwise hides them.
            updateControllerVisibility(mShouldVideoPlay);
        } else if (!mPlayerView.isAttachedToWindow()) {
            resume();
            //restore saved position
            mPlayerView.getPlayer().seekTo(mSeekPos);
        } else {
            mPlayerView.getPlayer().seekTo(mSeekPos);
        }
        return mPlayerView;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // Any gain calls unMute: a checked button is unchecked, which requests focus again via
        // onMuteButtonCheckChanged; an unchecked button only has its volume restored to 1, for
        // example after ducking. Full or transient loss mutes through the button.
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
            case AudioManager.AUDIOFOCUS_GAIN:
            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK:
                this.unMute();
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                this.mute();
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                // Ducks to volume 0.2 without touching the button, so a later gain restores volume
                // 1.
                this.duckAudio();
                break;
        }
    }

    /**
     * The icon shows exit-full-screen whenever a callback is set, because the button then leaves
     * full screen instead of entering it.
     */
    public void setFullScreenCallback(FullScreenCallback callback) {
        if (callback != null) {
            mFullScreenButton.setImageDrawable(ContextCompat.getDrawable(getContext(),
                    R.drawable.ic_fullscreen_exit));
        } else {
            mFullScreenButton.setImageDrawable(ContextCompat.getDrawable(getContext(),
                    R.drawable.ic_fullscreen));
        }
        mFullScreenCallback = callback;
    }

    /**
     * Calls getPlayer() without a null check, so setupPlayerView must have run first. Only the
     * listener stored here can later be removed.
     */
    public void setOnMeasureCallback(VideoMeasuredCallback onMeasureCallback) {
        mVideoListener = createVideoListener(onMeasureCallback);
        Player.VideoComponent videoComponent = mPlayerView.getPlayer().getVideoComponent();
        if (videoComponent != null) {
            videoComponent.addVideoListener(mVideoListener);
        }
    }

    public void removeOnMeasureCallback() {
        Player.VideoComponent videoComponent = mPlayerView.getPlayer().getVideoComponent();
        if (videoComponent != null) {
            videoComponent.removeVideoListener(mVideoListener);
        }
        mVideoListener = null;
    }

    private VideoListener createVideoListener(VideoMeasuredCallback videoMeasuredCallback) {
        return new VideoListener() {
            @Override
            public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees,
                                           float pixelWidthHeightRatio) {
                // Reports width divided by height, for example 1280x720 gives about 1.778. The
                // container ratio is then set to 0, which AspectRatioFrameLayout treats as no
                // ratio to enforce, so the fixed 16:9 stops applying.
                videoMeasuredCallback.onVideoMeasured((float) width / height);
                mPlayerViewContainer.setAspectRatio(0);
            }
        };
    }

    /**
     * enabled is the play state. While playing, controls hide on touch, a hide is scheduled if
     * they are showing, and every control is visible over the background. Otherwise they stay
     * until touched and are made invisible.
     */
    private void updateControllerVisibility(boolean enabled) {
        if (enabled) {
            mPlayerView.setControllerHideOnTouch(true);
            if (mPlayerView.isControllerVisible()) {
                postDelayed(mHideControls, CONTROLS_TIMEOUT_MS);
            }
            mSeekView.setVisibility(View.VISIBLE);
            mMuteButton.setVisibility(View.VISIBLE);
            mReplayButton.setVisibility(View.VISIBLE);
            mFullScreenButton.setVisibility(View.VISIBLE);
            mControllerLayout.setBackground(ResourcesCompat.getDrawable(getResources(),
                    R.color.exo_player_controls_background, null));
        } else {
            mPlayerView.setControllerHideOnTouch(false);
            // Keep the controls shown while a scrub is still being processed.
            if (mIsScrubProcessed) {
                mSeekView.setVisibility(View.INVISIBLE);
                mMuteButton.setVisibility(View.INVISIBLE);
                mReplayButton.setVisibility(View.INVISIBLE);
                mFullScreenButton.setVisibility(View.INVISIBLE);
                mControllerLayout.setBackground(null);
            }
        }
    }

    /**
     * Returns true when the button was checked, so focus is requested through the listener.
     * Returns false when it was already unchecked and only the volume was set back to 1.
     */
    public boolean unMute() {
        if (mMuteButton.isChecked()) {
            mMuteButton.setChecked(false);
            return true;
        } else {
            toggleMute(false);
            return false;
        }
    }

    /**
     * Goes through the button so the listener zeroes the volume and abandons focus. If the button
     * is already checked, no change event fires.
     */
    public void mute() {
        mMuteButton.setChecked(true);
    }

    /**
     * Records whether the player was playing and where it was. The player is paused only if this
     * view still owns it; a player handed to the cache keeps running for its next holder.
     */
    public void pause() {
        if (mIsPlayerSetup) {
            Player player = mPlayerView.getPlayer();
            if (player != null) {
                mShouldVideoPlay = player.isPlaying();

                if (mReleasePlayer) {
                    player.setPlayWhenReady(false);
                }
                mSeekPos = player.getCurrentPosition();
            }
        }
    }

    /**
     * Reclaims ownership. If the PlayerView has no parent, as after cachePlayer, it is put back,
     * its click and check listeners are rebound, and focus is requested only when unmuted.
     */
    public void resume() {
        mReleasePlayer = true;

        if (mIsPlayerSetup) {
            if (mPlayerView.getParent() == null) {
                mPlayerViewContainer.addView(mPlayerView);
                mMuteButton.setOnCheckedChangeListener(this::onMuteButtonCheckChanged);
                mReplayButton.setOnClickListener(this::restartClicked);
                mFullScreenButton.setOnClickListener(this::fullScreenClicked);
                if (!mMuteButton.isChecked()) {
                    AudioHelper.requestAudioFocus(mAudioManager, this,
                            ElrenoAudioFocusType.VIDEO);
                }
            }

            Player player = mPlayerView.getPlayer();
            if (player != null) {
                player.setPlayWhenReady(mShouldVideoPlay);
            }
        }
    }

    /**
     * Either path removes this view's listeners and clears mIsPlayerSetup, so the next
     * setupPlayerView builds or adopts a player again.
     */
    public void release() {
        if (mIsPlayerSetup) {
            mPlayerView.getPlayer().removeListener(mPlayStatusListener);
            mSeekView.removeListener(mScrubListener);
            if (mReleasePlayer) {
                mPlayerView.getPlayer().release();
                ElrenoExoPlayerHelper.removeCachedPlayerView(mUniqueVideoId);
                // Resets the button for the next setup; the check-change listener mutes and
                // abandons focus.
                mMuteButton.setChecked(true);
                AudioHelper.abandonAudioFocus(mAudioManager, this);
            } else {
                AudioHelper.abandonAudioFocus(mAudioManager, this);
                // The player stays alive in the cache. Its play state is kept so a later resume or
                // setup on this view can reapply it.
                mShouldVideoPlay = mPlayerView.getPlayer().isPlaying();
                mReleasePlayer = true;
            }
            mIsPlayerSetup = false;
        }
    }

    /**
     * Takes the view out of the container and stores it under mUniqueVideoId. The next
     * setupPlayerView with that id, on this or another instance, adopts the same PlayerView and
     * player.
     */
    public void cachePlayer() {
        mPlayerViewContainer.removeView(mPlayerView);
        ElrenoExoPlayerHelper.cachePlayer(mUniqueVideoId, mPlayerView);
        mReleasePlayer = false; //don't destroy the player so it can be retrieved by the cache.
    }

    /**
     * The value is stored even before setup and is applied when setupPlayerView runs.
     */
    public void setPlayWhenReady(boolean shouldVideoPlay) {
        if (mIsPlayerSetup) {
            mPlayerView.getPlayer().setPlayWhenReady(shouldVideoPlay);
        }
        this.mShouldVideoPlay = shouldVideoPlay;
    }

    /**
     * Volume is only ever 0 or 1 here; ducking to 0.2 happens in duckAudio.
     */
    private void toggleMute(boolean muteAudio) {
        Player.AudioComponent audioComponent = mPlayerView.getPlayer().getAudioComponent();
        if (audioComponent != null) {
            audioComponent.setVolume(muteAudio ? 0 : 1);
        }
    }


    /**
     * Checked mutes and abandons focus. Unchecked requests focus: if granted, unMute finds the
     * button unchecked and restores volume 1; if it fails, mute re-checks the button. Any other
     * result leaves the volume as it was.
     */
    public void onMuteButtonCheckChanged(CompoundButton buttonView,
                                         boolean isChecked) {
        if (isChecked) {
            toggleMute(true);
            AudioHelper.abandonAudioFocus(mAudioManager, this);
        } else {
            int result = AudioHelper.requestAudioFocus(mAudioManager, this,
                    ElrenoAudioFocusType.VIDEO);
            if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                this.unMute();
            } else if (result == AudioManager.AUDIOFOCUS_REQUEST_FAILED) {
                this.mute();
            }
        }
    }

    /**
     * Both comparisons are strict, so the view must lie wholly inside the bounds without sharing
     * an edge. For example, with bounds top 100 and bottom 1000, a visible rect of 100 to 400
     * gives false. A null rect also gives false.
     */
    public boolean isVideoInBounds(Rect scrollViewLocation) {
        final Rect videoViewRect = new Rect();
        getGlobalVisibleRect(videoViewRect);
        return (scrollViewLocation != null) && videoViewRect.top > scrollViewLocation.top
                && videoViewRect.bottom < scrollViewLocation.bottom;
    }

    private void duckAudio() {
        Player.AudioComponent audioComponent = mPlayerView.getPlayer().getAudioComponent();
        if (audioComponent != null) {
            audioComponent.setVolume(0.2f);
        }
    }

    private Player.EventListener createPlayerListener() {
        return new Player.EventListener() {
            @Override
            public void onSeekProcessed() {
                mIsScrubProcessed = true;
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                updateControllerVisibility(isPlaying);
            }
        };
    }

    private TimeBar.OnScrubListener createScrubListener() {
        return new TimeBar.OnScrubListener() {
            @Override
            public void onScrubStart(TimeBar timeBar, long position) {
                // Stays false until onSeekProcessed, or a canceled stop, sets it back to true.
                mIsScrubProcessed = false;
            }

            @Override
            public void onScrubMove(TimeBar timeBar, long position) {
            }

            @Override
            public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
                if (canceled) {
                    mIsScrubProcessed = true;
                }
            }
        };
    }

    /**
     * Seeks to the start without changing playWhenReady, so a paused video stays paused at 0.
     */
    private void restartClicked(View view) {
        Player player = mPlayerView.getPlayer();
        if (player != null) {
            player.seekTo(0);
        }
    }

    /**
     * Controls shown during playback get a delayed hide; any other visibility change cancels a
     * pending one.
     */
    private void controlVisibilityListener(int visibility) {
        if (visibility == View.VISIBLE && mIsPlayerSetup && mPlayerView.getPlayer().isPlaying()) {
            postDelayed(mHideControls, CONTROLS_TIMEOUT_MS);
        } else {
            removeCallbacks(mHideControls);
        }
    }

    private void hideController() {
        // Checked again when the delay fires, so controls stay shown if playback stopped in the
        // meantime.
        if (mIsPlayerSetup && mPlayerView.getPlayer().isPlaying()) {
            mPlayerView.hideController();
        }
    }

    /**
     * Caches the player first so the next view that calls setupPlayerView with this id continues
     * the same playback. The callback is cleared after one use, so the next press launches full
     * screen again.
     */
    private void fullScreenClicked(View view) {
        cachePlayer();
        if (mFullScreenCallback != null) {
            mFullScreenCallback.exitFullScreen();
            setFullScreenCallback(null);
        } else {
            getContext().startActivity(
                    ElrenoExoPlayerHelper.getFullScreenIntent(getContext(), mUniqueVideoId));
        }
    }

}
