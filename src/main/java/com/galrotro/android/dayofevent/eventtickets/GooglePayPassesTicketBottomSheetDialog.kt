/*
 * Shows individual tickets as selectable rows in a rounded bottom sheet, with an optional extra
 * row that selects them all. Setup matches the group sheet: the same layout, a vertical list and
 * an Epoxy controller as the adapter. setData maps each ticket to a row. Every tap reports through
 * one callback that always receives a list: a single ticket for a normal row, or the whole input
 * list for the extra row.
 */
package com.galrotro.android.dayofevent.eventtickets

import android.content.Context
import android.view.LayoutInflater

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.epoxy.SimpleEpoxyController
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.epoxy.NoDuplicateSimpleEpoxyController
import com.galrotro.android.ui.adapter.recycler.SpacingItemDecoration
import com.galrotro.android.ui.bottomsheet.RoundedCornerBottomSheetDialog
import com.galrotro.android.ui.utilities.dpToPx

internal class GooglePayPassesTicketBottomSheetDialog(context: Context) : RoundedCornerBottomSheetDialog(context) {
    private val recyclerView: RecyclerView
    private val epoxyController: SimpleEpoxyController

    init {
        // Inflates the same layout as the group sheet, so the recycler_view id resolves the same
        // way.
        val view =
            LayoutInflater.from(context).inflate(R.layout.sge_tickets_event_tickets_google_pay_passes_bottom_sheet_view, null)
        recyclerView = view.findViewById(R.id.recycler_view)
        epoxyController = NoDuplicateSimpleEpoxyController()
        recyclerView.apply {
            ViewCompat.setNestedScrollingEnabled(this, false)
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            addItemDecoration(SpacingItemDecoration(0, 8.dpToPx(context)))
            adapter = epoxyController.adapter
        }

        setContentView(view)
    }

    /**
     * Both kinds of row call onTicketClick, so the caller handles one ticket and all tickets the
     * same way.
     */
    fun setData(groups: List<EventTicket>, multiEnabled: Boolean, onTicketClick: (List<EventTicket>) -> Unit) {
        // Ticket ids become row ids, so they must be unique and must differ from multi_enabled.
        val tickets = groups.map {
            SelectTicketCellModel_()
                .id(it.id)
                .ticket(it)
                .onClick {
                    onTicketClick(listOf(it))
                }
        }

        // An extra entry without a ticket passes all tickets at once
        val models = if (multiEnabled) {
            // With three tickets, the list holds three ticket rows and then this row; tapping it
            // sends all three in input order.
            tickets + SelectTicketCellModel_()
                .id("multi_enabled")
                .ticket(null)
                .onClick {
                    onTicketClick(groups)
                }
        } else {
            tickets
        }

        // The rows are only set here, so the sheet is empty until setData is called.
        epoxyController.setModels(models)
    }
}
