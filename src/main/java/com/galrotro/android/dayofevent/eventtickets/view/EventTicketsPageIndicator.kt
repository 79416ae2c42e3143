/*
 * Scroll listener that reports the 1-based position of the last fully visible item to block
 * whenever scrolling settles to idle.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal class EventTicketsPageIndicator(
    val block: (index: Int) -> Unit,
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> Unit
            else -> return
        }

        // The value is null when the layout manager is not a LinearLayoutManager.
        val layoutManager = (recyclerView.layoutManager as? LinearLayoutManager)
            ?.findLastCompletelyVisibleItemPosition()

        if (layoutManager != null && layoutManager != RecyclerView.NO_POSITION) {
            // For example, a last fully visible position of 2 calls block(3).
            block(layoutManager + 1)
        }
    }
}
