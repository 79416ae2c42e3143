/*
 * Animates a scrolling view so a target view becomes vertically visible. The public extension
 * passes smoothScrollTo as the per-frame step to a private helper, which compares the screen
 * positions of both views, picks a distance and plays it with a 250 ms ValueAnimator. The optional
 * callback runs when the animation ends, or at once when no scroll is needed.
 */
package com.galrotro.android.ui.utilities

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.widget.ScrollView
import com.galrotro.android.ui.animation.AnimationUtils

fun ScrollView.scrollIntoViewVertically(
    targetView: View,
    targetHeight: Int = targetView.height,
    bottomPadding: Int = 0,
    callback: AnimationUtils.Callback? = null
) = scrollIntoViewVertically(this, targetView, targetHeight, bottomPadding, callback) {
    // Each frame receives an absolute scroll position, not a delta.
    this.smoothScrollTo(0, it)
}

private fun scrollIntoViewVertically(
    scrollView: View,
    targetView: View,
    targetHeight: Int,
    bottomPadding: Int,
    callback: AnimationUtils.Callback?,
    scrollCallback: (Int) -> Unit
) {
    val scrollBounds = IntArray(2)
    val targetBounds = IntArray(2)

    scrollView.getLocationOnScreen(scrollBounds)
    targetView.getLocationOnScreen(targetBounds)

    val scrollHeight = scrollView.height

    // All tests use screen y coordinates. Example: scroll view at 100, height 500 (bottom 600);
    // target at 550, height 100, padding 20 gives 670 > 600, so it scrolls down 70. A target
    // taller than the view is top-aligned instead.
    val distanceToScroll: Float = when {
        // Target is too big to display, show the whole thing if possible
        targetHeight > scrollHeight -> {
            // Align the top of the target with the top of the scroll view
            (targetBounds[1] - scrollBounds[1]).toFloat()
        }
        // Scroll down
        targetBounds[1] + targetHeight + bottomPadding > scrollBounds[1] + scrollHeight -> {
            // Fully display the whole pop up
            ((targetBounds[1] + targetHeight + bottomPadding) - (scrollBounds[1] + scrollHeight)).toFloat()
        }
        // Scroll up
        targetBounds[1] < scrollBounds[1] -> {
            (targetBounds[1] - scrollBounds[1]).toFloat()
        }
        // No scroll necessary
        else -> {
            0f
        }
    }

    if (distanceToScroll != 0f) {
        // Runs from the current scrollY to scrollY plus the distance; a negative distance scrolls
        // up.
        val animator = ValueAnimator
            .ofInt(scrollView.scrollY, (scrollView.scrollY + distanceToScroll).toInt())
            .apply {
                duration = 250L
                addUpdateListener {
                    scrollCallback(it.animatedValue as Int)
                }

                if (callback != null) {
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            callback.onComplete()
                        }
                    })
                }
                start()
            }
    } else {
        // The callback still fires without movement, so callers can chain work after the call in
        // either case.
        callback?.onComplete()
    }
}
