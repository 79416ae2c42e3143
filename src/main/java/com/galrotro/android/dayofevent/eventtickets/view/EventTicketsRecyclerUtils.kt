/*
 * Adds an EventTicketsPageIndicator that passes the settled 1-based position to block.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.onNextPage(
    block: (index: Int) -> Unit,
) {
    addOnScrollListener(EventTicketsPageIndicator(block = block))
}
