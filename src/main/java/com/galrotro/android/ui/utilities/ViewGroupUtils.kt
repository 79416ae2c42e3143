/*
 * Marks a view group as a single transition unit through the compat helper.
 */
package com.galrotro.android.ui.utilities

import android.view.ViewGroup
import androidx.core.view.ViewGroupCompat

fun ViewGroup.setTransitionGroupCompat(value: Boolean) {
    ViewGroupCompat.setTransitionGroup(this, value)
}
