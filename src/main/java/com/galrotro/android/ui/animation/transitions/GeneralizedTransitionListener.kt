/*
 * Adapts androidx Transition callbacks to parameterless hooks that subclasses override.
 * forSupport() builds a Transition.TransitionListener that handles start, end, pause and resume by
 * calling this object's hook first and then the optional innerListener's hook. Cancel reaches
 * neither.
 */
package com.galrotro.android.ui.animation.transitions

import androidx.transition.Transition

/**
 * Abstraction for [Transition.TransitionListener]
 */
abstract class GeneralizedTransitionListener(
    private val innerListener: GeneralizedTransitionListener? = null
) {

    /**
     * Only the inner listener's hook runs, not its own innerListener, so chaining goes one level
     * deep. Each call builds a separate adapter object.
     */
    fun forSupport(): Transition.TransitionListener {
        return object : Transition.TransitionListener {
            override fun onTransitionEnd(transition: Transition) {
                this@GeneralizedTransitionListener.onTransitionEnd()
                innerListener?.onTransitionEnd()
            }

            override fun onTransitionResume(transition: Transition) {
                this@GeneralizedTransitionListener.onTransitionResume()
                innerListener?.onTransitionResume()
            }

            override fun onTransitionPause(transition: Transition) {
                this@GeneralizedTransitionListener.onTransitionPause()
                innerListener?.onTransitionPause()
            }

            override fun onTransitionCancel(transition: Transition) {}

            override fun onTransitionStart(transition: Transition) {
                this@GeneralizedTransitionListener.onTransitionStart()
                innerListener?.onTransitionStart()
            }
        }
    }

    /**
     * Every hook defaults to a no-op, so subclasses override only the ones they need.
     */
    open fun onTransitionEnd() {}

    open fun onTransitionResume() {}

    open fun onTransitionPause() {}

    open fun onTransitionStart() {}
}
