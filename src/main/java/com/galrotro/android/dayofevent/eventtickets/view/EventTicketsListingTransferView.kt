/*
 * Fills a listing or transfer card from a ListingTransferData. The card shows a header, an icon, a
 * headline and body built from the meta entries, a price, a description and action buttons.
 * Callers must assign data and listener before calling onChanged, and set state first if the
 * cancel progress should show. With more than two actions, a single edit button sends the whole
 * item to onClickCollapsedButton. Otherwise each of the two buttons binds one action, and OPTIONS
 * actions are rerouted to the collapsed callback.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.isVisible
import com.galrotro.android.dayofevent.api.model.core.dotSeparated
import com.galrotro.android.dayofevent.eventtickets.R
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketListings
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsOutgoingTransfers
import com.galrotro.android.dayofevent.eventtickets.api.ListingTransferData
import com.galrotro.android.dayofevent.eventtickets.initializeCustomView
import com.galrotro.android.ui.utilities.setTransitionGroupCompat
import com.galrotro.android.ui.utilities.setVectorDrawable
import kotlinx.android.synthetic.main.sge_tickets_event_tickets_listing_transfer_view.view.*

class EventTicketsListingTransferView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CarouselCardView(context, attrs, defStyleAttr) {

    interface Listener {
        fun onClick(data: ListingTransferData, action: ListingTransferData.Action)
        fun onClickCollapsedButton(data: ListingTransferData)
    }

    lateinit var data: ListingTransferData
    lateinit var listener: Listener

    override var isOnlyItem: Boolean by RequestLayoutOnSetDelegate(false)

    // This is read only inside onChanged, so after changing it call onChanged again to update
    // progressCancel.
    var state: ListingTransferViewState = ListingTransferViewState.NONE

    init {
        initializeCustomView(R.layout.sge_tickets_event_tickets_listing_transfer_view)

        setTransitionGroupCompat(true)
    }

    fun onChanged() {
        label.text = data.header
        setIcon()
        setHeadlineBodyText()
        setPrice()

        setDescription()

        // When actions is null, neither button nor progressCancel is touched, so they keep
        // whatever the previous bind left.
        data.actions?.also {
            // For example, three actions collapse into the edit button, two fill both buttons, and
            // one leaves action2 null for buttonSecond.
            if (it.size > 2) {
                bindCollapsed()
            } else {
                bindButtons()
            }

            progressCancel.visibility = if (state == ListingTransferViewState.PENDING_CANCEL) VISIBLE else GONE
        }
    }

    private fun bindCollapsed() {
        // Only buttonSecond stays visible here, labelled with the default edit text instead of an
        // action title.
        buttonFirst.visibility = GONE

        buttonSecond.isVisible = true
        buttonSecond.text = context.getString(R.string.sg_edit_button_default_text)
        buttonSecond.setOnClickListener {
            listener.onClickCollapsedButton(data)
        }
    }

    private fun bindButtons() {
        val action1 = data.actions?.getOrNull(0)
        val action2 = data.actions?.getOrNull(1)

        // This local function shadows the listener method name and is passed as a reference to
        // both buttons.
        fun onClick(data: ListingTransferData, action: ListingTransferData.Action) {
            when (action.type) {
                ListingTransferData.Action.Type.OPTIONS -> {
                    // The copy carries the OPTIONS action's nested actions, or an empty list when
                    // meta or its actions are null, so the collapsed handler sees just those
                    // choices.
                    val data = data.makeCopy(action.meta?.actions.orEmpty())
                    listener.onClickCollapsedButton(data)
                    return
                }
                else -> {
                    // no-op here.
                }
            }
            // Every action type except OPTIONS reaches listener.onClick with the original data.
            listener.onClick(data, action)
        }

        buttonFirst.bindWith(data, action1, ::onClick)
        buttonSecond.bindWith(data, action2, ::onClick)
    }

    private fun setIcon() {
        // Other data types get no icon here, so the view keeps any icon set earlier.
        val iconRes = when (data) {
            is EventTicketListings.Listing -> R.drawable.sg_ic_sell_blue
            is EventTicketsOutgoingTransfers.Transfer -> R.drawable.sg_ic_send_blue
            else -> null
        }

        if (iconRes != null) {
            icon.setVectorDrawable(iconRes)
        }
    }

    private fun setHeadlineBodyText() {
        val ticketMeta = data.ticketMeta
        // Headline shows the last meta entry, body shows everything before it
        headline.text = ticketMeta?.let { it.dotSeparated(it.lastIndex, it.size) }
        body.text = ticketMeta?.let { it.dotSeparated(indexEnd = it.lastIndex) }
    }

    private fun setPrice() {
        // A null total hides the price; a total shows it again.
        if (data.total != null) {
            price.isVisible = true
            price.text = data.total?.displayValue()
        } else {
            price.isVisible = false
        }
    }

    private fun setDescription() {
        val text = data.description
        if (text != null) {
            description.isVisible = true
            description.text = text
        } else {
            description.isVisible = false
        }
    }
}
