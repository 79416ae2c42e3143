/*
 * A coordinator layout that runs the onGone callback whenever its visibility is set to GONE.
 */
package com.galrotro.android.dayofevent.mytickets.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout

class VisibilityAwareCoordinatorLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CoordinatorLayout(context, attrs, defStyleAttr) {

    /**
     * Does nothing by default and can be replaced.
     */
    var onGone: () -> Unit = {}

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // Runs after the change is applied, and runs again on each GONE call.
        if (visibility == View.GONE) onGone()
    }
}
