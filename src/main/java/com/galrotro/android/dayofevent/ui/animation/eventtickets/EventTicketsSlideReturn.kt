/*
 * Slides views down and fades them out as a ghost-overlay transition. The start and end captures
 * record each view's bounds within its parent and its window x, but onCreateAnimator uses only the
 * start values. It pins the view to those bounds while translationY grows to the scene root's
 * height. Header views are placed at their window x, travel half as far and fade out early.
 */
package com.galrotro.android.dayofevent.ui.animation.eventtickets

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.TargetApi
import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.ViewGroup
import com.galrotro.android.dayofevent.ui.R
import com.galrotro.android.ui.animation.AnimationUtils
import com.galrotro.android.ui.animation.transitions.GhostViewOverlay
import com.galrotro.android.ui.animation.transitions.setLeftTopRightBottom
import com.galrotro.android.ui.utilities.lerp

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
class EventTicketsSlideReturn : GhostViewOverlay(OverlayMode.SCENE_ROOT_VISIBILITY) {

    /**
     * Scratch buffer shared by both captures; its x is read right after each getLocationInWindow
     * call.
     */
    private val tempLocation: IntArray = IntArray(2)

    override fun onCaptureStart(view: View, values: MutableMap<String, Any>) {
        values[PROP_BOUNDS] = Rect(view.left, view.top, view.right, view.bottom)
        view.getLocationInWindow(tempLocation)
        values[PROP_WINDOW_X] = tempLocation[0]
    }

    override fun onCaptureEnd(view: View, values: MutableMap<String, Any>) {
        values[PROP_BOUNDS] = Rect(view.left, view.top, view.right, view.bottom)
        view.getLocationInWindow(tempLocation)
        values[PROP_WINDOW_X] = tempLocation[0]
    }

    override fun onCreateAnimator(
        sceneRoot: ViewGroup,
        startView: View?,
        endView: View?,
        startValues: MutableMap<String, Any>?,
        endValues: MutableMap<String, Any>?,
    ): Animator? {
        // No animator is made unless there is a view and both start properties are present.
        val view = endView ?: startView ?: return null

        val rect = startValues?.get(PROP_BOUNDS) as? Rect ?: return null
        val sceneRootHeight = sceneRoot.height.toFloat()

        var endTranslation = sceneRootHeight
        val startWindowX = startValues?.get(PROP_WINDOW_X) as? Int ?: return null

        // For header views the captured left is replaced by the window x. A scene root 1000 px
        // tall gives them 500 px of travel instead of 1000.
        when (view.id) {
            R.id.imageLogoPrimary,
            R.id.textTitlePrimary,
            R.id.textTitleSecondary,
            R.id.textInfo,
            R.id.textDatetime,
            -> {
                rect.left = startWindowX
                endTranslation /= 2f
            }
        }

        return ValueAnimator.ofFloat(0f, 1f).also {
            it.addUpdateListener { animation ->
                val translation = animation.animatedFraction.lerp(0f, endTranslation)
                view.translationY = translation

                // The captured bounds are reapplied on every frame, so the view keeps them
                // throughout the animation.
                view.setLeftTopRightBottom(rect)

                when (view.id) {
                    R.id.imageLogoPrimary,
                    R.id.textTitlePrimary,
                    R.id.textTitleSecondary,
                    R.id.textInfo,
                    R.id.textDatetime,
                    -> {
                        // Header views finish fading within the first 15% of the run, through
                        // shiftRange over 0 to 0.15. Other views fade linearly across the whole
                        // run.
                        val shiftedProgress = AnimationUtils.shiftRange(0f, 0.15f, animation.animatedFraction)
                        view.alpha = 1.0f - shiftedProgress
                    }

                    else -> {
                        view.alpha = 1.0f - animation.animatedFraction
                    }
                }
            }
        }
    }

    companion object {
        val mapHoverViewName = "${EventTicketsSlideReturn::class.java.simpleName}.mapHoverView"
        private val PROP_BOUNDS = "${EventTicketsSlideReturn::class.java.canonicalName}.bounds"

        private val PROP_WINDOW_X = "${EventTicketsSlideReturn::class.java.simpleName}.parentWindowX"
    }
}
