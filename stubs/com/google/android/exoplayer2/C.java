// Stand-in for ExoPlayer (com.google.android.exoplayer2), which no registry here serves: a media
// player is a renderer, so this is a plain stand-in with only the members the app calls.
package com.google.android.exoplayer2;

/** Content types, as {@link com.google.android.exoplayer2.util.Util#inferContentType} gives them. */
public final class C {
    public static final int TYPE_DASH = 0;
    public static final int TYPE_SS = 1;
    public static final int TYPE_HLS = 2;
    public static final int TYPE_OTHER = 3;

    private C() {
    }
}
