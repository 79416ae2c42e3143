/*
 * Reduces RecyclerView scroll states to two events: started when leaving idle and stopped when
 * returning to idle. Switching between dragging and settling fires neither.
 */
package com.galrotro.android.ui.utilities

import androidx.recyclerview.widget.RecyclerView

abstract class RecyclerViewStartStopScrollListener : RecyclerView.OnScrollListener() {

    /**
     * Starts at 0, the value of SCROLL_STATE_IDLE, so the first non-idle state reports a start.
     */
    private var previousState = 0

    final override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when {
            newState != RecyclerView.SCROLL_STATE_IDLE && previousState == RecyclerView.SCROLL_STATE_IDLE -> {
                onScrollingStarted()
            }
            newState == RecyclerView.SCROLL_STATE_IDLE && previousState != RecyclerView.SCROLL_STATE_IDLE -> {
                onScrollingStopped()
            }
        }

        previousState = newState
    }

    abstract fun onScrollingStarted()

    abstract fun onScrollingStopped()
}
