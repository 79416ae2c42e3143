/*
 * Shows the event title, the local date and time, and a ticket summary for a transfer, and hides
 * each text line whose value is null or empty. The print image is shown only when the first ticket
 * has no barcode.
 */
package com.galrotro.android.dayofevent.transfer

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

import androidx.appcompat.widget.LinearLayoutCompat

import com.galrotro.android.dayofevent.ui.fragment.TicketScreenData
import com.galrotro.android.dayofevent.ui.view.getFormattedLocalDatetime
import com.galrotro.android.dayofevent.ui.view.toDisplayText
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.widgets.GalroTroTextView

import kotlin.collections.listOfNotNull

class TransferTicketInfoView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

  init {
    orientation = LinearLayoutCompat.VERTICAL
    initializeCustomView(R.layout.sg_transfer_ticket_info_view)
  }

  fun bindData(data: TicketScreenData) {
    // Null parts are dropped before joining. For example, primary "A", a null prefix and secondary
    // "B" give "A B"; if all three are null, the result is "" and the line is hidden.
    this.findViewById<GalroTroTextView>(R.id.textTitle).setTextOrGoneIfEmpty(listOfNotNull(
        data.eventTitle?.primary,
        data.eventTitle?.secondaryPrefix,
        data.eventTitle?.secondary
    ).joinToString(" "))

    this.findViewById<GalroTroTextView>(R.id.textSetting).setTextOrGoneIfEmpty(data.schedule?.getFormattedLocalDatetime(context))

    this.findViewById<GalroTroTextView>(R.id.textTicketInfo).setTextOrGoneIfEmpty(data.ticketMeta?.toDisplayText(resources))

    // With no tickets, firstOrNull gives null, so the print image is visible.
    this.findViewById<ImageView>(R.id.imagePrint).visibility = if (data.tickets.firstOrNull()?.barcode != null) GONE else VISIBLE
  }
}
