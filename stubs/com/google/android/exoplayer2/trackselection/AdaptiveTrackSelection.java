// Stand-in for ExoPlayer (com.google.android.exoplayer2), which no registry here serves: a media
// player is a renderer, so this is a plain stand-in with only the members the app calls.
package com.google.android.exoplayer2.trackselection;

/** Track choice by bandwidth; there is one track here. */
public final class AdaptiveTrackSelection {

    public static final class Factory {
    }
}
