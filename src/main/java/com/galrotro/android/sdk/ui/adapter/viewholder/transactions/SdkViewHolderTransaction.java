/*
 * Base row holder for transaction history lists. Each subclass inflates its own layout, casts the
 * transaction in bindData, and calls bindTicketGroup to show or hide a shared ticket-group
 * section. That section is driven by a nested ViewHolderTicketGroup built on the same row view.
 */
package com.galrotro.android.sdk.ui.adapter.viewholder.transactions;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galrotro.android.sdk.ui.adapter.viewholder.ticket.ViewHolderTicketGroup;
import com.galrotro.api.model.event.Event;
import com.galrotro.api.model.markets.Market;
import com.galrotro.api.model.tickets.TicketGroup;
import com.galrotro.api.model.transactions.Transaction;

import java.util.List;

public abstract class SdkViewHolderTransaction extends RecyclerView.ViewHolder {

    private ViewHolderTicketGroup viewHolderTicketGroup;

    public SdkViewHolderTransaction(View itemView) {
        this(itemView, true);
    }

    public SdkViewHolderTransaction(View itemView, boolean showViewTicketGroup) {
        super(itemView);
        // The nested holder looks up its views in this row's layout and also disables the row view
        // itself. bindTicketGroup reads this holder, so only subclasses built with
        // showViewTicketGroup true may call it.
        if (showViewTicketGroup) {
            viewHolderTicketGroup = new ViewHolderTicketGroup(itemView);
            viewHolderTicketGroup.viewTicketInfo.setQuantityEnabled(false);
        }
    }

    public abstract void bindData(Transaction transaction,
                                  List<Market> markets);

    protected void bindTicketGroup(
            TicketGroup ticketGroup,
            Event event
    ) {
        // The section is shown only when both the group and the event are present; otherwise it is
        // hidden. The event is written into the group before binding because the ticket-group
        // binding reads ticketGroup.event.
        if (ticketGroup != null && event != null) {
            viewHolderTicketGroup.layoutTicketGroup.setVisibility(View.VISIBLE);
            ticketGroup.event = event;
            viewHolderTicketGroup.bindData(ticketGroup);
        } else {
            viewHolderTicketGroup.layoutTicketGroup.setVisibility(View.GONE);
        }
    }

}
