package com.galrotro.android.ui.animation.transitions

import android.os.Build
import android.view.View
import android.view.ViewGroup

object KotlinTransitionUtils {

    /**
     * A listener that holds back the layout of [view]'s parent while the transition moves [view]
     * by hand, so that a layout pass does not put it back at its laid-out bounds; the parent lays
     * out again at the end, and [removeFunction] detaches the listener. Null when [view] has no
     * parent ViewGroup, or below API 29, where layouts cannot be suppressed.
     */
    fun makeParentLayoutSupressionTransitionListener(
        view: View?,
        listener: GeneralizedTransitionListener?,
        removeFunction: () -> Unit
    ): GeneralizedTransitionListener? {
        val parent = view?.parent as? ViewGroup ?: return null
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return null
        return object : GeneralizedTransitionListener(listener) {
            override fun onTransitionStart() = parent.suppressLayout(true)

            override fun onTransitionEnd() {
                parent.suppressLayout(false)
                removeFunction()
            }
        }
    }
}
