/*
 * Turns a ticket's meta entries into text-cell Epoxy models, one per entry in order, styled by
 * meta type. When a ticket has both a row and a seat, the first of the pair is held back and
 * emitted with its partner as one combined cell.
 */
package com.galrotro.android.dayofevent.ticketscarousel.view

import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.dayofevent.api.model.core.TicketMeta
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket

object TicketCarouselItemViewEpoxyTransformer {

  fun convert(ticket: EventTicket): List<EpoxyModel<*>> {
    // consolidate SEATS and ROWS together into a single line

    data class RowSeat(
      val row: TicketMeta? = null,
      val seat: TicketMeta? = null
    ) {
      fun isComplete(): Boolean {
        return row != null && seat != null
      }
    }

    var models: List<EpoxyModel<*>> = emptyList()
    var rowSeat = RowSeat()

    val metaSet = ticket.meta.map { it.type }.toSet()

    // Row and Seat are only merged when the ticket has both of them
    val shouldMergeRowAndSeat = metaSet.containsAll(listOf(TicketMeta.Type.ROW, TicketMeta.Type.SEAT))

    var mergedRowSeat = false

    ticket.meta.forEach {
      // Without both types present, rows and seats pass through as ordinary cells.
      if (shouldMergeRowAndSeat && (it.type == TicketMeta.Type.SEAT || it.type == TicketMeta.Type.ROW)) {
        rowSeat = when (it.type) {
          TicketMeta.Type.SEAT -> rowSeat.copy(seat = it)
          else -> rowSeat.copy(row = it)
        }

        if (!rowSeat.isComplete()) {
          // Skipping drops the first of the pair here; it appears later in the merged cell.
          return@forEach
        }
      }

      val style = when (it.type) {
        TicketMeta.Type.GATE -> CarouselTextCellView.Style.GATE
        TicketMeta.Type.SECTION -> CarouselTextCellView.Style.SECTION
        else -> CarouselTextCellView.Style.DEFAULT
      }

      // Example: GATE, ROW "Row 5", SEAT "Seat 12" gives "Gate …" then "Row 5 · Seat 12"; once
      // mergedRowSeat is set, any later row or seat prints alone.
      val data = if (rowSeat.isComplete() && !mergedRowSeat) {
        mergedRowSeat = true
        "${prettyPrint(rowSeat.row!!)} · ${prettyPrint(rowSeat.seat!!)}"
      } else {
        prettyPrint(it)
      }

      // A merged cell takes its id and style from whichever of row or seat came second.
      models += CarouselTextCellViewModel_()
        .id(id(it))
        .style(style)
        .data(data)
    }

    return models
  }

  private fun prettyPrint(meta: TicketMeta): String {
    return "${meta.label} ${meta.value}"
  }

  private fun id(meta: TicketMeta): String {
    // Identical label, value and type give identical ids.
    return "id_${meta.label}_${meta.value}_${meta.type.name}"
  }
}
