/*
 * Epoxy bind callback that gives each bound list-section footer new staggered-grid layout params.
 */
package com.galrotro.android.dayofevent.mytickets

import android.view.ViewGroup.LayoutParams
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.airbnb.epoxy.OnModelBoundListener
import com.galrotro.android.ui.list.ListSectionFooterView
import com.galrotro.android.ui.list.ListSectionFooterViewModel_

// Lets the footer span every column of the staggered grid.
internal object FullSpanFooterBoundListener : OnModelBoundListener<ListSectionFooterViewModel_, ListSectionFooterView> {
    override fun onModelBound(
        model: ListSectionFooterViewModel_,
        view: ListSectionFooterView,
        position: Int,
    ) {
        // Replaces the view's layout params on every bind: full width, content height.
        view.layoutParams = StaggeredGridLayoutManager.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT,
        ).apply {
            isFullSpan = true
        }
    }
}
