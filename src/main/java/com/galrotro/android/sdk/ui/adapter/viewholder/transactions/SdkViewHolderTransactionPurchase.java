package com.galrotro.android.sdk.ui.adapter.viewholder.transactions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galrotro.android.sdk.ui.R;
import com.galrotro.android.sdk.ui.adapter.viewholder.history.SdkViewHolderHistoryPurchase;
import com.galrotro.api.model.AuthUser;
import com.galrotro.api.model.checkout.Fulfillment;
import com.galrotro.api.model.checkout.FulfillmentElectronic;
import com.galrotro.api.model.checkout.Purchase;
import com.galrotro.api.model.markets.Market;
import com.galrotro.api.model.tickets.TicketGroup;
import com.galrotro.api.model.transactions.Transaction;
import com.galrotro.api.model.transactions.TransactionPurchase;

import java.util.List;

/**
 * Row for a purchase transaction. The constructor finds a divider view and builds a
 * history-purchase holder on the same row. Binding passes the purchase and markets to that holder,
 * takes a ticket group only from electronic fulfillment, shows or hides the ticket-group section,
 * and sets the divider to match.
 */
public class SdkViewHolderTransactionPurchase extends SdkViewHolderTransaction {

    private final SdkViewHolderHistoryPurchase sdkViewHolderHistoryPurchase;

    private View viewDivider;

    public SdkViewHolderTransactionPurchase(ViewGroup parent, AuthUser authUser) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sge_sdk_view_transaction_purchase, parent, false));
        viewDivider = itemView.findViewById(R.id.view_divider);
        sdkViewHolderHistoryPurchase = new SdkViewHolderHistoryPurchase(itemView, authUser);
    }

    @Override
    public void bindData(Transaction transaction, List<Market> markets) {
        Purchase purchase = ((TransactionPurchase) transaction).data;
        sdkViewHolderHistoryPurchase.bindData(purchase, markets);

        TicketGroup ticketGroup = null;
        Fulfillment fulfillment = purchase.getFulfillment();
        // A non-electronic fulfillment, a null fulfillment (instanceof is false for null), or
        // electronic fulfillment with null data all leave ticketGroup null, which hides the
        // section.
        if (fulfillment instanceof FulfillmentElectronic
                && ((FulfillmentElectronic) fulfillment).data != null) {
            ticketGroup = ((FulfillmentElectronic) fulfillment).data.ticketGroup;
        }

        bindTicketGroup(ticketGroup, purchase.getEvent());
        // This repeats bindTicketGroup's test, so the divider is visible exactly when the
        // ticket-group section is.
        viewDivider.setVisibility(ticketGroup != null && purchase.getEvent() != null ? View.VISIBLE : View.GONE);
    }
}
