/*
 * These two extensions fade a ShimmerFrameLayout over 250 ms. makeVisible resets alpha to 0 and
 * sets VISIBLE when the animation starts, optionally starting the shimmer. makeGoneAndStop sets
 * GONE and stops the shimmer only after the fade ends.
 */
package com.galrotro.android.dayofevent.widgets.directions.view

import android.view.View
import com.facebook.shimmer.ShimmerFrameLayout

fun ShimmerFrameLayout.makeVisible(startShimmer: Boolean = true) {
    animate()
        .withStartAction {
            alpha = 0f
            visibility = View.VISIBLE

            when (startShimmer) {
                true -> startShimmer()
                false -> stopShimmer()
            }
        }
        .alpha(1f)
        .setDuration(250)
        .start()
}

fun ShimmerFrameLayout.makeGoneAndStop() {
    animate()
        .alpha(0f)
        .setDuration(250)
        .withEndAction {
            visibility = View.GONE
            stopShimmer()
        }
        .start()
}
