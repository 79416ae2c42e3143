/*
 * Inflates a layout resource and attaches it as a child of the receiver ViewGroup.
 */
package com.galrotro.android.dayofevent.contactsupport

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

fun ViewGroup.initializeCustomView(@LayoutRes layoutRes: Int) {
    View.inflate(context, layoutRes, this)
}
