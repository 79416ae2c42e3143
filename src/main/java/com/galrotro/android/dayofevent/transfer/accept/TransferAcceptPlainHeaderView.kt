/*
 * Custom ConstraintLayout that inflates the plain transfer-accept header layout into itself when
 * constructed and fills its title, date and ticket-info text views from an incoming transfer item.
 * The inflation in init must come before setData, because setData finds its views by id.
 */
package com.galrotro.android.dayofevent.transfer.accept

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.galrotro.android.dayofevent.api.model.core.prettyPrimarySecondary
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentTransferIncoming
import com.galrotro.android.dayofevent.ui.view.getFormattedLocalDatetime
import com.galrotro.android.dayofevent.ui.view.toDisplayText
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.widgets.GalroTroTextView

class TransferAcceptPlainHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        // The injector this returns is not used here; the call is needed for the inflation.
        this.initializeCustomView(R.layout.sg_transfer_accept_plain_header)
    }

    fun setData(data: MyTicketsBuzzfeedContentTransferIncoming) {
        val event = data.data.event
        val displayInfo = event.displayInfo

        // Falls back to shortTitle when displayInfo has no title; a null displayInfo gives a null
        // title.
        val title = displayInfo?.title ?: event.displayInfo?.shortTitle
        findViewById<GalroTroTextView>(R.id.textTitle).text = title.prettyPrimarySecondary()

        // Gets null when the event has no schedule, as the info row does when ticketMeta is
        // missing.
        findViewById<GalroTroTextView>(R.id.textSetting)
            .setTextOrGoneIfEmpty(data.data.event.schedule?.getFormattedLocalDatetime(context))

        findViewById<GalroTroTextView>(R.id.textInfo)
            .setTextOrGoneIfEmpty(event.displayInfo?.ticketMeta?.toDisplayText(resources))
    }
}
