/*
 * Finds an activity's root view: the content frame if found, else the window's decor root view,
 * else null.
 */
package com.galrotro.android.ui.utilities

import android.app.Activity
import android.view.View

object CoreActivityUtils {
    @JvmStatic
    fun getRootView(activity: Activity): View? {
        return activity.findViewById<View>(android.R.id.content)
            ?: activity.window?.decorView?.rootView
    }
}
