/*
 * Compound view that shows an event title, a formatted schedule and ticket details from
 * TicketScreenData. The init block sets vertical orientation and inflates the child layout into
 * itself, and bindData then fills the three text views. Each value goes through
 * setTextOrGoneIfEmpty.
 */
package com.galrotro.android.dayofevent.ticketsale

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.LinearLayoutCompat

import com.galrotro.android.dayofevent.ui.fragment.TicketScreenData
import com.galrotro.android.dayofevent.ui.view.getFormattedLocalDatetime
import com.galrotro.android.dayofevent.ui.view.toDisplayText
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.widgets.GalroTroTextView

class TicketSaleTicketInfoView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : LinearLayoutCompat(context, attrs, defStyle) {

  init {
    orientation = VERTICAL
    initializeCustomView(R.layout.sg_ticket_sale_ticket_info_view)
  }

  fun bindData(data: TicketScreenData) {
    // Null title parts are skipped before joining with spaces: primary "A", prefix null and
    // secondary "B" give "A B", while all three null give an empty string.
    findViewById<GalroTroTextView>(R.id.textTitle)
      .setTextOrGoneIfEmpty(
        listOfNotNull(
          data.eventTitle?.primary,
          data.eventTitle?.secondaryPrefix,
          data.eventTitle?.secondary
        )
          .joinToString(separator = " ")
      )

    findViewById<GalroTroTextView>(R.id.textSetting)
      .setTextOrGoneIfEmpty(
        data.schedule
          ?.getFormattedLocalDatetime(context)
      )

    findViewById<GalroTroTextView>(R.id.textTicketInfo)
      .setTextOrGoneIfEmpty(
        data.ticketMeta
          ?.toDisplayText(resources)
      )
  }
}
