// Stand-in for ExoPlayer (com.google.android.exoplayer2), which no registry here serves: a media
// player is a renderer, so this is a plain stand-in with only the members the app calls.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.video.VideoListener;

/** A media player: play/pause, position, volume and listeners. */
public interface Player {

    interface EventListener {
        default void onIsPlayingChanged(boolean isPlaying) {
        }

        default void onSeekProcessed() {
        }
    }

    interface VideoComponent {
        void addVideoListener(VideoListener listener);

        void removeVideoListener(VideoListener listener);
    }

    interface AudioComponent {
        void setVolume(float volume);
    }

    void addListener(EventListener listener);

    void removeListener(EventListener listener);

    void setPlayWhenReady(boolean playWhenReady);

    boolean isPlaying();

    void seekTo(long positionMs);

    long getCurrentPosition();

    void release();

    VideoComponent getVideoComponent();

    AudioComponent getAudioComponent();
}
