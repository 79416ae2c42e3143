package com.galrotro.android.sdk.ui.adapter.viewholder.transactions;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.galrotro.android.sdk.ui.R;
import com.galrotro.android.sdk.ui.adapter.viewholder.history.SdkViewHolderHistoryListing;
import com.galrotro.api.model.AuthUser;
import com.galrotro.api.model.markets.Market;
import com.galrotro.api.model.sales.MarketplaceListing;
import com.galrotro.api.model.transactions.Transaction;
import com.galrotro.api.model.transactions.TransactionListing;

import java.util.List;

/**
 * Row for a marketplace listing transaction. The constructor builds a history-listing holder on
 * the same row view. Binding hands the listing to that holder and then shows the listing's ticket
 * group with its event.
 */
public class SdkViewHolderTransactionListing extends SdkViewHolderTransaction {

    private final SdkViewHolderHistoryListing sdkViewHolderHistoryListing;

    public SdkViewHolderTransactionListing(ViewGroup parent, AuthUser authUser) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sge_sdk_view_transaction_listing, parent, false));
        sdkViewHolderHistoryListing = new SdkViewHolderHistoryListing(itemView, authUser);
    }

    @Override
    public void bindData(Transaction transaction, List<Market> markets) {
        // The cast assumes the adapter passes only TransactionListing here; any other Transaction
        // type throws ClassCastException. The markets list is not used.
        MarketplaceListing listing = ((TransactionListing) transaction).data;
        sdkViewHolderHistoryListing.bindData(listing);
        // The ticket-group section is hidden if either the listing's group or its event is null.
        bindTicketGroup(listing.getTicketGroup(), listing.getEvent());
    }
}
