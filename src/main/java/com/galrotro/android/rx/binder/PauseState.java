package com.galrotro.android.rx.binder;

/**
 * State used by RxBinder to determine app pause state.
 */
public enum PauseState {
    /**
     * Only PAUSED ends bound streams. RESUMED releases the first-resume helpers.
     */
    RESUMED, PAUSED
}
