/*
 * Opens a URI string as an ACTION_VIEW intent and shows a four-second error snackbar on the
 * activity's root view when no activity can handle it.
 */
@file:JvmName("CoreActivityUtilsKt")

package com.galrotro.android.ui.utilities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.FragmentActivity

fun FragmentActivity?.launchDeepLinkIntent(uriString: String?) {
    // A null string does nothing, and a null receiver skips startActivity without raising an
    // error.
    if (uriString == null)
        return

    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uriString))

    try {
        this?.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        ViewUtils.makeErrorSnackbar(this?.getSnackBarViewParent(), e.localizedMessage, 4000).show()
    }
}

fun FragmentActivity.getSnackBarViewParent(): View {
    return CoreActivityUtils.getRootView(this) ?: window.decorView
}
