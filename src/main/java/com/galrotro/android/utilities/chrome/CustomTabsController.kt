/*
 * Declares lifecycle binding and a URI opening call whose onError defaults to doing nothing.
 */
package com.galrotro.android.utilities.chrome

import android.app.Activity
import android.net.Uri

import androidx.lifecycle.LifecycleOwner

interface CustomTabsController {

    fun bind(lifecycleOwner: LifecycleOwner)

    fun unbind(lifecycleOwner: LifecycleOwner)

    fun safeOpen(activity: Activity, uri: Uri, onError: () -> Unit = {})
}
