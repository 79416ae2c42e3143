package com.galrotro.android.adapters.recycler

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Insets each item that [isInset] picks by [horizontalInset] on the left and right and by
 * [verticalInset] on top and bottom.
 */
open class InsetSpacingItemDecoration(
    private val horizontalInset: Int,
    private val verticalInset: Int,
) : RecyclerView.ItemDecoration() {

    open fun isInset(view: View, parent: RecyclerView): Boolean = true

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (isInset(view, parent)) {
            outRect.set(horizontalInset, verticalInset, horizontalInset, verticalInset)
        } else {
            outRect.setEmpty()
        }
    }
}
