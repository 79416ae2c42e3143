package com.galrotro.android.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

/**
 * A FrameLayout that shows every touch to a listener before dispatching it; a listener that
 * returns true consumes the touch. The FrameLayout form of [InterceptingCoordinatorLayout].
 */
open class InterceptingFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var dispatchOnTouchListener: View.OnTouchListener? = null

    fun setDispatchOnTouchListener(listener: View.OnTouchListener?) {
        dispatchOnTouchListener = listener
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (dispatchOnTouchListener?.onTouch(this, ev) == true) {
            return true
        }
        return super.dispatchTouchEvent(ev)
    }
}
