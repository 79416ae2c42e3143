package com.galrotro.android.rx.binder;

import rx.Observable;

/**
 * Provides a PauseState as a rx.Observable
 */
public interface PauseStateProvider {
    /**
     * Bound streams stop at the first PAUSED emitted here.
     */
    Observable<PauseState> pauseState();
}
