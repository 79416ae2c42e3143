package com.galrotro.android.ui.animation.transitions

import android.animation.Animator
import android.view.View
import android.view.ViewGroup
import androidx.transition.Transition

/**
 * A transition written once, free of the transition framework; [forSupport] runs it as an AndroidX
 * [Transition]. Subclasses override the hooks they need.
 */
abstract class GeneralizedTransition {

    fun forSupport(): Transition = TransitionSupport(this)

    fun captureStart(view: View, values: MutableMap<String, Any>) = onCaptureStart(view, values)

    fun captureEnd(view: View, values: MutableMap<String, Any>) = onCaptureEnd(view, values)

    open fun onCaptureStart(view: View, values: MutableMap<String, Any>) {}

    open fun onCaptureEnd(view: View, values: MutableMap<String, Any>) {}

    open fun onBeforeCreateAnimator(
        sceneRoot: ViewGroup,
        startView: View?,
        endView: View?,
        startValues: MutableMap<String, Any>?,
        endValues: MutableMap<String, Any>?
    ) {}

    fun createAnimator(
        sceneRoot: ViewGroup,
        startView: View?,
        endView: View?,
        startValues: MutableMap<String, Any>?,
        endValues: MutableMap<String, Any>?
    ): Animator? = onCreateAnimator(sceneRoot, startView, endView, startValues, endValues)

    open fun onCreateAnimator(
        sceneRoot: ViewGroup,
        startView: View?,
        endView: View?,
        startValues: MutableMap<String, Any>?,
        endValues: MutableMap<String, Any>?
    ): Animator? = null

    /**
     * The listener for one run; [removeListener] detaches it from the transition, which this one
     * does when the run ends. Subclasses wrap it to add their own steps.
     */
    open fun getListener(
        sceneRoot: ViewGroup,
        startView: View?,
        endView: View?,
        startValues: MutableMap<String, Any>?,
        endValues: MutableMap<String, Any>?,
        removeListener: () -> Unit
    ): GeneralizedTransitionListener = object : GeneralizedTransitionListener() {
        override fun onTransitionEnd() = removeListener()
    }
}
