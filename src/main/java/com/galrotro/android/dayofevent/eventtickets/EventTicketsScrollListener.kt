package com.galrotro.android.dayofevent.eventtickets

import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.ui.utilities.dpToPx

/**
 * Lifts the app bar off the list once the list is scrolled away from its top, and lays it flat
 * again when the list is back at the top.
 */
internal class EventTicketsScrollListener(
    private val recyclerView: RecyclerView,
    private val appBarLayout: View,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val scrolled = this.recyclerView.canScrollVertically(-1)
        ViewCompat.setElevation(appBarLayout, if (scrolled) ELEVATION_DP.dpToPx(appBarLayout.context).toFloat() else 0f)
    }

    private companion object {
        const val ELEVATION_DP = 4
    }
}
