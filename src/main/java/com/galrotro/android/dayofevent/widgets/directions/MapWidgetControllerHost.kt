package com.galrotro.android.dayofevent.widgets.directions

import android.content.Context
import androidx.lifecycle.LifecycleOwner

/**
 * The screen that shows the directions widget: its lifecycle scopes the controller's work, and
 * its context, while attached, reaches the map, the location and the permission check.
 */
interface MapWidgetControllerHost {

    fun getOwner(): LifecycleOwner

    fun getMaybeContext(): Context?
}
