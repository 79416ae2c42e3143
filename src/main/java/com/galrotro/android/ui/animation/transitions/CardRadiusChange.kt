/*
 * Animates a CardView's corner radius from startRadius toward endRadius. The capture hooks put the
 * card at startRadius, and onCreateAnimator drives the change frame by frame.
 */
package com.galrotro.android.ui.animation.transitions

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import com.galrotro.android.ui.animation.AnimationUtils

class CardRadiusChange(private val startRadius: Float, private val endRadius: Float) : GeneralizedTransition() {

    override fun onCaptureStart(view: View, values: MutableMap<String, Any>) {
        (view as? CardView)?.radius = startRadius
        values["radius"] = "startRadius"
    }

    override fun onCaptureEnd(view: View, values: MutableMap<String, Any>) {
        (view as? CardView)?.radius = startRadius
        values["radius"] = "endRadius"
    }

    override fun onCreateAnimator(
        sceneRoot: ViewGroup,
        startView: View?,
        endView: View?,
        startValues: MutableMap<String, Any>?,
        endValues: MutableMap<String, Any>?
    ): Animator? {
        (endView as? CardView)?.let { view ->
            view.radius = startRadius

            // The card was reset to startRadius just above, so the first frame starts there. The
            // animator only yields a 0-to-1 fraction, which the listener maps through
            // AnimationUtils.lerp to a radius.
            return ValueAnimator.ofFloat(0f, 1f).apply {
                addUpdateListener {
                    view.radius = AnimationUtils.lerp(startRadius, endRadius, animatedFraction)
                }
            }
        }

        // Reached when endView is null or not a CardView, so that view gets no animation.
        return null
    }
}
