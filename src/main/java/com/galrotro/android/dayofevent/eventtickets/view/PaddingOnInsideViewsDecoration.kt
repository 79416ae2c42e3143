package com.galrotro.android.dayofevent.eventtickets.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the rows of a vertical list apart: every row but the first gets the padding above it, so
 * nothing is added before the first row or after the last.
 */
internal class PaddingOnInsideViewsDecoration(private val paddingBetweenViewsPx: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = paddingBetweenViewsPx
        }
    }
}
