/*
 * From API 23 the property hands the drawable to View's own foreground. Below that, the layout
 * keeps the drawable in legacyForeground, draws it after the children, passes it the view's states
 * and accepts its invalidations.
 */
package com.galrotro.android.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * A ConstraintLayout that draws a foreground, such as a ripple, over its children on every API
 * level; View's own foreground only exists from API 23.
 */
open class ForegroundConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var legacyForeground: Drawable? = null

    var foregroundCompat: Drawable?
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) foreground else legacyForeground
        set(value) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                foreground = value
            } else {
                // The replaced drawable stops invalidating this view.
                legacyForeground?.callback = null
                legacyForeground = value?.also { it.callback = this }
                // A ViewGroup marked will-not-draw skips draw(), so the legacy foreground would
                // never be painted; a null drawable turns the skip back on.
                setWillNotDraw(value == null)
                invalidate()
            }
        }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        legacyForeground?.let {
            // The bounds are reset on each frame, so the foreground follows every size change.
            it.setBounds(0, 0, width, height)
            it.draw(canvas)
        }
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        legacyForeground?.takeIf { it.isStateful }?.state = drawableState
    }

    /**
     * Without this, the drawable's invalidations, such as a ripple's frames, would not redraw the
     * layout.
     */
    override fun verifyDrawable(who: Drawable): Boolean = who === legacyForeground || super.verifyDrawable(who)
}
