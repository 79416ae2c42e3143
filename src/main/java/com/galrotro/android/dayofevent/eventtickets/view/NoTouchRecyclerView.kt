/*
 * A RecyclerView that ignores all touch input: dispatch reports the event as unhandled before
 * scrolling or any child can see it, and the remaining touch and click hooks also return false.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

/**
 * Disables all up-stream touch- and click-related events
 */
internal class NoTouchRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Returning false here stops the event before interception, scrolling or child views, and
     * tells the parent the event was not consumed.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return false
    }

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        return false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent?): Boolean {
        // Only reached if something calls it directly, since dispatch never forwards here.
        return false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun performClick(): Boolean {
        return false
    }
}
