// Stand-in for ExoPlayer (com.google.android.exoplayer2), which no registry here serves: a media
// player is a renderer, so this is a plain stand-in with only the members the app calls.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** The time bar view; scrubbing is not drawn here, the listeners are kept. */
public class DefaultTimeBar extends View implements TimeBar {

    private final List<OnScrubListener> mListeners = new ArrayList<>();

    public DefaultTimeBar(Context context) {
        this(context, null);
    }

    public DefaultTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addListener(OnScrubListener listener) {
        mListeners.add(listener);
    }

    @Override
    public void removeListener(OnScrubListener listener) {
        mListeners.remove(listener);
    }
}
