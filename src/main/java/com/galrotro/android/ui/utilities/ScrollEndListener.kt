package com.galrotro.android.ui.utilities

import androidx.recyclerview.widget.RecyclerView

/**
 * Runs [onScrollEnd] once, when the list next comes to rest after scrolling, and then stops
 * listening.
 */
class ScrollEndListener(private val onScrollEnd: Runnable) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            recyclerView.removeOnScrollListener(this)
            onScrollEnd.run()
        }
    }
}
