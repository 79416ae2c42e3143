// Stand-in for ExoPlayer (com.google.android.exoplayer2), which no registry here serves: a media
// player is a renderer, so this is a plain stand-in with only the members the app calls.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;

/**
 * The view a player shows in, with playback controls that show on a tap and hide after a
 * timeout, and the controller's play/pause button. No picture is drawn here.
 */
public class PlayerView extends FrameLayout {

    public interface ControllerVisibilityListener {
        void onVisibilityChange(int visibility);
    }

    private Player mPlayer;
    private ControllerVisibilityListener mVisibilityListener;
    private boolean mControllerVisible;
    private boolean mControllerHideOnTouch = true;
    private int mControllerShowTimeoutMs = 5000;
    private final Runnable mHideAction = this::hideController;
    private final Button mPlayPause;
    private final Player.EventListener mPlayingListener = new Player.EventListener() {
        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            mPlayPause.setText(isPlaying ? "Pause" : "Play");
        }
    };

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (!mControllerVisible) {
                showController();
            } else if (mControllerHideOnTouch) {
                hideController();
            }
        });
        // This text button stays visible whether or not the controller is shown, while ExoPlayer's
        // PlayerView shows its play and pause buttons only with the controller.
        mPlayPause = new Button(context);
        mPlayPause.setText("Play");
        mPlayPause.setOnClickListener(v -> {
            if (mPlayer != null) {
                mPlayer.setPlayWhenReady(!mPlayer.isPlaying());
            }
        });
        addView(mPlayPause, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public Player getPlayer() {
        return mPlayer;
    }

    public void setPlayer(Player player) {
        // ExoPlayer's PlayerView detaches its listener from the previous player here; this stub
        // does not, so an old player keeps updating the button.
        mPlayer = player;
        if (player != null) {
            player.addListener(mPlayingListener);
            mPlayingListener.onIsPlayingChanged(player.isPlaying());
        }
    }

    public void setControllerShowTimeoutMs(int controllerShowTimeoutMs) {
        mControllerShowTimeoutMs = controllerShowTimeoutMs;
    }

    public void setControllerHideOnTouch(boolean controllerHideOnTouch) {
        mControllerHideOnTouch = controllerHideOnTouch;
    }

    public void setControllerVisibilityListener(ControllerVisibilityListener listener) {
        mVisibilityListener = listener;
    }

    public boolean isControllerVisible() {
        return mControllerVisible;
    }

    private void showController() {
        setControllerVisible(true);
        removeCallbacks(mHideAction);
        if (mControllerShowTimeoutMs > 0) {
            postDelayed(mHideAction, mControllerShowTimeoutMs);
        }
    }

    public void hideController() {
        removeCallbacks(mHideAction);
        setControllerVisible(false);
    }

    private void setControllerVisible(boolean visible) {
        if (visible != mControllerVisible) {
            mControllerVisible = visible;
            if (mVisibilityListener != null) {
                mVisibilityListener.onVisibilityChange(visible ? VISIBLE : GONE);
            }
        }
    }
}
