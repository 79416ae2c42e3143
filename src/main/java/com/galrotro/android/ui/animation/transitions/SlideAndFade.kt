package com.galrotro.android.ui.animation.transitions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import com.galrotro.android.ui.animation.AnimationUtils

/**
 * Moves, fades, shrinks and raises each target view between the run's [startFraction] and
 * [endFraction]. A translation is a fraction of the view's height, a shrink takes that fraction
 * off its scale (0.25 draws it at 75%), an elevation is a translationZ in pixels; a value left
 * null is not animated. With [shouldReverseTranslate], a view that is leaving the scene slides
 * from the after value back to the before value. At the end the view gets its own values back,
 * of the properties animated only: another animator (a list's item fading in) may own the rest.
 */
open class SlideAndFade(
    private val translateYBefore: Float? = null,
    private val translateYAfter: Float? = null,
    private val fadeBefore: Float? = null,
    private val fadeAfter: Float? = null,
    private val shrinkBefore: Float? = null,
    private val shrinkAfter: Float? = null,
    private val startFraction: Float = 0f,
    private val endFraction: Float = 1f,
    private val elevationBefore: Float? = null,
    private val elevationAfter: Float? = null,
    private val shouldReverseTranslate: Boolean = true,
    overlayMode: OverlayMode = OverlayMode.NONE,
) : GhostViewOverlay(overlayMode) {

    /** Whether [checkView], a target of the transition, is animated. */
    open fun shouldRun(checkView: View): Boolean = true

    // The two captures differ so that the transition runs for views present in both scenes.
    override fun onCaptureStart(view: View, values: MutableMap<String, Any>) {
        values[PROP_SIDE] = "start"
    }

    override fun onCaptureEnd(view: View, values: MutableMap<String, Any>) {
        values[PROP_SIDE] = "end"
    }

    override fun onCreateAnimator(
        sceneRoot: ViewGroup,
        startView: View?,
        endView: View?,
        startValues: MutableMap<String, Any>?,
        endValues: MutableMap<String, Any>?
    ): Animator? {
        val view = endView ?: startView ?: return null
        if (!shouldRun(view)) return null

        val leaving = endView == null && shouldReverseTranslate
        val translateFrom = if (leaving) translateYAfter ?: translateYBefore else translateYBefore ?: translateYAfter
        val translateTo = if (leaving) translateYBefore ?: translateYAfter else translateYAfter ?: translateYBefore
        val fadeFrom = fadeBefore ?: fadeAfter
        val fadeTo = fadeAfter ?: fadeBefore
        val shrinkFrom = shrinkBefore ?: shrinkAfter
        val shrinkTo = shrinkAfter ?: shrinkBefore
        val elevationFrom = elevationBefore ?: elevationAfter
        val elevationTo = elevationAfter ?: elevationBefore

        val ownTranslationY = view.translationY
        val ownAlpha = view.alpha
        val ownScaleX = view.scaleX
        val ownScaleY = view.scaleY
        val ownTranslationZ = view.translationZ

        fun apply(runFraction: Float) {
            val t = AnimationUtils.shiftRange(startFraction, endFraction, runFraction)
            if (translateFrom != null && translateTo != null) {
                view.translationY = ownTranslationY + AnimationUtils.lerp(translateFrom, translateTo, t) * view.height
            }
            if (fadeFrom != null && fadeTo != null) {
                view.alpha = AnimationUtils.lerp(fadeFrom, fadeTo, t)
            }
            if (shrinkFrom != null && shrinkTo != null) {
                val scale = 1f - AnimationUtils.lerp(shrinkFrom, shrinkTo, t)
                view.scaleX = scale
                view.scaleY = scale
            }
            if (elevationFrom != null && elevationTo != null) {
                view.translationZ = AnimationUtils.lerp(elevationFrom, elevationTo, t)
            }
        }

        apply(0f)
        return ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener { apply(it.animatedFraction) }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    if (translateFrom != null && translateTo != null) view.translationY = ownTranslationY
                    if (fadeFrom != null && fadeTo != null) view.alpha = ownAlpha
                    if (shrinkFrom != null && shrinkTo != null) {
                        view.scaleX = ownScaleX
                        view.scaleY = ownScaleY
                    }
                    if (elevationFrom != null && elevationTo != null) view.translationZ = ownTranslationZ
                }
            })
        }
    }

    private companion object {
        val PROP_SIDE = SlideAndFade::class.java.name + ":side"
    }
}
