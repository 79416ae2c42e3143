package com.galrotro.android.dayofevent.eventtickets

import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import java.util.concurrent.TimeUnit

/**
 * Starts a fragment's postponed enter transition at the container's next draw, and at the latest
 * after [upperBoundDelayTime] ms. It removes itself after its first run.
 */
internal class PostponedEnterTransitionListener(
    private val containerView: View,
    private val observer: ViewTreeObserver,
    private val fragment: Fragment,
    upperBoundDelayTime: Long,
) : ViewTreeObserver.OnPreDrawListener {

    init {
        fragment.postponeEnterTransition(upperBoundDelayTime, TimeUnit.MILLISECONDS)
    }

    override fun onPreDraw(): Boolean {
        if (observer.isAlive) {
            observer.removeOnPreDrawListener(this)
        } else {
            containerView.viewTreeObserver.removeOnPreDrawListener(this)
        }
        fragment.startPostponedEnterTransition()
        return true
    }
}
