// Stand-in for ExoPlayer (com.google.android.exoplayer2), which no registry here serves: a media
// player is a renderer, so this is a plain stand-in with only the members the app calls.
package com.google.android.exoplayer2;

import android.content.Context;

/** Renderer settings; nothing is rendered here. */
public class DefaultRenderersFactory {
    public static final int EXTENSION_RENDERER_MODE_PREFER = 2;

    public DefaultRenderersFactory(Context context) {
    }

    public DefaultRenderersFactory setExtensionRendererMode(int extensionRendererMode) {
        return this;
    }
}
