package com.galrotro.android.ui.animation

/**
 * Told when the transitions that bring a screen in start and end, so that it can hold back work
 * that would disturb them.
 */
interface TransitionListener {

    fun onTransitionStart()

    fun onTransitionEnd()
}
