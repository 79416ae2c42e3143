/*
 * Turns an event ticket's metadata entries into a list of Epoxy models for a square ticket card.
 * convert picks one of three layouts: a section view above a combined row/seat view, a mixed
 * layout where row and seat share one view among single-line entries, or one single-line view per
 * entry. Item ids come from each entry's label, value and type, and spacer heights are given in dp
 * and converted with the context.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context

import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.dayofevent.api.model.core.Colors
import com.galrotro.android.dayofevent.api.model.core.TicketMeta
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.mapToListOrEmpty
import com.galrotro.android.ui.recyclerview.epoxy.SpaceEpoxyModel_
import com.galrotro.android.ui.utilities.dpToPx

internal class SquareTicketCardEpoxyController(
    private val colors: Colors,
    private val context: Context,
) {

    /**
     * The checks run in order, and that order matters: a list that passes isStandard would also
     * pass isMiscRowSeat, so the standard layout must be tested first.
     */
    fun convert(ticket: EventTicket): List<EpoxyModel<*>> {
        val meta = ticket.meta
        return when {
            meta.isNullOrEmpty() -> {
                emptyList()
            }
            meta.isStandard() -> {
                meta.buildStandard()
            }
            meta.isMiscRowSeat() -> {
                meta.buildMiscRowSeat()
            }
            else -> {
                meta.buildOther()
            }
        }
    }

    /**
     * Example: section "101", row "12", seat "4" qualifies. A seat of "1004" fails the length rule
     * here and in isMiscRowSeat too, so the ticket falls through to buildOther.
     */
    private fun List<TicketMeta>.isStandard(): Boolean {
        return this.size == 3 &&
            this.map { it.type }
                .containsAll(listOf(TicketMeta.Type.SECTION, TicketMeta.Type.ROW, TicketMeta.Type.SEAT)) &&
            this.validCharLength(
                listOf(TicketMeta.Type.SECTION, TicketMeta.Type.ROW, TicketMeta.Type.SEAT)
            )
    }

    /**
     * Any number of other entries may be present; only the row and seat values are length-checked.
     */
    private fun List<TicketMeta>.isMiscRowSeat(): Boolean {
        return this.map { it.type }.containsAll(listOf(TicketMeta.Type.ROW, TicketMeta.Type.SEAT)) &&
            this.validCharLength(listOf(TicketMeta.Type.ROW, TicketMeta.Type.SEAT))
    }

    private fun List<TicketMeta>.buildStandard(): List<EpoxyModel<*>> {
        return listOf(
            buildSectionView(this.first { it.type == TicketMeta.Type.SECTION }),
            buildEmptySpaceView(height = 11, id_ = "section_row_seat_divider"),
            buildRowSeatView(
                data = this.first { it.type == TicketMeta.Type.ROW } to
                    this.first { it.type == TicketMeta.Type.SEAT },
            ),
        )
    }

    private fun List<TicketMeta>.buildMiscRowSeat(): List<EpoxyModel<*>> {
        // Entries are emitted in list order, except that a row or seat is held back until its
        // partner appears.
        var ticketMetaList: List<EpoxyModel<*>> = mutableListOf()
        var rowSeat = RowSeat()
        val types = this.map { it.type }

        var rowSeatBuilt = false

        // The combined view takes the position of whichever of row or seat comes second in the
        // list.
        this.forEach {
            if (it.type == TicketMeta.Type.SEAT || it.type == TicketMeta.Type.ROW) {
                rowSeat = when (it.type) {
                    TicketMeta.Type.SEAT -> rowSeat.copy(seat = it)
                    else -> rowSeat.copy(row = it)
                }
                // Row and seat are shown together once both are known
                if (!rowSeat.isComplete()) return@forEach
            }

            // Once the combined view exists, a further row or seat entry reaches the else branch
            // and gets its own single-line view.
            if (rowSeat.isComplete() && !rowSeatBuilt) {

                // For [ROW, SEAT] the size is 2 and only the combined view is returned; with any
                // other entry a spacer goes before it.
                val addDivider = this.size != 2 // Don't add divider when the view is just row and seat

                if (addDivider) {
                    ticketMetaList += buildEmptySpaceView(height = 11, id_ = "misc_row_seat_divider")
                }
                ticketMetaList += buildRowSeatView(data = rowSeat.row!! to rowSeat.seat!!)
                rowSeatBuilt = true
            } else {
                when (it.type) {
                    TicketMeta.Type.SECTION -> {

                        // The large section view with a spacer is used only when the list also
                        // holds both a gate and a level entry; otherwise the section is a single
                        // line.
                        if (types.containsAll(
                                listOf(
                                    TicketMeta.Type.GATE,
                                    TicketMeta.Type.LEVEL,
                                ),
                            )
                        ) {
                            ticketMetaList += buildEmptySpaceView(11, id_ = "special_gate_row_divider")
                            ticketMetaList += buildSectionView(it)
                        } else {
                            ticketMetaList += buildSingleLineView(it)
                        }
                    }
                    else -> {
                        ticketMetaList += buildSingleLineView(it)
                    }
                }
            }
        }

        return ticketMetaList
    }

    private fun List<TicketMeta>.buildOther(): List<EpoxyModel<*>> {
        return this.mapToListOrEmpty {
            buildSingleLineView(it)
        }
    }

    private fun buildSingleLineView(data: TicketMeta): EpoxyModel<*> {
        return EventTicketsBarcodeSingleLineViewModel_()
            .data(data)
            .colors(colors)
            .id(id(data))
    }

    private fun buildSectionView(data: TicketMeta): EpoxyModel<*> {
        return EventTicketsBarcodeSquareSectionViewModel_()
            .data(data)
            .colors(colors)
            .id(id(data))
    }

    /**
     * The id joins both entries' ids, so it changes when either the row or the seat changes.
     */
    private fun buildRowSeatView(data: Pair<TicketMeta, TicketMeta>): EpoxyModel<*> {
        return EventTicketsBarcodeSquareRowSeatViewModel_()
            .data(data)
            .id(id(data.first), id(data.second))
    }

    private fun buildEmptySpaceView(height: Int, id_: String): EpoxyModel<*> {
        return SpaceEpoxyModel_()
            .height(height.dpToPx(context))
            .id(id_)
    }

    private fun id(ticketMeta: TicketMeta): String {
        return "id_${ticketMeta.label}_${ticketMeta.value}_${ticketMeta.type.name}"
    }

    /**
     * Entries of other types are ignored. If none match, the result is true, but both callers
     * first require those types to be present.
     */
    private fun List<TicketMeta>.validCharLength(elements: List<TicketMeta.Type>): Boolean {
        return this.asSequence()
            .filter { it.type in elements }
            .map { it.value }
            .all { it.length <= 3 }
    }

    /**
     * Collects row and seat while buildMiscRowSeat walks the list. Each copy replaces one field,
     * so a later entry of the same type overwrites an earlier one.
     */
    private data class RowSeat(
        val row: TicketMeta? = null,
        val seat: TicketMeta? = null,
    ) {
        fun isComplete(): Boolean = row != null && seat != null
    }
}
