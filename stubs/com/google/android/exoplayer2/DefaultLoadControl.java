// Stand-in for ExoPlayer (com.google.android.exoplayer2), which no registry here serves: a media
// player is a renderer, so this is a plain stand-in with only the members the app calls.
package com.google.android.exoplayer2;

/** Buffering settings; nothing is buffered here. */
public class DefaultLoadControl {

    public static final class Builder {
        public DefaultLoadControl createDefaultLoadControl() {
            return new DefaultLoadControl();
        }
    }
}
