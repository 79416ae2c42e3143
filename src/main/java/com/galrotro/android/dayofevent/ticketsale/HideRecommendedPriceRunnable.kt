/*
 * Hides the recommended-price text view and clears its text when run, so it can be posted as a
 * Runnable.
 */
package com.galrotro.android.dayofevent.ticketsale

import android.view.View
import com.galrotro.android.ui.widgets.GalroTroTextView

internal class HideRecommendedPriceRunnable(private val textUseRecommended: GalroTroTextView) : Runnable {
  override fun run() {
    textUseRecommended.visibility = View.GONE
    textUseRecommended.text = null
  }
}
