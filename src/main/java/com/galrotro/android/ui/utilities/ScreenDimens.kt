package com.galrotro.android.ui.utilities

import android.app.Activity
import android.util.DisplayMetrics

/**
 * The size of the activity's display in pixels.
 */
fun Activity.getScreenDimens(): DisplayMetrics =
    DisplayMetrics().also { windowManager.defaultDisplay.getMetrics(it) }
