/*
 * A fade transition for direct children of the scene root. It records each view's alpha before and
 * after a scene change and, when the two differ, animates alpha from one to the other. Visibility
 * is set to VISIBLE when the transition starts and to INVISIBLE after a fade to zero. Optional
 * callbacks run before a full show and after a full hide. The callbacks are read only when a
 * transition starts or ends, so setListeners must be called before that point to take effect.
 */
package com.galrotro.msv2

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.annotation.MainThread
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import androidx.transition.TransitionValues
import com.galrotro.msv2.R

@MainThread
open class MsvBaseTransition : Transition(), TransitionWithShownHiddenListener {

    /**
     * Subclasses can override this to supply another animator; setAutoCancel exists only from API
     * 18, hence the version check and the lint suppression.
     */
    @SuppressLint("NewApi")
    protected open fun createAnimator(view: View, endAlpha: Float): Animator {
        return ObjectAnimator.ofFloat(view, "alpha", endAlpha).apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
                setAutoCancel(true)
        }
    }

    /**
     * Key for the captured alpha in TransitionValues, built from the class's package and simple
     * name so it does not clash with keys from other transitions.
     */
    private val KEY_ALPHA = MsvBaseTransition::class.java.`package`.name + ':' + MsvBaseTransition::class.java.simpleName + ":alpha"

    private var onBeforeShown: ((View) -> Unit)? = null
    private var onAfterHidden: ((View) -> Unit)? = null

    //region ext api
    override fun setListeners(onBeforeShown: (View) -> Unit, onAfterHidden: (View) -> Unit) {
        this.onBeforeShown = onBeforeShown
        this.onAfterHidden = onAfterHidden
    }
    //endregion

    //region transition impl
    override fun captureStartValues(transitionValues: TransitionValues) {
        captureValues(transitionValues)
    }

    override fun captureEndValues(transitionValues: TransitionValues) {
        captureValues(transitionValues)
    }

    private fun captureValues(transitionValues: TransitionValues) {
        transitionValues.values[KEY_ALPHA] = transitionValues.view.alpha
    }

    final override fun createAnimator(sceneRoot: ViewGroup, startValues: TransitionValues?, endValues: TransitionValues?): Animator? {
        endValues ?: return null
        val view = endValues.view
        // A missing start value counts as 0, so a view that is absent from the start scene fades
        // in from fully transparent.
        val startAlpha = startValues?.values?.get(KEY_ALPHA) as Float? ?: 0f
        val endAlpha = endValues.values?.get(KEY_ALPHA) as Float? ?: 0f

        //we only animate a direct child of the scene root whose alpha changes

        return if(view.parent == sceneRoot && startAlpha != endAlpha) {
            //if we have an animator currently running on this tag, cancel it so we only ever have one animation running per view
            (view.getTag(R.id.msv2_tag_animation) as Animator?)?.cancel()

            //and set the start value
            view.alpha = startAlpha

            // The animator is stored in the view's tag so that a later run on the same view can
            // find and cancel it.
            createAnimator(view, endAlpha).apply {
                view.setTag(R.id.msv2_tag_animation, this)

                // The listener is added to the transition rather than the animator, so it follows
                // transition start and end; it removes itself at the end so later runs don't fire
                // it again.
                this@MsvBaseTransition.addListener(object : TransitionListenerAdapter() {
                    override fun onTransitionStart(transition: Transition) {
                        view.visibility = View.VISIBLE
                        // Callbacks fire only for a full show at 1 or a full hide at 0; a fade to
                        // an alpha such as 0.5 makes the view visible but skips both callbacks.
                        if (endAlpha == 1f) {
                            onBeforeShown?.invoke(view)
                        }
                    }

                    override fun onTransitionEnd(transition: Transition) {
                        transition.removeListener(this)

                        if (endAlpha == 0f) {
                            view.visibility = View.INVISIBLE
                            onAfterHidden?.invoke(view)
                        }
                    }
                })
            }
        } else {
            // Views that are not animated jump straight to their end alpha.
            view.alpha = endAlpha
            null
        }
    }


    //endregion
}
