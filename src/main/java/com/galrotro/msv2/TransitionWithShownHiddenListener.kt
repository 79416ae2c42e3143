package com.galrotro.msv2

import android.view.View

/**
 * A transition that reports the view about to be shown and the view just hidden.
 */
interface TransitionWithShownHiddenListener {
    fun setListeners(onBeforeShown: (View) -> Unit, onAfterHidden: (View) -> Unit)
}
