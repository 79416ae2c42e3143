package com.galrotro.android.dayofevent.eventtickets

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the event tickets list: [verticalSpacingPx] above every item but the first, and
 * [horizontalSpacingPx] at both sides of every item.
 */
internal class EventTicketsItemDecoration(
    private val recyclerView: RecyclerView,
    private val verticalSpacingPx: Int,
    private val horizontalSpacingPx: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (recyclerView.getChildAdapterPosition(view) > 0) {
            outRect.top = verticalSpacingPx
        }
        outRect.left = horizontalSpacingPx
        outRect.right = horizontalSpacingPx
    }
}
