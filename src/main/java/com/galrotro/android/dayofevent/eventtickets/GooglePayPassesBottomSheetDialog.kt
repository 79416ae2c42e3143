/*
 * Shows ticket groups as selectable rows in a rounded bottom sheet, with an optional extra row
 * that stands for all passes. The constructor inflates the sheet layout and wires a vertical
 * RecyclerView to an Epoxy controller. setData then builds one row model per group and hands the
 * whole list to that controller. Taps go back to the caller through two callbacks: one for a
 * single group and one for the all-passes row.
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

internal class GooglePayPassesBottomSheetDialog(context: Context) : RoundedCornerBottomSheetDialog(context) {
    private val recyclerView: RecyclerView
    private val epoxyController: SimpleEpoxyController

    init {
        // Inflated with no parent, so the root's layout params are not applied here;
        // setContentView attaches the view.
        val view = LayoutInflater.from(context).inflate(R.layout.sge_tickets_event_tickets_google_pay_passes_bottom_sheet_view, null)
        recyclerView = view.findViewById(R.id.recycler_view)
        epoxyController = NoDuplicateSimpleEpoxyController()
        recyclerView.apply {
            // With nested scrolling off, the list does not pass its scroll deltas to the enclosing
            // sheet.
            ViewCompat.setNestedScrollingEnabled(this, false)
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // The 8 is in dp and is converted to pixels for the density of this context.
            addItemDecoration(SpacingItemDecoration(0, 8.dpToPx(context)))
            adapter = epoxyController.adapter
        }

        setContentView(view)
    }

    /**
     * Each call replaces the full row list, so callers must pass every group each time, not just
     * the changes.
     */
    fun setData(
        groups: List<EventTicketGroup>,
        multiEnabled: Boolean,
        onMultiPassClicked: () -> Unit,
        onTicketGroupClick: (EventTicketGroup) -> Unit
    ) {
        // Row ids come from group ids, so they must be unique and must not equal the literal
        // multi_enabled id.
        val ticketGroups = groups.map {
            SelectTicketGroupCellModel_()
                .id(it.id)
                .ticketGroup(it)
                .onClick {
                    onTicketGroupClick(it)
                }
        }

        // An extra entry without a group stands for all passes at once
        val models = if (multiEnabled) {
            // The all-passes row goes after the group rows, with a fixed id and a null group; with
            // no groups and multiEnabled set, it is the only row.
            ticketGroups + SelectTicketGroupCellModel_()
                .id("multi_enabled")
                .ticketGroup(null)
                .onClick {
                    onMultiPassClicked()
                }
        } else {
            ticketGroups
        }

        // The list starts empty, so the sheet shows no rows until this runs.
        epoxyController.setModels(models)
    }
}
