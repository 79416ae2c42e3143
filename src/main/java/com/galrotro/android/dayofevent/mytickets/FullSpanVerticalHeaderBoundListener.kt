/*
 * Epoxy bind callback that gives each bound My Tickets vertical-list header new staggered-grid
 * layout params.
 */
package com.galrotro.android.dayofevent.mytickets

import android.view.ViewGroup.LayoutParams
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.airbnb.epoxy.OnModelBoundListener
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedListVerticalHeaderView
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedListVerticalHeaderViewModel_

// Lets the list header span every column of the staggered grid.
internal object FullSpanVerticalHeaderBoundListener : OnModelBoundListener<MyTicketsBuzzfeedListVerticalHeaderViewModel_, MyTicketsBuzzfeedListVerticalHeaderView> {
    override fun onModelBound(
        model: MyTicketsBuzzfeedListVerticalHeaderViewModel_,
        view: MyTicketsBuzzfeedListVerticalHeaderView,
        position: Int,
    ) {
        // New params are set on every bind, so the header fills the row's width at its own content
        // height.
        view.layoutParams = StaggeredGridLayoutManager.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT,
        ).apply {
            isFullSpan = true
        }
    }
}
