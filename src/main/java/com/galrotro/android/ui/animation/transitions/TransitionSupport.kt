/*
 * Adapts a GeneralizedTransition to the AndroidX Transition API. Each capture pass hands the
 * captured view and its value map to the wrapped object. For animating, onBeforeCreateAnimator,
 * createAnimator and getListener are called in that order with the same nullable views and maps; a
 * listener from getListener is converted with forSupport and added to this transition.
 */
package com.galrotro.android.ui.animation.transitions

import android.animation.Animator
import android.view.ViewGroup
import androidx.transition.Transition
import androidx.transition.TransitionValues
import java.util.concurrent.atomic.AtomicReference

/**
 * A support wrapper around [GeneralizedTransition] so that you can use [GeneralizedTransition]s with AndroidX transitions instead of
 * using just the framework [android.transition.Transition]
 */
internal class TransitionSupport(private val generalizedTransition: GeneralizedTransition) : Transition() {
    override fun captureStartValues(transitionValues: TransitionValues) {
        generalizedTransition.captureStart(transitionValues.view, transitionValues.values)
    }

    override fun captureEndValues(transitionValues: TransitionValues) {
        generalizedTransition.captureEnd(transitionValues.view, transitionValues.values)
    }

    override fun createAnimator(
        sceneRoot: ViewGroup,
        startValues: TransitionValues?,
        endValues: TransitionValues?
    ): Animator? {
        generalizedTransition.onBeforeCreateAnimator(
            sceneRoot = sceneRoot,
            startView = startValues?.view,
            endView = endValues?.view,
            startValues = startValues?.values,
            endValues = endValues?.values
        )

        val animator = generalizedTransition.createAnimator(
            sceneRoot = sceneRoot,
            startView = startValues?.view,
            endView = endValues?.view,
            startValues = startValues?.values,
            endValues = endValues?.values
        )

        // removeListener is built before the converted listener exists, so the lambda reads this
        // holder when it runs; if getListener returned null, nothing is ever set and the lambda
        // reads null.
        val listenerHandleReference = AtomicReference<TransitionListener>()
        val removeListener: () -> Unit = {
            removeListener(listenerHandleReference.get())
        }

        generalizedTransition.getListener(
            sceneRoot = sceneRoot,
            startView = startValues?.view,
            endView = endValues?.view,
            startValues = startValues?.values,
            endValues = endValues?.values,
            removeListener = removeListener
        )?.let {
            listenerHandleReference.set(
                it.forSupport()
            )

            addListener(listenerHandleReference.get())
        }

        // The animator, possibly null, is returned unchanged; the listener is registered whether
        // or not an animator was made.
        return animator
    }
}
