/*
 * Bottom sheet dialog that lists ticket groups as tappable cells in a vertical RecyclerView driven
 * by an Epoxy controller. The constructor builds and wires up the list once, and setData can then
 * be called any number of times to replace the rows and the click handler.
 */
package com.galrotro.android.dayofevent.eventtickets

import android.content.Context
import android.view.LayoutInflater
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.SimpleEpoxyController
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.epoxy.NoDuplicateSimpleEpoxyController
import com.galrotro.android.ui.adapter.recycler.SpacingItemDecoration
import com.galrotro.android.ui.bottomsheet.RoundedCornerBottomSheetDialog
import com.galrotro.android.ui.utilities.dpToPx

class ViewPdfBottomSheetDialog(context: Context) :
    RoundedCornerBottomSheetDialog(context) {

    private val recyclerView: RecyclerView
    private val epoxyController: SimpleEpoxyController

    init {
        // The view is inflated with no parent and passed to setContentView only after the list has
        // been configured.
        val contentView = LayoutInflater.from(context).inflate(
            R.layout.sge_tickets_event_tickets_view_pdf_bottom_sheet_view,
            null
        )

        recyclerView = contentView.findViewById(R.id.recycler_view)

        epoxyController = NoDuplicateSimpleEpoxyController()

        recyclerView.apply {
            // Keeps the list out of nested scrolling with the sheet's own scrolling.
            ViewCompat.setNestedScrollingEnabled(this, false)
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

            addItemDecoration(
                SpacingItemDecoration(
                    0,
                    8.dpToPx(context)
                )
            )

            adapter = epoxyController.adapter
        }

        setContentView(contentView)
    }

    fun setData(
        ticketGroups: List<EventTicketGroup>,
        onTicketGroupClick: (EventTicketGroup) -> Unit
    ) {
        // Each group becomes one model keyed by its id, so Epoxy can match rows across calls; an
        // empty list leaves the sheet with no rows.
        val models = ticketGroups.map { ticketGroup ->
            ViewPdfCellModel_()
                .id(ticketGroup.id)
                .ticketGroup(ticketGroup)
                .onClick { clickedGroup -> onTicketGroupClick(clickedGroup) }
        }
        // Replaces every previously set model.
        epoxyController.setModels(models)
    }
}
