package com.galrotro.android.ui.animation.transitions

import android.view.View
import android.view.ViewGroup

/**
 * A transition that keeps the view it animates on screen for the run, as [overlayMode] says.
 */
abstract class GhostViewOverlay(private val overlayMode: OverlayMode = OverlayMode.NONE) : GeneralizedTransition() {

    enum class OverlayMode {
        /** The view is left as it is. */
        NONE,

        /** A view already taken out of the hierarchy is drawn in the scene root's overlay for the run. */
        GHOST,

        /** The framework's transitions show and hide the view; nothing is added here. */
        FRAMEWORK_VISIBILITY,

        /** The view is kept visible for the run and gets its own visibility back at the end. */
        SCENE_ROOT_VISIBILITY,
    }

    override fun getListener(
        sceneRoot: ViewGroup,
        startView: View?,
        endView: View?,
        startValues: MutableMap<String, Any>?,
        endValues: MutableMap<String, Any>?,
        removeListener: () -> Unit
    ): GeneralizedTransitionListener {
        val base = super.getListener(sceneRoot, startView, endView, startValues, endValues, removeListener)
        val view = endView ?: startView ?: return base
        return when (overlayMode) {
            OverlayMode.GHOST -> if (view.parent != null) base else object : GeneralizedTransitionListener(base) {
                override fun onTransitionStart() = sceneRoot.overlay.add(view)

                override fun onTransitionEnd() = sceneRoot.overlay.remove(view)
            }
            OverlayMode.SCENE_ROOT_VISIBILITY -> object : GeneralizedTransitionListener(base) {
                private val visibility = view.visibility

                override fun onTransitionStart() {
                    view.visibility = View.VISIBLE
                }

                override fun onTransitionEnd() {
                    view.visibility = visibility
                }
            }
            OverlayMode.NONE, OverlayMode.FRAMEWORK_VISIBILITY -> base
        }
    }
}
