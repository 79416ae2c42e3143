/*
 * Inflates a layout resource straight into the receiving ViewGroup.
 */
package com.galrotro.android.dayofevent.ticketsale

import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes

fun ViewGroup.initializeCustomView(@LayoutRes layoutId: Int) {
  View.inflate(context, layoutId, this)
}
