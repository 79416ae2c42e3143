/*
 * Turns a ticket's meta labels into Epoxy row models, choosing one of three layouts. convert
 * checks the standard layout first, then the row-and-seat layout, and otherwise gives one line per
 * label. Row and seat are joined into one combined view only when every row and seat value is at
 * most three characters long.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.dayofevent.api.model.core.Colors
import com.galrotro.android.dayofevent.api.model.core.TicketMeta
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.mapToListOrEmpty

internal class RectangleTicketCardEpoxyController(private val colors: Colors) {

    fun convert(ticket: EventTicket): List<EpoxyModel<*>> {
        // A null or empty meta list yields no rows.
        val meta = ticket.meta ?: return emptyList()

        if (meta.isEmpty()) return emptyList()

        return when {
            isStandard(meta) -> buildStandard(meta)

            isMiscRowSeat(meta) -> buildMiscRowSeat(meta)

            else -> buildOther(meta)
        }
    }

    private fun isStandard(labels: List<TicketMeta>): Boolean {
        // With exactly three labels that contain all three types, each type appears exactly once.
        if (labels.size != 3) return false

        val order = listOf(TicketMeta.Type.SECTION, TicketMeta.Type.ROW, TicketMeta.Type.SEAT)
        // containsAll ignores order, so SEAT, ROW, SECTION also counts as standard.
        return labels.map { it.type }.containsAll(order) &&
            validCharLength(labels, order)
    }

    private fun isMiscRowSeat(labels: List<TicketMeta>): Boolean {
        val order = listOf(TicketMeta.Type.ROW, TicketMeta.Type.SEAT)
        // There is no size check here, so any extra labels are allowed, including a standard set
        // whose values were too long.
        return labels.map { it.type }
            .containsAll(order) &&
            validCharLength(labels, order)
    }

    private fun buildStandard(labels: List<TicketMeta>): List<EpoxyModel<*>> {
        // The first calls cannot throw, because isStandard has already confirmed that each type is
        // present.
        return listOf(
            buildSingleLineView(labels.first { it.type == TicketMeta.Type.SECTION }),
            buildRowSeatView(listOf(labels.first { it.type == TicketMeta.Type.ROW }, labels.first { it.type == TicketMeta.Type.SEAT }))
        )
    }

    // Row and seat labels are held back until both are known, then shown together once.
    private fun buildMiscRowSeat(labels: List<TicketMeta>): List<EpoxyModel<*>> {
        data class RowSeat(
            val row: TicketMeta? = null,
            val seat: TicketMeta? = null
        ) {
            val isComplete: Boolean
                get() = row != null && seat != null
        }

        // This flag ensures the combined row-seat view is emitted once; later ROW or SEAT labels
        // fall through to single lines.
        var rowSeatViewIsVisible = false
        var rowSeat = RowSeat()

        // For example, [SECTION A, SEAT 5, ROW 2, GATE X] becomes [line A, row-seat 2/5, line X]:
        // SEAT 5 is held back until ROW 2 completes the pair.
        return labels.fold(emptyList()) { acc, label ->
            if (label.type == TicketMeta.Type.SEAT || label.type == TicketMeta.Type.ROW) {
                rowSeat = when (label.type) {
                    TicketMeta.Type.SEAT -> rowSeat.copy(seat = label)
                    else -> rowSeat.copy(row = label)
                }
                if (!rowSeat.isComplete) {
                    return@fold acc
                }
            }
            if (rowSeat.isComplete && !rowSeatViewIsVisible) {
                rowSeatViewIsVisible = true
                // The non-null assertions hold because isComplete was just checked.
                acc + buildRowSeatView(listOf(rowSeat.row!!, rowSeat.seat!!))
            } else {
                acc + buildSingleLineView(label)
            }
        }
    }

    private fun buildOther(labels: List<TicketMeta>) =
        labels.mapToListOrEmpty { buildSingleLineView(it) }

    private fun buildSingleLineView(label: TicketMeta): EpoxyModel<*> =
        EventTicketsBarcodeSingleLineViewModel_()
            .data(label)
            .colors(colors)
            .maxFontSizeOverride(17f)
            .id(id(label))

    private fun buildRowSeatView(rowSeatLabels: List<TicketMeta>): EpoxyModel<*> =
        EventTicketsBarcodeSingleLineViewModel_()
            .multiData(rowSeatLabels)
            .colors(colors)
            .id(*rowSeatLabels.map { id(it) }.toTypedArray())

    /**
     * Labels that share the same label, value and type get the same id.
     */
    private fun id(meta: TicketMeta) =
        "id_${meta.label}_${meta.value}_${meta.type.name}".hashCode()

    private fun validCharLength(labels: List<TicketMeta>, elements: List<TicketMeta.Type>): Boolean {
        return labels.asSequence()
            .filter { elements.contains(it.type) }
            .map { it.value }
            .all { it.length <= 3 }
    }
}
