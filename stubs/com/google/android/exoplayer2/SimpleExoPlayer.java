// Stand-in for ExoPlayer (com.google.android.exoplayer2), which no registry here serves: a media
// player is a renderer, so this is a plain stand-in with only the members the app calls.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.video.VideoListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A player that renders nothing. It is playing while it is prepared, not released and asked to
 * play; listeners hear each change of that and each seek. The position moves only by seeking.
 */
public class SimpleExoPlayer implements Player, Player.VideoComponent, Player.AudioComponent {

    private final List<EventListener> mListeners = new ArrayList<>();
    private final List<VideoListener> mVideoListeners = new ArrayList<>();
    private MediaSource mSource;
    private boolean mPlayWhenReady;
    private boolean mReleased;
    private boolean mPlaying;
    private long mPosition;
    private float mVolume = 1f;

    SimpleExoPlayer() {
    }

    public void prepare(MediaSource source) {
        mSource = source;
        updatePlaying();
    }

    @Override
    public void addListener(EventListener listener) {
        mListeners.add(listener);
    }

    @Override
    public void removeListener(EventListener listener) {
        mListeners.remove(listener);
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        mPlayWhenReady = playWhenReady;
        updatePlaying();
    }

    @Override
    public boolean isPlaying() {
        return mPlaying;
    }

    @Override
    public void seekTo(long positionMs) {
        mPosition = Math.max(0, positionMs);
        for (EventListener listener : new ArrayList<>(mListeners)) {
            listener.onSeekProcessed();
        }
    }

    @Override
    public long getCurrentPosition() {
        return mPosition;
    }

    @Override
    public void release() {
        mReleased = true;
        updatePlaying();
    }

    private void updatePlaying() {
        final boolean playing = mSource != null && !mReleased && mPlayWhenReady;
        if (playing != mPlaying) {
            mPlaying = playing;
            for (EventListener listener : new ArrayList<>(mListeners)) {
                listener.onIsPlayingChanged(playing);
            }
        }
    }

    @Override
    public VideoComponent getVideoComponent() {
        return this;
    }

    @Override
    public AudioComponent getAudioComponent() {
        return this;
    }

    @Override
    public void addVideoListener(VideoListener listener) {
        mVideoListeners.add(listener);
    }

    @Override
    public void removeVideoListener(VideoListener listener) {
        mVideoListeners.remove(listener);
    }

    @Override
    public void setVolume(float volume) {
        mVolume = volume;
    }
}
