package com.galrotro.android.dayofevent.eventtickets.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.ui.utilities.dpToPx

/**
 * Spaces the cards of a horizontal pager: a wider margin at the outer edges of the first and last
 * card, a narrower one between two cards.
 */
internal class HorizontalScrollingEventTicketsItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = (parent.adapter?.itemCount ?: 0) - 1
        val edge = EDGE_DP.dpToPx(view.context)
        val inner = INNER_DP.dpToPx(view.context)
        outRect.left = if (position == 0) edge else inner
        outRect.right = if (position == last) edge else inner
    }

    private companion object {
        const val EDGE_DP = 16
        const val INNER_DP = 4
    }
}
