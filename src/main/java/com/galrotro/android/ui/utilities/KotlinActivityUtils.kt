/*
 * Activity helpers that read the current display metrics and report once, at creation, whether the
 * activity is in portrait.
 */
package com.galrotro.android.ui.utilities

import android.app.Activity
import android.content.res.Configuration
import android.util.DisplayMetrics

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

/**
 * A new DisplayMetrics is created and filled from the default display on each read, so the values
 * are current.
 */
val Activity.screenDimens
    get() = DisplayMetrics().apply {
        windowManager.defaultDisplay.getMetrics(this)
    }

/**
 * An activity already past ON_CREATE still gets the event replayed to the new observer, so result
 * is still called.
 */
fun AppCompatActivity.isInPortrait(result: (isPortrait: Boolean) -> Unit) {
    lifecycle.addObserver(object : LifecycleObserver {

        // Reports the orientation once on create, then stops observing
        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        fun onCreate() {
            result(resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
            lifecycle.removeObserver(this)
        }
    })
}
